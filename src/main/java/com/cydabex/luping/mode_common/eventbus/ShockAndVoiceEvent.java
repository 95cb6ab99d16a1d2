/*
 * Empty marker class with no fields, so receivers act on its type alone.
 */
package com.cydabex.luping.mode_common.eventbus;

public class ShockAndVoiceEvent {

    public ShockAndVoiceEvent() {

    }
}
