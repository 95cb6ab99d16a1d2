/*
 * Declares no fields or methods; it only marks itself Serializable.
 */
package com.cydabex.luping.mode_Splash.entity;

import java.io.Serializable;

public class ChangeRequestEntity implements Serializable {
}
