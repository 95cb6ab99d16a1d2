/*
 * Empty marker class that carries no fields, so only its type matters to a receiver.
 */
package com.cydabex.luping.mode_common.eventbus;

public class RefreshUserInfoEntity {
    public RefreshUserInfoEntity() {
    }
}
