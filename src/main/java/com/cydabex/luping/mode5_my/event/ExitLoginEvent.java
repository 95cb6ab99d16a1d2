package com.cydabex.luping.mode5_my.event;

/**
 * Posted after logging out or cancelling the account, once the stored user data is cleared.
 * isExit true tells the main screen to go back to the login choice.
 */
public class ExitLoginEvent {

    boolean isExit;

    public ExitLoginEvent(boolean isExit) {
        this.isExit = isExit;
    }

    public boolean isExit() {
        return isExit;
    }
}
