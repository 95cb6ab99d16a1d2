package com.cydabex.luping.mode3_find_work.entity;

/**
 * One row of table_work_area, also read with Gson from the asset WorkArea.json.
 * areaType is "1" for a province, "2" for a city and "3" for a district; a lower level's sortCode
 * starts with its parent's sortCode. zoneName is the full name with the levels joined by ">",
 * e.g. "四川省>成都市>武侯区". uid is the Room key; 0 lets the database assign it.
 */
public class WorkAreaEntity {

    private String code;
    private String sortCode;
    private String name;
    private String pinyin;
    private String zoneName;
    private String areaType;
    private long uid;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSortCode() {
        return sortCode;
    }

    public void setSortCode(String sortCode) {
        this.sortCode = sortCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public String getAreaType() {
        return areaType;
    }

    public void setAreaType(String areaType) {
        this.areaType = areaType;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
