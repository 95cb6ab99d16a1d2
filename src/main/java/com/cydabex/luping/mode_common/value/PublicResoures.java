/*
 * Supplies the fixed option lists for selection screens as lists of ProjectCommon. Each getter
 * builds its list on the first call, keeps it in a static field and returns that same instance on
 * every later call. Because of this, a change a caller makes to a list or to one of its entries is
 * seen by all later callers. Every entry starts with false as its second argument.
 */
package com.cydabex.luping.mode_common.value;

import com.cydabex.luping.mode6_find_worker.entity.ProjectCommon;

import java.util.ArrayList;

public class PublicResoures {
    private static ArrayList<ProjectCommon> jobAge;
    private static ArrayList<ProjectCommon> peopleNum;
    private static ArrayList<ProjectCommon> rightUnit;
    private static ArrayList<ProjectCommon> listmoney;
    private static ArrayList<ProjectCommon> listsize;

    public static ArrayList<ProjectCommon> getJobAge() {
        // A non-null field means the list was already built, so the cached instance is returned
        // unchanged.
        if (jobAge != null) {
            return jobAge;
        }
        jobAge = new ArrayList<>();
        // The numbers passed as the third argument run from 1 to 5 in display order.
        jobAge.add(new ProjectCommon("不限", false, 1));
        jobAge.add(new ProjectCommon("1-3年", false, 2));
        jobAge.add(new ProjectCommon("3-5年", false, 3));
        jobAge.add(new ProjectCommon("5-10年", false, 4));
        jobAge.add(new ProjectCommon("10年以上", false, 5));
        return jobAge;
    }

    public static ArrayList<ProjectCommon> getPeopleNum() {
        if (peopleNum != null) {
            return peopleNum;
        }
        peopleNum = new ArrayList<>();
        peopleNum.add(new ProjectCommon("1-5人", false, 1));
        peopleNum.add(new ProjectCommon("5-10人", false, 2));
        peopleNum.add(new ProjectCommon("10-20人", false, 3));
        peopleNum.add(new ProjectCommon("20人以上", false, 4));
        return peopleNum;
    }

    public static ArrayList<ProjectCommon> getRightUnit() {
        if (rightUnit != null) {
            return rightUnit;
        }
        rightUnit = new ArrayList<>();
        rightUnit.add(new ProjectCommon("平方米", false, 1));
        rightUnit.add(new ProjectCommon("立方米", false, 2));
        rightUnit.add(new ProjectCommon("米", false, 3));
        rightUnit.add(new ProjectCommon("吨", false, 4));
        return rightUnit;
    }

    public static ArrayList<ProjectCommon> getMoneyType() {
        if (listmoney != null) {
            return listmoney;
        }
        listmoney = new ArrayList<>();
        // Unlike the other lists, numbering here starts at 0, so the three entries carry 0, 1 and
        // 2.
        listmoney.add(new ProjectCommon("日结", false, 0));
        listmoney.add(new ProjectCommon("月结", false, 1));
        listmoney.add(new ProjectCommon("其他", false, 2));
        return listmoney;
    }


    public static ArrayList<ProjectCommon> getSizeType() {
        if (listsize != null) {
            return listsize;
        }
        listsize = new ArrayList<>();
        // These are the same four labels and numbers as getRightUnit, but in a separate static
        // list, so the two getters never share list or entry instances.
        listsize.add(new ProjectCommon("平方米", false, 1));
        listsize.add(new ProjectCommon("立方米", false, 2));
        listsize.add(new ProjectCommon("米", false, 3));
        listsize.add(new ProjectCommon("吨", false, 4));
        return listsize;
    }

}
