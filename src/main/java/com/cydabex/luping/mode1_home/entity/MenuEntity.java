package com.cydabex.luping.mode1_home.entity;

/**
 * 首页菜单项：名称、图标和未读数。url holds the icon's drawable resource id as decimal text, the
 * form MenuListAdapter loads; unReadNum is shown as a badge unless it is empty or "0".
 */
public class MenuEntity {

    private String name;
    private String url;
    private String unReadNum;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(int resId) {
        this.url = String.valueOf(resId);
    }

    public String getUnReadNum() {
        return unReadNum;
    }

    public void setUnReadNum(String unReadNum) {
        this.unReadNum = unReadNum;
    }
}
