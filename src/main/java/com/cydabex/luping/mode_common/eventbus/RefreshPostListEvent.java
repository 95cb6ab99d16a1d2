/*
 * Empty marker class: the type alone is the signal, and it holds no data.
 */
package com.cydabex.luping.mode_common.eventbus;

public class RefreshPostListEvent {
    public RefreshPostListEvent() {
    }
}
