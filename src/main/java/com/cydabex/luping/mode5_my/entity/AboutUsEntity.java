/*
 * Holds one key/value entry together with a section code and name, a flag and a memo; the getters
 * and setters store and return these values with no checks or conversion.
 */
package com.cydabex.luping.mode5_my.entity;

public class AboutUsEntity {
    private String dictKey;
    private String dictValue;
    /**
     * The section fields and memo are typed Object, so whatever is set comes back unchanged and
     * callers must cast or inspect it themselves.
     */
    private Object dictSectionCode;
    private Object dictSectionName;
    private boolean isSpecial;
    private Object memo;

    public String getDictKey() {
        return dictKey;
    }

    public void setDictKey(String dictKey) {
        this.dictKey = dictKey;
    }

    public String getDictValue() {
        return dictValue;
    }

    public void setDictValue(String dictValue) {
        this.dictValue = dictValue;
    }

    public Object getDictSectionCode() {
        return dictSectionCode;
    }

    public void setDictSectionCode(Object dictSectionCode) {
        this.dictSectionCode = dictSectionCode;
    }

    public Object getDictSectionName() {
        return dictSectionName;
    }

    public void setDictSectionName(Object dictSectionName) {
        this.dictSectionName = dictSectionName;
    }

    public boolean isIsSpecial() {
        return isSpecial;
    }

    public void setIsSpecial(boolean isSpecial) {
        this.isSpecial = isSpecial;
    }

    public Object getMemo() {
        return memo;
    }

    public void setMemo(Object memo) {
        this.memo = memo;
    }
}
