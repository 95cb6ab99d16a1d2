/*
 * Carries out WorkTypeDao against one RoomDatabase that every method shares. The constructor
 * builds an insert adapter and a delete adapter that bind JobTypeEntity fields into SQL. The write
 * methods run those adapters inside a transaction. The read methods run SELECTs and copy each
 * cursor row into a new JobTypeEntity. The isGroup flag is written as 1 or 0 and read back with
 * nonzero meaning true, so the writes and the isGroup filter agree. Each read closes its cursor
 * and releases its pooled statement before returning.
 */
package com.cydabex.luping.mode_Splash.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cydabex.luping.mode6_find_worker.entity.JobTypeEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class WorkTypeDao_Impl implements WorkTypeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfJobTypeEntity;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfJobTypeEntity;

  public WorkTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfJobTypeEntity = new EntityInsertionAdapter<JobTypeEntity>(__db) {
      @Override
      public String createQuery() {
        // The sixth placeholder is wrapped in nullif, so an entity whose uid is still 0 binds NULL
        // for uid, and any other uid is stored as given. OR ABORT makes a key or constraint
        // conflict throw and undo that statement.
        return "INSERT OR ABORT INTO `table_work_type`(`sysNo`,`typeWorkName`,`remark`,`isGroup`,`parentNo`,`uid`) VALUES (?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JobTypeEntity value) {
        // Placeholders are numbered from 1 in column-list order: sysNo, typeWorkName, remark,
        // isGroup, parentNo, uid. Reordering either side shifts values into the wrong columns.
        stmt.bindLong(1, value.getSysNo());
        // Null strings go through bindNull because bindString rejects null; the same applies to
        // remark below.
        if (value.getTypeWorkName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTypeWorkName());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRemark());
        }
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false.
        // findAllTypeIsGroup binds the same encoding.
        _tmp = value.isGroup() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, value.getParentNo());
        stmt.bindLong(6, value.getUid());
      }
    };
    this.__deletionAdapterOfJobTypeEntity = new EntityDeletionOrUpdateAdapter<JobTypeEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on uid alone, so the other fields of the passed entity are ignored. An
        // entity whose uid matches no row deletes nothing and raises no error.
        return "DELETE FROM `table_work_type` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JobTypeEntity value) {
        stmt.bindLong(1, value.getUid());
      }
    };
  }

  @Override
  public void insertEntity(JobTypeEntity jobTypeEntity) {
    // The transaction makes the insert atomic. If insert throws, setTransactionSuccessful is
    // skipped and endTransaction in finally rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfJobTypeEntity.insert(jobTypeEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(List<JobTypeEntity> jobTypeEntities) {
    __db.beginTransaction();
    try {
      // All rows go in one transaction, so one conflicting entity rolls back the whole list. For
      // example, in a list of three whose second entity clashes, none of the three is stored.
      __insertionAdapterOfJobTypeEntity.insert(jobTypeEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void DeteleEntity(JobTypeEntity entity) {
    __db.beginTransaction();
    try {
      // handle binds the entity's uid into the DELETE and runs it once.
      __deletionAdapterOfJobTypeEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void DeteleList(List<JobTypeEntity> entities) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per entity. Inside the transaction, either every
      // delete commits or, on an exception, none does.
      __deletionAdapterOfJobTypeEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<JobTypeEntity> findAllType() {
    final String _sql = "SELECT * FROM table_work_type";
    // acquire takes a pooled statement sized for the given argument count, zero here. release in
    // finally hands it back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if a column is absent.
      final int _cursorIndexOfSysNo = _cursor.getColumnIndexOrThrow("sysNo");
      final int _cursorIndexOfTypeWorkName = _cursor.getColumnIndexOrThrow("typeWorkName");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
      final int _cursorIndexOfGroup = _cursor.getColumnIndexOrThrow("isGroup");
      final int _cursorIndexOfParentNo = _cursor.getColumnIndexOrThrow("parentNo");
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      // getCount presizes the list. An empty table yields an empty list, never null.
      final List<JobTypeEntity> _result = new ArrayList<JobTypeEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final JobTypeEntity _item;
        _item = new JobTypeEntity();
        final int _tmpSysNo;
        _tmpSysNo = _cursor.getInt(_cursorIndexOfSysNo);
        _item.setSysNo(_tmpSysNo);
        final String _tmpTypeWorkName;
        _tmpTypeWorkName = _cursor.getString(_cursorIndexOfTypeWorkName);
        _item.setTypeWorkName(_tmpTypeWorkName);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _item.setRemark(_tmpRemark);
        final boolean _tmpIsGroup;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfGroup);
        // Any nonzero stored value reads as true, which mirrors the 1 or 0 written by the insert
        // adapter.
        _tmpIsGroup = _tmp != 0;
        _item.setGroup(_tmpIsGroup);
        final int _tmpParentNo;
        _tmpParentNo = _cursor.getInt(_cursorIndexOfParentNo);
        _item.setParentNo(_tmpParentNo);
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both cleanups sit in finally, so they run even when a column lookup or row mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<JobTypeEntity> findAllTypeIsGroup(boolean isGroup) {
    final String _sql = "SELECT * FROM table_work_type WHERE isGroup = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // true is bound as 1 and false as 0, matching the insert encoding. Passing true therefore
    // returns only rows written with isGroup true.
    _tmp = isGroup ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSysNo = _cursor.getColumnIndexOrThrow("sysNo");
      final int _cursorIndexOfTypeWorkName = _cursor.getColumnIndexOrThrow("typeWorkName");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
      final int _cursorIndexOfGroup = _cursor.getColumnIndexOrThrow("isGroup");
      final int _cursorIndexOfParentNo = _cursor.getColumnIndexOrThrow("parentNo");
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final List<JobTypeEntity> _result = new ArrayList<JobTypeEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final JobTypeEntity _item;
        _item = new JobTypeEntity();
        final int _tmpSysNo;
        _tmpSysNo = _cursor.getInt(_cursorIndexOfSysNo);
        _item.setSysNo(_tmpSysNo);
        final String _tmpTypeWorkName;
        _tmpTypeWorkName = _cursor.getString(_cursorIndexOfTypeWorkName);
        _item.setTypeWorkName(_tmpTypeWorkName);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _item.setRemark(_tmpRemark);
        final boolean _tmpIsGroup;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfGroup);
        _tmpIsGroup = _tmp_1 != 0;
        _item.setGroup(_tmpIsGroup);
        final int _tmpParentNo;
        _tmpParentNo = _cursor.getInt(_cursorIndexOfParentNo);
        _item.setParentNo(_tmpParentNo);
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public JobTypeEntity findBySysNo(int sysNo) {
    final String _sql = "SELECT * FROM table_work_type WHERE sysNo = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sysNo);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSysNo = _cursor.getColumnIndexOrThrow("sysNo");
      final int _cursorIndexOfTypeWorkName = _cursor.getColumnIndexOrThrow("typeWorkName");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
      final int _cursorIndexOfGroup = _cursor.getColumnIndexOrThrow("isGroup");
      final int _cursorIndexOfParentNo = _cursor.getColumnIndexOrThrow("parentNo");
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final JobTypeEntity _result;
      // Only the first matching row is mapped, and any further rows with the same sysNo are
      // ignored. With no match the method returns null, so callers must check for it.
      if(_cursor.moveToFirst()) {
        _result = new JobTypeEntity();
        final int _tmpSysNo;
        _tmpSysNo = _cursor.getInt(_cursorIndexOfSysNo);
        _result.setSysNo(_tmpSysNo);
        final String _tmpTypeWorkName;
        _tmpTypeWorkName = _cursor.getString(_cursorIndexOfTypeWorkName);
        _result.setTypeWorkName(_tmpTypeWorkName);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _result.setRemark(_tmpRemark);
        final boolean _tmpIsGroup;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfGroup);
        _tmpIsGroup = _tmp != 0;
        _result.setGroup(_tmpIsGroup);
        final int _tmpParentNo;
        _tmpParentNo = _cursor.getInt(_cursorIndexOfParentNo);
        _result.setParentNo(_tmpParentNo);
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _result.setUid(_tmpUid);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public JobTypeEntity findByParentNo(int parentNo) {
    // The SQL compares sysNo with the argument, exactly as in findBySysNo. For a row whose
    // parentNo is 10, findByParentNo(10) returns the row whose sysNo is 10, or null if no such row
    // exists.
    final String _sql = "SELECT * FROM table_work_type WHERE sysNo = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parentNo);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSysNo = _cursor.getColumnIndexOrThrow("sysNo");
      final int _cursorIndexOfTypeWorkName = _cursor.getColumnIndexOrThrow("typeWorkName");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
      final int _cursorIndexOfGroup = _cursor.getColumnIndexOrThrow("isGroup");
      final int _cursorIndexOfParentNo = _cursor.getColumnIndexOrThrow("parentNo");
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final JobTypeEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new JobTypeEntity();
        final int _tmpSysNo;
        _tmpSysNo = _cursor.getInt(_cursorIndexOfSysNo);
        _result.setSysNo(_tmpSysNo);
        final String _tmpTypeWorkName;
        _tmpTypeWorkName = _cursor.getString(_cursorIndexOfTypeWorkName);
        _result.setTypeWorkName(_tmpTypeWorkName);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _result.setRemark(_tmpRemark);
        final boolean _tmpIsGroup;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfGroup);
        _tmpIsGroup = _tmp != 0;
        _result.setGroup(_tmpIsGroup);
        final int _tmpParentNo;
        _tmpParentNo = _cursor.getInt(_cursorIndexOfParentNo);
        _result.setParentNo(_tmpParentNo);
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _result.setUid(_tmpUid);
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
