/*
 * Maps RecordProjectEntity objects to rows of the T_Road_CustomProject table in a Room database,
 * so a user's projects can be saved, changed, removed and read back. The constructor builds three
 * statement adapters on the shared database: one inserts, one deletes by SysNo and one rewrites a
 * whole row by SysNo. Each write method runs its adapter inside a transaction. Each read method
 * binds the user number into a pooled query, copies every column into a new entity by column name,
 * and always closes the cursor and releases the query in a finally block.
 */
package com.cydabex.luping.mode8_record_work.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cydabex.luping.mode8_record_work.entity.RecordProjectEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class RecordProjectDao_Impl implements RecordProjectDao {
  /**
   * Shared by all adapters and queries; each write method begins and ends its own transaction on
   * it.
   */
  private final RoomDatabase __db;

  /**
   * Insert statement: nullif(?, 0) writes NULL instead of 0 for SysNo, so an entity whose SysNo is
   * still 0 does not claim the key 0. OR ABORT makes an insert that breaks a constraint, such as a
   * duplicate SysNo, fail with an exception.
   */
  private final EntityInsertionAdapter __insertionAdapterOfRecordProjectEntity;

  /**
   * Delete statement: it matches on SysNo alone, so the other fields of the entity passed in play
   * no part.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfRecordProjectEntity;

  /**
   * Update statement: it overwrites all eleven columns of the row whose SysNo equals the entity's
   * SysNo.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfRecordProjectEntity;

  public RecordProjectDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecordProjectEntity = new EntityInsertionAdapter<RecordProjectEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `T_Road_CustomProject`(`SysNo`,`UserNo`,`ProjectName`,`selected`,`DayTime`,`Price`,`Unit`,`LastType`,`CommonStatus`,`InDate`,`EditDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecordProjectEntity value) {
        // Parameter n fills the n-th column named in the INSERT, so both lists must keep the same
        // order; a SysNo of 0 becomes NULL through nullif.
        stmt.bindLong(1, value.getSysNo());
        stmt.bindLong(2, value.getUserNo());
        // ProjectName and Unit may be null, so they are bound as SQL NULL instead of being passed
        // to bindString.
        if (value.getProjectName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProjectName());
        }
        final int _tmp;
        // The boolean is stored as 1 or 0; reads turn any nonzero value back into true.
        _tmp = value.isSelected() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, value.getDayTime());
        // Price is bound as a double, but both reads below fetch it with getFloat, so any
        // precision beyond float is lost on reading.
        stmt.bindDouble(6, value.getPrice());
        if (value.getUnit() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUnit());
        }
        stmt.bindLong(8, value.getLastType());
        stmt.bindLong(9, value.getCommonStatus());
        stmt.bindLong(10, value.getInDate());
        stmt.bindLong(11, value.getEditDate());
      }
    };
    this.__deletionAdapterOfRecordProjectEntity = new EntityDeletionOrUpdateAdapter<RecordProjectEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `T_Road_CustomProject` WHERE `SysNo` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecordProjectEntity value) {
        // Only the key is bound, which fills the single placeholder in the WHERE clause.
        stmt.bindLong(1, value.getSysNo());
      }
    };
    this.__updateAdapterOfRecordProjectEntity = new EntityDeletionOrUpdateAdapter<RecordProjectEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `T_Road_CustomProject` SET `SysNo` = ?,`UserNo` = ?,`ProjectName` = ?,`selected` = ?,`DayTime` = ?,`Price` = ?,`Unit` = ?,`LastType` = ?,`CommonStatus` = ?,`InDate` = ?,`EditDate` = ? WHERE `SysNo` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecordProjectEntity value) {
        // Parameters 1 to 11 set the columns in the order of the SET list. Parameter 12 repeats
        // SysNo for the WHERE clause, so the key is written back with its own value.
        stmt.bindLong(1, value.getSysNo());
        stmt.bindLong(2, value.getUserNo());
        if (value.getProjectName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProjectName());
        }
        final int _tmp;
        _tmp = value.isSelected() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, value.getDayTime());
        stmt.bindDouble(6, value.getPrice());
        if (value.getUnit() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUnit());
        }
        stmt.bindLong(8, value.getLastType());
        stmt.bindLong(9, value.getCommonStatus());
        stmt.bindLong(10, value.getInDate());
        stmt.bindLong(11, value.getEditDate());
        // If no row has this SysNo, the UPDATE changes nothing and raises no error.
        stmt.bindLong(12, value.getSysNo());
      }
    };
  }

  @Override
  public void insert(final RecordProjectEntity record) {
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecordProjectEntity.insert(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<RecordProjectEntity> recordList) {
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction. A failure on any element, such as a
      // duplicate SysNo under OR ABORT, rolls back every element of the list.
      __insertionAdapterOfRecordProjectEntity.insert(recordList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void detele(final RecordProjectEntity project) {
    __db.beginTransaction();
    try {
      // The delete uses the project's SysNo; a SysNo with no matching row deletes nothing.
      __deletionAdapterOfRecordProjectEntity.handle(project);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final RecordProjectEntity project) {
    __db.beginTransaction();
    try {
      __updateAdapterOfRecordProjectEntity.handle(project);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateList(final List<RecordProjectEntity> projectList) {
    __db.beginTransaction();
    try {
      // Every entity is updated inside the same transaction, so either all of the updates commit
      // or none do.
      __updateAdapterOfRecordProjectEntity.handleMultiple(projectList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<RecordProjectEntity> getAll(final int userNo) {
    // The query has no ORDER BY, so the row order is not guaranteed; a user with no projects gets
    // an empty list.
    final String _sql = "SELECT * FROM T_Road_CustomProject WHERE UserNo =?";
    // The pooled statement is sized for one argument, and release in finally returns it to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userNo);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if the table lacks any of these columns.
      final int _cursorIndexOfSysNo = _cursor.getColumnIndexOrThrow("SysNo");
      final int _cursorIndexOfUserNo = _cursor.getColumnIndexOrThrow("UserNo");
      final int _cursorIndexOfProjectName = _cursor.getColumnIndexOrThrow("ProjectName");
      final int _cursorIndexOfSelected = _cursor.getColumnIndexOrThrow("selected");
      final int _cursorIndexOfDayTime = _cursor.getColumnIndexOrThrow("DayTime");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("Price");
      final int _cursorIndexOfUnit = _cursor.getColumnIndexOrThrow("Unit");
      final int _cursorIndexOfLastType = _cursor.getColumnIndexOrThrow("LastType");
      final int _cursorIndexOfCommonStatus = _cursor.getColumnIndexOrThrow("CommonStatus");
      final int _cursorIndexOfInDate = _cursor.getColumnIndexOrThrow("InDate");
      final int _cursorIndexOfEditDate = _cursor.getColumnIndexOrThrow("EditDate");
      // The list is presized to the cursor's row count.
      final List<RecordProjectEntity> _result = new ArrayList<RecordProjectEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecordProjectEntity _item;
        _item = new RecordProjectEntity();
        final int _tmpSysNo;
        // SysNo, UserNo, DayTime, LastType and CommonStatus are read as int, and InDate and
        // EditDate as long, matching the entity setters.
        _tmpSysNo = _cursor.getInt(_cursorIndexOfSysNo);
        _item.setSysNo(_tmpSysNo);
        final int _tmpUserNo;
        _tmpUserNo = _cursor.getInt(_cursorIndexOfUserNo);
        _item.setUserNo(_tmpUserNo);
        final String _tmpProjectName;
        _tmpProjectName = _cursor.getString(_cursorIndexOfProjectName);
        _item.setProjectName(_tmpProjectName);
        final boolean _tmpSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSelected);
        // Any nonzero stored value, not only 1, becomes true.
        _tmpSelected = _tmp != 0;
        _item.setSelected(_tmpSelected);
        final int _tmpDayTime;
        _tmpDayTime = _cursor.getInt(_cursorIndexOfDayTime);
        _item.setDayTime(_tmpDayTime);
        final float _tmpPrice;
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final String _tmpUnit;
        _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        _item.setUnit(_tmpUnit);
        final int _tmpLastType;
        _tmpLastType = _cursor.getInt(_cursorIndexOfLastType);
        _item.setLastType(_tmpLastType);
        final int _tmpCommonStatus;
        _tmpCommonStatus = _cursor.getInt(_cursorIndexOfCommonStatus);
        _item.setCommonStatus(_tmpCommonStatus);
        final long _tmpInDate;
        _tmpInDate = _cursor.getLong(_cursorIndexOfInDate);
        _item.setInDate(_tmpInDate);
        final long _tmpEditDate;
        _tmpEditDate = _cursor.getLong(_cursorIndexOfEditDate);
        _item.setEditDate(_tmpEditDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping throws, so neither the cursor nor the pooled statement leaks.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public RecordProjectEntity getById(final int userNo, final int projectNo) {
    // Both UserNo and SysNo must match, so asking for another user's project number gives null.
    final String _sql = "SELECT * FROM T_Road_CustomProject WHERE UserNo =? AND  SysNo=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userNo);
    _argIndex = 2;
    _statement.bindLong(_argIndex, projectNo);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSysNo = _cursor.getColumnIndexOrThrow("SysNo");
      final int _cursorIndexOfUserNo = _cursor.getColumnIndexOrThrow("UserNo");
      final int _cursorIndexOfProjectName = _cursor.getColumnIndexOrThrow("ProjectName");
      final int _cursorIndexOfSelected = _cursor.getColumnIndexOrThrow("selected");
      final int _cursorIndexOfDayTime = _cursor.getColumnIndexOrThrow("DayTime");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("Price");
      final int _cursorIndexOfUnit = _cursor.getColumnIndexOrThrow("Unit");
      final int _cursorIndexOfLastType = _cursor.getColumnIndexOrThrow("LastType");
      final int _cursorIndexOfCommonStatus = _cursor.getColumnIndexOrThrow("CommonStatus");
      final int _cursorIndexOfInDate = _cursor.getColumnIndexOrThrow("InDate");
      final int _cursorIndexOfEditDate = _cursor.getColumnIndexOrThrow("EditDate");
      final RecordProjectEntity _result;
      // Only the first matching row is mapped; with no match the method returns null, which
      // callers must handle.
      if(_cursor.moveToFirst()) {
        _result = new RecordProjectEntity();
        final int _tmpSysNo;
        _tmpSysNo = _cursor.getInt(_cursorIndexOfSysNo);
        _result.setSysNo(_tmpSysNo);
        final int _tmpUserNo;
        _tmpUserNo = _cursor.getInt(_cursorIndexOfUserNo);
        _result.setUserNo(_tmpUserNo);
        final String _tmpProjectName;
        _tmpProjectName = _cursor.getString(_cursorIndexOfProjectName);
        _result.setProjectName(_tmpProjectName);
        final boolean _tmpSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSelected);
        _tmpSelected = _tmp != 0;
        _result.setSelected(_tmpSelected);
        final int _tmpDayTime;
        _tmpDayTime = _cursor.getInt(_cursorIndexOfDayTime);
        _result.setDayTime(_tmpDayTime);
        final float _tmpPrice;
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _result.setPrice(_tmpPrice);
        final String _tmpUnit;
        _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        _result.setUnit(_tmpUnit);
        final int _tmpLastType;
        _tmpLastType = _cursor.getInt(_cursorIndexOfLastType);
        _result.setLastType(_tmpLastType);
        final int _tmpCommonStatus;
        _tmpCommonStatus = _cursor.getInt(_cursorIndexOfCommonStatus);
        _result.setCommonStatus(_tmpCommonStatus);
        final long _tmpInDate;
        _tmpInDate = _cursor.getLong(_cursorIndexOfInDate);
        _result.setInDate(_tmpInDate);
        final long _tmpEditDate;
        _tmpEditDate = _cursor.getLong(_cursorIndexOfEditDate);
        _result.setEditDate(_tmpEditDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
