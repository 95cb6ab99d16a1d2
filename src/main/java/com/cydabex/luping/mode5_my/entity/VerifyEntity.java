package com.cydabex.luping.mode5_my.entity;

/**
 * Request body of General/VerifyIdCard: the user's real name and ID number to check.
 */
public class VerifyEntity {
    private int userNo;
    private String idNum;
    private String name;

    public VerifyEntity(int userNo, String idNum, String name) {
        this.userNo = userNo;
        this.idNum = idNum;
        this.name = name;
    }
}
