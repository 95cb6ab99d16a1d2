package com.cydabex.luping.tencent_im.contact;

/**
 * UserAccount/AddUserLable 请求体：给 tarUserNo 的口碑标签 context 点赞。userNo is the user who likes,
 * roleNo the role the tag belongs to.
 */
public class AddTagsEntity {

    private int userNo;
    private String context;
    private int roleNo;
    private int tarUserNo;

    public void setUserNo(int userNo) {
        this.userNo = userNo;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setRoleNo(int roleNo) {
        this.roleNo = roleNo;
    }

    public void setTarUserNo(int tarUserNo) {
        this.tarUserNo = tarUserNo;
    }
}
