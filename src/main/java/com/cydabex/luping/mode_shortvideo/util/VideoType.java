/*
 * The two kinds of rows a video list can show.
 */
package com.cydabex.luping.mode_shortvideo.util;

/**
 * 视频列表的条目类型：直播间、短视频
 */
public enum VideoType {
    ITEM_TYPE_LIVE,
    ITEM_TYPE_ShORTVIDEO
}
