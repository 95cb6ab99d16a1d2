/*
 * Event object that carries one boolean flag, set in the constructor and read or replaced through
 * its getter and setter.
 */
package com.cydabex.luping.mode_common.eventbus;

public class ChangeHopeAreaEvent {
    private boolean isChange;
    public ChangeHopeAreaEvent(boolean isChange) {
        this.isChange = isChange;
    }

    public boolean isChange() {
        return isChange;
    }

    public void setChange(boolean change) {
        isChange = change;
    }
}
