/*
 * Declares the database operations for work records: inserting, removing and updating them, and
 * reading them by user, by project, by work date or over a date range, including two queries that
 * return a single double.
 */
package com.cydabex.luping.mode8_record_work.dao;

import com.cydabex.luping.mode8_record_work.entity.RecordWorkEntity;

import java.util.List;

public interface RecordWorkDao {
    void insert(RecordWorkEntity record);

    void insertList(List<RecordWorkEntity> recordList);

    void detele(RecordWorkEntity work);

    void update(RecordWorkEntity work);

    List<RecordWorkEntity> getAll(int userNo);

    double getBaoGong(int userNo, int projectSysNo);

    List<RecordWorkEntity> getOne(int userNo, int projectSysNo, String workDate);

    List<RecordWorkEntity> getOneOfProject(int userNo, int projectSysNo);

    double getMonthData(int userNo, int projectNo, String startDate, String endDate);

    List<RecordWorkEntity> getMonthListData(int userNo, int projectNo, String startDate, String endDate);

}
