/*
 * Wraps a list of local contact entries so it can travel as one event object. The constructor
 * keeps the caller's list by reference, without copying it.
 */
package com.cydabex.luping.mode2_im_news.event;

import com.cydabex.luping.mode2_im_news.entity.PhoneDbEntity;

import java.util.List;

//本地联系人数据事件
public class PhoneDbEvent {

    List<PhoneDbEntity> mPhoneDbList;

    public PhoneDbEvent(List<PhoneDbEntity> mPhoneDbList) {
        this.mPhoneDbList = mPhoneDbList;
    }

    public List<PhoneDbEntity> getmPhoneDbList() {
        return mPhoneDbList;
    }

    public void setmPhoneDbList(List<PhoneDbEntity> mPhoneDbList) {
        this.mPhoneDbList = mPhoneDbList;
    }
}
