/*
 * Orders viewers by totalCost from highest to lowest. Integer.compare avoids the overflow that
 * subtracting large values could cause.
 */
package com.cydabex.luping.tencent_live.utils;

import com.cydabex.luping.tencent_live.bean.AudienceInfo;

import java.util.Comparator;

/**
 * 观众排行：按本场送出的砖头数从多到少
 */
public class ComparatorSort implements Comparator<AudienceInfo> {

    @Override
    public int compare(AudienceInfo o1, AudienceInfo o2) {
        return Integer.compare(o2.totalCost, o1.totalCost);
    }
}
