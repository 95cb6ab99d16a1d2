/*
 * Holds a single string constant, SAVE_IS_BIND, for use as a key.
 */
package com.cydabex.luping.mode_common.value;

public class SaveInfoConfig
{
    public static final String SAVE_IS_BIND = "save_is_bind";
}
