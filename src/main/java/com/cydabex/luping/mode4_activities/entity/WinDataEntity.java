package com.cydabex.luping.mode4_activities.entity;

/**
 * One recent draw of RoadBill/GetRecentRaffleLog, shown in the winners' marquee of the invite
 * screen. amount is in cents. The marquee shows an item's text, so toString gives the line, e.g.
 * "恭喜 张三 抽中 1.5元红包".
 */
public class WinDataEntity {

    private String nickName;
    private int amount;

    @Override
    public String toString() {
        return "恭喜 " + nickName + " 抽中 " + (float) amount / 100 + "元红包";
    }
}
