package com.cydabex.luping.mode5_my.entity;

/**
 * A receive address as RoadShop/GetMyReceiveAddress and RoadShop/SaveReceiveAddress return it.
 * city and area may be null when the region has no such level.
 */
public class MySelfAddressEntity {
    private int sysNo;
    private String name;
    private String phone;
    private String province;
    private String city;
    private String area;
    private String address;

    public int getSysNo() {
        return sysNo;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }
}
