/*
 * Holds feedback totals: an overall count, agreeCount, regectCount, and further counts keyed by
 * string.
 */
package com.cydabex.luping.mode5_my.entity;

import java.util.Map;

public class FeedBackEntity {
    private int count;
    private int agreeCount;
    private int regectCount;
    /**
     * Nothing here keeps count equal to agreeCount plus regectCount, or the map's values summing
     * to regectCount; a null Integer read from the map throws when unboxed to int.
     */
    private Map<String,Integer> regectDetailCount;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getAgreeCount() {
        return agreeCount;
    }

    public void setAgreeCount(int agreeCount) {
        this.agreeCount = agreeCount;
    }

    public int getRegectCount() {
        return regectCount;
    }

    public void setRegectCount(int regectCount) {
        this.regectCount = regectCount;
    }

    public Map<String, Integer> getRegectDetailCount() {
        return regectDetailCount;
    }

    public void setRegectDetailCount(Map<String, Integer> regectDetailCount) {
        this.regectDetailCount = regectDetailCount;
    }
}
