/*
 * Holds two static contact lists that live as long as the class is loaded and are shared by every
 * class that reads or changes them.
 */
package com.cydabex.luping.mode2_im_news.Value;

import com.cydabex.luping.mode2_im_news.entity.PhoneMailEntity;

import java.util.ArrayList;
import java.util.List;

public class CommonValue {
    public static List<PhoneMailEntity> mPhoneMailList = new ArrayList<>();
    public static List<PhoneMailEntity> mLushangMailList = new ArrayList<>();
}
