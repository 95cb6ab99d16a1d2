/*
 * Room data-access interface for table_phoneMail: single and bulk inserts that abort on a key
 * conflict, single and bulk deletes matched on the entity's key, and a query returning every row.
 */
package com.cydabex.luping.mode2_im_news.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.cydabex.luping.mode2_im_news.entity.PhoneDbEntity;

import java.util.List;

@Dao
public interface PhoneDbDao {
    /**
     * ABORT makes an insert whose key already exists fail with an exception instead of replacing
     * the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertEntity(PhoneDbEntity entities);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertList(List<PhoneDbEntity> list);

    @Delete
    public void DeteleEntity(PhoneDbEntity entities);

    @Delete
    public void DeteleList(List<PhoneDbEntity> list);

    /**
     * Returns all rows in no stated order; an empty table gives an empty list.
     */
    @Query("SELECT * FROM table_phoneMail")
    List<PhoneDbEntity> getAll();
}
