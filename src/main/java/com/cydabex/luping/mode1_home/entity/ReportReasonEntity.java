/*
 * Data holder for one report reason: a dictionary entry's type key, key, value and section, plus
 * priority, memo, editor and creator ids and names, date strings, a status code and a Clicked
 * flag. Unlike ChatGroupEntity it does not implement Serializable, so it cannot go into an Intent
 * extra as a Serializable. The getters and setters only store and return values; nothing is
 * validated, sorted or parsed.
 */
package com.cydabex.luping.mode1_home.entity;

public class ReportReasonEntity {
  private int sysNo;
  private String dictTypeKey;
  private String dictKey;
  private String dictValue;
  private String dictSectionCode;
  private String dictSectionName;
  /**
   * Exposed as isSpecial() and setSpecial(), with the "is" prefix dropped from the setter name.
   */
  private boolean isSpecial;
  /**
   * Stored as given; ordering by priority is not done in this class.
   */
  private int priority;
  private String memo;
  private int editUserSysNo;
  private String editUserName;
  private int inUserSysNo;
  private String inUserName;
  /**
   * editDate and inDate stay Strings, so their format is whatever the setter received and nothing
   * here compares or parses them.
   */
  private String editDate;
  private String inDate;
  /**
   * An int code with no range check, so any value, including negatives, is accepted.
   */
  private int commonStatus;
  /**
   * The only field whose name starts with a capital letter; it has no default other than false,
   * and setClicked writes it directly.
   */
  private boolean Clicked;

  public boolean isClicked() {
    return Clicked;
  }

  public void setClicked(boolean clicked) {
    Clicked = clicked;
  }

  public int getSysNo() {
    return sysNo;
  }

  public void setSysNo(int sysNo) {
    this.sysNo = sysNo;
  }

  public String getDictTypeKey() {
    return dictTypeKey;
  }

  public void setDictTypeKey(String dictTypeKey) {
    this.dictTypeKey = dictTypeKey;
  }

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

  public String getDictSectionCode() {
    return dictSectionCode;
  }

  public void setDictSectionCode(String dictSectionCode) {
    this.dictSectionCode = dictSectionCode;
  }

  public String getDictSectionName() {
    return dictSectionName;
  }

  public void setDictSectionName(String dictSectionName) {
    this.dictSectionName = dictSectionName;
  }

  public boolean isSpecial() {
    return isSpecial;
  }

  public void setSpecial(boolean special) {
    isSpecial = special;
  }

  public int getPriority() {
    return priority;
  }

  public void setPriority(int priority) {
    this.priority = priority;
  }

  public String getMemo() {
    return memo;
  }

  public void setMemo(String memo) {
    this.memo = memo;
  }

  public int getEditUserSysNo() {
    return editUserSysNo;
  }

  public void setEditUserSysNo(int editUserSysNo) {
    this.editUserSysNo = editUserSysNo;
  }

  public String getEditUserName() {
    return editUserName;
  }

  public void setEditUserName(String editUserName) {
    this.editUserName = editUserName;
  }

  public int getInUserSysNo() {
    return inUserSysNo;
  }

  public void setInUserSysNo(int inUserSysNo) {
    this.inUserSysNo = inUserSysNo;
  }

  public String getInUserName() {
    return inUserName;
  }

  public void setInUserName(String inUserName) {
    this.inUserName = inUserName;
  }

  public String getEditDate() {
    return editDate;
  }

  public void setEditDate(String editDate) {
    this.editDate = editDate;
  }

  public String getInDate() {
    return inDate;
  }

  public void setInDate(String inDate) {
    this.inDate = inDate;
  }

  public int getCommonStatus() {
    return commonStatus;
  }

  public void setCommonStatus(int commonStatus) {
    this.commonStatus = commonStatus;
  }
}
