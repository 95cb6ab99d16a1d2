/*
 * Serializable role record with an int id, a display name and a boolean flag; accessors are plain,
 * and a flag that is never set reads false.
 */
package com.cydabex.luping.mode_Splash.entity;

import java.io.Serializable;

/**
 * 角色（General/GetRoles）：sysNo 1 为工人，2 为工头；isUse 表示当前用户是否已拥有该角色。
 */
public class RoleEntity implements Serializable {

    private int sysNo;
    private String roleName;
    private boolean isUse;

    public int getSysNo() {
        return sysNo;
    }

    public void setSysNo(int sysNo) {
        this.sysNo = sysNo;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public boolean isUse() {
        return isUse;
    }

    public void setUse(boolean isUse) {
        this.isUse = isUse;
    }
}
