/*
 * Declares the Room data-access contract for table_work_area, whose rows form three levels told
 * apart by the areaType column. Callers insert or delete entities singly or in lists, then read
 * down the levels: level-1 rows in sortCode order, level-2 rows whose sortCode starts with a given
 * code, and single-row lookups for level 2 by exact code and for level 3 by a LIKE pattern.
 */
package com.cydabex.luping.mode3_find_work.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.cydabex.luping.mode3_find_work.entity.WorkAreaEntity;

import java.util.List;

/**
 * WorkAreaDao_Impl implements this interface; in it, the single-row lookups return null when
 * nothing matches and the list queries return an empty list.
 */
@Dao
public interface WorkAreaDao {


    /**
     * 插入一条数据
     */
    @Insert
    void insertEntity (WorkAreaEntity workAreaEntity);

    /**
     * 插入多条数据
     */
    @Insert
    void insertList (List<WorkAreaEntity> workAreaEntityList);

    /**
     * 删除一条数据
     */
    @Delete
    void DeteleEntity (WorkAreaEntity workAreaEntity);

    /**
     *删除多条数据
     */
    @Delete
    void DeteleList(List<WorkAreaEntity> workAreaEntityList);


    /**
     * 获得所有的行政区域
     */
    @Query("SELECT * FROM table_work_area")
    List<WorkAreaEntity> findAllArea();

    /**
     * 获得一级区域
     */
    @Query("SELECT * FROM table_work_area WHERE areaType =1 ORDER BY sortCode ASC")
    List<WorkAreaEntity> findFirstArea();

    /**
     * 获得一级区域对应的二级区域
     */
    @Query("SELECT * FROM table_work_area WHERE areaType =2 AND sortCode LIKE :params || '%' ORDER BY sortCode ASC")
    List<WorkAreaEntity> findSecondArea(String params);

    /**
     * 根据编码获得二级区域
     */
    @Query("SELECT * FROM table_work_area WHERE areaType =2 AND sortCode = :params")
    WorkAreaEntity findCityArea(String params);

    /**
     * 获得二级区域对应的三级区域
     */
    @Query("SELECT * FROM table_work_area WHERE areaType =3 AND sortCode LIKE :params")
    WorkAreaEntity findThreeArea(String params);

}
