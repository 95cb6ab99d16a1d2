package com.cydabex.luping.mode_pangle.util;

/**
 * 列表里的条目类型，用 ordinal() 作为 RecyclerView 的 viewType。
 * ITEM_TYPE_HEAD：列表头，ITEM_TYPE_CONTENT：普通内容，ITEM_TYPE_EXPRESS_AD：穿山甲模板广告。
 */
public enum AdType {
    ITEM_TYPE_HEAD,
    ITEM_TYPE_CONTENT,
    ITEM_TYPE_EXPRESS_AD
}
