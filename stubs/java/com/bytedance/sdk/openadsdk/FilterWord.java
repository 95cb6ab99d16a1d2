// Stand-in for the Pangle (CSJ) ads SDK (not served here): a plain stand-in; no ad is ever served.
package com.bytedance.sdk.openadsdk;

/** One reason a user can give for not liking an ad. */
public class FilterWord {
    private String id;
    private String name;

    public FilterWord(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() { return id; }
    public String getName() { return name; }
}
