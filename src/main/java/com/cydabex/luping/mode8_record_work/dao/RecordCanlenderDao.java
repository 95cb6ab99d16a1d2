/*
 * Declares Room access to the T_Road_CanlenderRecord table: single and batch insert, plus delete
 * and update of one entity. Its three reads all filter by user, the second adds a custom project,
 * and the third adds a BizDate pattern as well.
 */
package com.cydabex.luping.mode8_record_work.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.cydabex.luping.mode8_record_work.entity.RecordCanlenderEntity;

import java.util.List;

@Dao
public interface RecordCanlenderDao {

    @Insert
    void insert(RecordCanlenderEntity recordCanlenderEntity);

    @Insert
    void insertList(List<RecordCanlenderEntity> list);

    @Delete
    void detele(RecordCanlenderEntity recordCanlenderEntity);

    @Update
    void update(RecordCanlenderEntity recordCanlenderEntity);

    @Query("SELECT * FROM T_Road_CanlenderRecord WHERE UserNo = :userNo")
    List<RecordCanlenderEntity> getAll(int userNo);


    @Query("SELECT * FROM T_Road_CanlenderRecord WHERE UserNo = :userNo AND CustomProjectNo = :customProjectNo")
    List<RecordCanlenderEntity> getOneOfProject(int userNo,int customProjectNo);

    /**
     * bizDate is matched with LIKE rather than equality, so a caller may pass % or _ wildcards,
     * such as a prefix followed by %, to get every record whose date starts with that prefix.
     */
    @Query("SELECT * FROM T_Road_CanlenderRecord WHERE UserNo = :userNo AND BizDate LIKE :bizDate AND CustomProjectNo = :customProjectNo")
    List<RecordCanlenderEntity> getOne(int userNo,int customProjectNo,String bizDate);
}
