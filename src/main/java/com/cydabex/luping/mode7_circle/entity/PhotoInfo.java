/*
 * Public mutable fields hold a photo url plus integer w and h.
 */
package com.cydabex.luping.mode7_circle.entity;

public class PhotoInfo {
    public PhotoInfo() {
    }

    public String url;
    public int w;
    public int h;
}
