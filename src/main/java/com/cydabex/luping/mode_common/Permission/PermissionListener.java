/*
 * Receives the arrays of permissions that were granted and those that were denied.
 */
package com.cydabex.luping.mode_common.Permission;

public interface PermissionListener {

    void permissionGranted(String[] per);

    void permissionDenied(String[] per);
}
