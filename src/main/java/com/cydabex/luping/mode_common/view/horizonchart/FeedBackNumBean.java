/*
 * Immutable row value for the horizontal chart: the constructor sets the count, the percentage and
 * the name once, and only getters expose them.
 */
package com.cydabex.luping.mode_common.view.horizonchart;

/**
 * 横向统计图的一行：人数、所占百分比（0-100）和名称。
 */
public class FeedBackNumBean {

    private int number;
    private double percent;
    private String name;

    public FeedBackNumBean(int number, double percent, String name) {
        this.number = number;
        this.percent = percent;
        this.name = name;
    }

    public int getNumber() {
        return number;
    }

    public double getPercent() {
        return percent;
    }

    public String getName() {
        return name;
    }
}
