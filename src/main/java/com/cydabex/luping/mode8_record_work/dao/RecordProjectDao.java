/*
 * Declares Room access to T_Road_CustomProject: insert, delete and update of single entities or
 * lists, plus two reads scoped to one user.
 */
package com.cydabex.luping.mode8_record_work.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.cydabex.luping.mode8_record_work.entity.RecordProjectEntity;

import java.util.List;

@Dao
public interface RecordProjectDao {

    @Insert
    void insert(RecordProjectEntity recordProjectEntity);

    @Insert
    void insertList(List<RecordProjectEntity> list);

    @Delete
    void detele(RecordProjectEntity recordProjectEntity);

    @Update
    void update(RecordProjectEntity recordProjectEntity);

    /**
     * Each entity in the list is matched to its row by primary key, and all of them are written in
     * one call.
     */
    @Update
    void updateList(List<RecordProjectEntity> list);

    /**
     * Only rows whose RecordPublicStatus is 0 are listed. The same user's rows with any other
     * status are left out.
     */
    @Query("SELECT * FROM T_Road_CustomProject WHERE UserNo = :userNo AND RecordPublicStatus = 0")
    List<RecordProjectEntity> getAll(int userNo);

    /**
     * Returns null when this user has no project with this id.
     */
    @Query("SELECT * FROM T_Road_CustomProject WHERE UserNo = :userNo AND SysNo = :projectNo")
    RecordProjectEntity getById(int userNo, int projectNo);
}
