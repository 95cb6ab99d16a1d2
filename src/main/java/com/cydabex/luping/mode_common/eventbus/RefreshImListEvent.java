/*
 * Carries one string id, given to the constructor and exposed through a getter and setter, with no
 * checks applied.
 */
package com.cydabex.luping.mode_common.eventbus;

public class RefreshImListEvent {
    private String LinkId;

    public RefreshImListEvent(String linkId) {
        LinkId = linkId;
    }

    public String getLinkId() {
        return LinkId;
    }

    public void setLinkId(String linkId) {
        LinkId = linkId;
    }
}
