/*
 * Data holder for one report submission: reporter and business ids, a report type, the chosen
 * reason's dictionary key, free remark text and an isSolve int.
 */
package com.cydabex.luping.mode1_home.entity;

public class ReportReqEntity {
  private int sysNo;
  private int userNo;
  private int businessNo;
  private int reportType;
  private String reportContentDictKey;
  private String remark;
  /**
   * An int rather than a boolean, so any value, not just two states, can be stored.
   */
  private int isSolve;

  public int getSysNo() {
    return sysNo;
  }

  public void setSysNo(int sysNo) {
    this.sysNo = sysNo;
  }

  public int getUserNo() {
    return userNo;
  }

  public void setUserNo(int userNo) {
    this.userNo = userNo;
  }

  public int getBusinessNo() {
    return businessNo;
  }

  public void setBusinessNo(int businessNo) {
    this.businessNo = businessNo;
  }

  public int getReportType() {
    return reportType;
  }

  public void setReportType(int reportType) {
    this.reportType = reportType;
  }

  public String getReportContentDictKey() {
    return reportContentDictKey;
  }

  public void setReportContentDictKey(String reportContentDictKey) {
    this.reportContentDictKey = reportContentDictKey;
  }

  public String getRemark() {
    return remark;
  }

  public void setRemark(String remark) {
    this.remark = remark;
  }

  public int getIsSolve() {
    return isSolve;
  }

  public void setIsSolve(int isSolve) {
    this.isSolve = isSolve;
  }
}
