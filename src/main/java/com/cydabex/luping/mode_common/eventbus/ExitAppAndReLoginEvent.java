/*
 * Event object that carries one boolean flag, isSqueeze, fixed at construction but still
 * changeable later through the setter.
 */
package com.cydabex.luping.mode_common.eventbus;

public class ExitAppAndReLoginEvent {
    private boolean isSqueeze;
    public ExitAppAndReLoginEvent(boolean isSqueeze) {
        this.isSqueeze = isSqueeze;
    }

    public boolean isSqueeze() {
        return isSqueeze;
    }

    public void setSqueeze(boolean squeeze) {
        isSqueeze = squeeze;
    }
}
