/*
 * Declares the Room data access for table_work_type rows held as JobTypeEntity: inserts that abort
 * on a conflict, deletes by entity, and reads of all rows, of rows filtered by the isGroup flag,
 * and of one row matched on sysNo. WorkTypeDao_Impl carries out each declared method.
 */
package com.cydabex.luping.mode_Splash.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.cydabex.luping.mode6_find_worker.entity.JobTypeEntity;

import java.util.List;

@Dao
public interface WorkTypeDao {


    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertEntity(JobTypeEntity jobTypeEntity);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertList(List<JobTypeEntity> jobTypeEntities);

    @Delete
    void DeteleEntity(JobTypeEntity entity);

    @Delete
    void DeteleList(List<JobTypeEntity> entities);

    @Query("SELECT * FROM table_work_type")
    List<JobTypeEntity> findAllType();

    @Query("SELECT * FROM table_work_type WHERE isGroup = :isGroup")
    List<JobTypeEntity> findAllTypeIsGroup(boolean isGroup);

    @Query("SELECT * FROM table_work_type WHERE sysNo = :sysNo" )
    JobTypeEntity findBySysNo(int sysNo);

    /**
     * The argument is compared with sysNo, not parentNo, so passing a child's parentNo returns the
     * parent row, or null if there is none.
     */
    @Query("SELECT * FROM table_work_type WHERE sysNo = :parentNo" )
    JobTypeEntity findByParentNo(int parentNo);

}
