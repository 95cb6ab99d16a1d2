// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, not served): one contact (a friend) of the user
// logged in. It travels in Intents.
package com.tencent.qcloud.tim.uikit.modules.contact;

import java.io.Serializable;

/**
 * Holds only an ID, remark, nickname and avatar URL, unlike TUIKit's ContactItemBean, which also
 * carries group, blacklist and selection flags for pinyin indexing.
 */
public class ContactItemBean implements Serializable {
    private String id;
    private String remark;
    private String nickname;
    private String avatarurl;

    public ContactItemBean() {
    }

    public ContactItemBean(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatarurl() {
        return avatarurl;
    }

    public void setAvatarurl(String avatarurl) {
        this.avatarurl = avatarurl;
    }
}
