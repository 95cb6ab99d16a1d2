/*
 * Declares the Room access methods for records in the T_Road_CustomProjectMatrialRecord table:
 * insert, delete and update of RecordYuzhiEntity, row queries filtered by user, project and date,
 * and two Money totals.
 */
package com.cydabex.luping.mode8_record_work.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.cydabex.luping.mode8_record_work.entity.RecordYuzhiEntity;

import java.util.List;

@Dao
public interface RecordYuzhiDao {
    @Insert
    void insert(RecordYuzhiEntity records);

    @Insert
    void insertList(List<RecordYuzhiEntity> records);

    /**
     * Matches the row by the entity's primary key only.
     */
    @Delete
    void detele(RecordYuzhiEntity records);

    /**
     * Overwrites the row whose primary key matches the entity.
     */
    @Update
    void update(RecordYuzhiEntity records);

    /**
     * 查询自己的所有记录
     * @param userNo  用户编号
     * @return 所有记录
     */
    @Query("SELECT * FROM T_Road_CustomProjectMatrialRecord WHERE UserNo = :userNo ")
    List<RecordYuzhiEntity> getAll(int userNo);

    /**
     * 查询某项目记录
     * @param userNo 用户编号
     * @param projectNo 项目编号
     * @return 该项目所有预支记录
     */
    @Query("SELECT * FROM T_Road_CustomProjectMatrialRecord WHERE UserNo = :userNo AND CustomProjectNo = :projectNo")
    List<RecordYuzhiEntity> getOneOfProject(int userNo,
                                   int projectNo);


    /**
     * 获取一个项目的预支记录
     * @param projectNo 项目编号
     * @return 记录
     */
    @Query("SELECT * from T_Road_CustomProjectMatrialRecord WHERE  CustomProjectNo = :projectNo AND UserNo = :userNo AND BizDate LIKE :bisDate")
    List<RecordYuzhiEntity> getOne(int userNo, int projectNo, String bisDate);

    /**
     * BETWEEN compares BizDate as text with both ends included, so the bounds and stored values
     * need one fixed-width format.
     */
    @Query("SELECT  sum(Money) FROM T_Road_CustomProjectMatrialRecord WHERE UserNo =:userNo AND CustomProjectNo = :projectNo AND BizDate BETWEEN :firstDate and :lastDate ")
    double getMonthData(int userNo, int projectNo, String firstDate, String lastDate);

    /**
     * Returns the rows whose Money getMonthData adds up.
     */
    @Query("SELECT  * FROM T_Road_CustomProjectMatrialRecord WHERE UserNo =:userNo AND CustomProjectNo = :projectNo AND BizDate BETWEEN :firstDate and :lastDate ")
    List<RecordYuzhiEntity> getMonthListData(int userNo, int projectNo, String firstDate, String lastDate);


    /**
     * Totals Money over every date of the project; with no matching rows, sum() yields NULL.
     */
    @Query("SELECT  sum(Money) FROM T_Road_CustomProjectMatrialRecord WHERE UserNo =:userNo AND CustomProjectNo = :projectNo ")
    double getAllYuZhi(int userNo, int projectNo);
}
