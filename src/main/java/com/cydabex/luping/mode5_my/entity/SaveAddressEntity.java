/*
 * A write-only holder: each setter stores one field and nothing here reads them back, so any field
 * left unset keeps its Java default, 0 for sysNo and userNo and null for the texts.
 */
package com.cydabex.luping.mode5_my.entity;

/**
 * Request body of RoadShop/SaveReceiveAddress. sysNo is the address to change, or -1 for a new
 * one.
 */
public class SaveAddressEntity {
    /**
     * Defaults to 0, not -1, so a caller adding a new address has to set -1 itself.
     */
    private int sysNo;
    private int userNo;
    private String name;
    private String phone;
    private String province;
    private String city;
    /**
     * City and area can be left null when the region has no such level, the same as in
     * MySelfAddressEntity.
     */
    private String area;
    private String address;

    public void setSysNo(int sysNo) {
        this.sysNo = sysNo;
    }

    public void setUserNo(int userNo) {
        this.userNo = userNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
