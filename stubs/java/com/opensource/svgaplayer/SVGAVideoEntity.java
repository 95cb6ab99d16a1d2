// Stand-in for SVGAPlayer (com.opensource.svgaplayer, not served here): a loaded animation file.
package com.opensource.svgaplayer;

/**
 * The bytes of an .svga file as SVGAParser read them. Nothing here decodes them, so the entity
 * holds no frames.
 */
public class SVGAVideoEntity {

    private final String source;
    private final byte[] data;

    public SVGAVideoEntity(String source, byte[] data) {
        this.source = source;
        this.data = data;
    }

    /** The URL or asset name the file came from. */
    public String getSource() {
        return source;
    }

    public byte[] getData() {
        return data;
    }
}
