package com.cydabex.luping.mode8_record_work.entity;

/**
 * 拉取的记工数据（WorkManager/GetWorkingLogInfo）：
 * data 为 AllRecordDataEntity 的 json 字符串（即上传时 SaveRecordEntity.data 的内容）
 */
public class AllRecordDataEntityTop {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
