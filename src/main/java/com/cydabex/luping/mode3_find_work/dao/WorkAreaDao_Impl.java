/*
 * Implements WorkAreaDao on a RoomDatabase. Two statement adapters, built once in the constructor,
 * hold the insert and delete SQL and bind entity fields to its placeholders, and each write method
 * wraps its adapter call in a transaction. The read methods share one pattern: take a pooled
 * RoomSQLiteQuery, bind any argument, run it, look up every column index by name, copy each row
 * into a new WorkAreaEntity through its setters, then close the cursor and release the statement
 * in finally. List queries collect every row, while single-row queries map only the first row or
 * return null.
 */
package com.cydabex.luping.mode3_find_work.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cydabex.luping.mode3_find_work.entity.WorkAreaEntity;

import java.util.ArrayList;
import java.util.List;

public final class WorkAreaDao_Impl implements WorkAreaDao {
  private final RoomDatabase __db;

  /**
   * Shared by insertEntity and insertList, so both write rows with the same SQL and binding.
   */
  private final EntityInsertionAdapter __insertionAdapterOfWorkAreaEntity;

  /**
   * Shared by both delete methods; it binds only uid.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfWorkAreaEntity;

  /**
   * Both adapters are created here, so the write methods only bind values and execute.
   */
  public WorkAreaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWorkAreaEntity = new EntityInsertionAdapter<WorkAreaEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement with an exception instead of
        // replacing or skipping the row. nullif(?, 0) sends a uid of 0 to the table as NULL, while
        // any other uid is inserted as given.
        return "INSERT OR ABORT INTO `table_work_area`(`code`,`sortCode`,`name`,`pinyin`,`zoneName`,`areaType`,`uid`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WorkAreaEntity value) {
        if (value.getCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCode());
        }
        if (value.getSortCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSortCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getPinyin() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPinyin());
        }
        if (value.getZoneName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getZoneName());
        }
        if (value.getAreaType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAreaType());
        }
        // uid is a primitive long, so it has no null branch; 0 is the value nullif turns into
        // NULL.
        stmt.bindLong(7, value.getUid());
      }
    };
    this.__deletionAdapterOfWorkAreaEntity = new EntityDeletionOrUpdateAdapter<WorkAreaEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by uid alone, so the entity's other fields play no part. A uid that
        // matches no row deletes nothing and raises no error.
        return "DELETE FROM `table_work_area` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WorkAreaEntity value) {
        stmt.bindLong(1, value.getUid());
      }
    };
  }

  @Override
  public void insertEntity(WorkAreaEntity workAreaEntity) {
    // setTransactionSuccessful is reached only when the insert returns normally, so an aborted
    // insert is rolled back by endTransaction in finally.
    __db.beginTransaction();
    try {
      __insertionAdapterOfWorkAreaEntity.insert(workAreaEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(List<WorkAreaEntity> workAreaEntityList) {
    __db.beginTransaction();
    try {
      // Every element is inserted inside this one transaction. If any element hits an ABORT
      // conflict, the exception skips setTransactionSuccessful and the whole list is rolled back.
      __insertionAdapterOfWorkAreaEntity.insert(workAreaEntityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void DeteleEntity(WorkAreaEntity workAreaEntity) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfWorkAreaEntity.handle(workAreaEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void DeteleList(List<WorkAreaEntity> workAreaEntityList) {
    __db.beginTransaction();
    try {
      // The DELETE runs once per element inside one transaction, so a failure partway leaves every
      // row in place.
      __deletionAdapterOfWorkAreaEntity.handleMultiple(workAreaEntityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<WorkAreaEntity> findAllArea() {
    final String _sql = "SELECT * FROM table_work_area";
    // acquire takes a statement from Room's pool, sized for zero arguments. It must be handed back
    // with release, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indices are found by column name, so the column order of SELECT * does not matter.
      // getColumnIndexOrThrow throws if any of these columns is missing.
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfSortCode = _cursor.getColumnIndexOrThrow("sortCode");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPinyin = _cursor.getColumnIndexOrThrow("pinyin");
      final int _cursorIndexOfZoneName = _cursor.getColumnIndexOrThrow("zoneName");
      final int _cursorIndexOfAreaType = _cursor.getColumnIndexOrThrow("areaType");
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      // getCount presizes the list. With no rows, an empty list is returned, never null.
      final List<WorkAreaEntity> _result = new ArrayList<WorkAreaEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WorkAreaEntity _item;
        _item = new WorkAreaEntity();
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item.setCode(_tmpCode);
        final String _tmpSortCode;
        _tmpSortCode = _cursor.getString(_cursorIndexOfSortCode);
        _item.setSortCode(_tmpSortCode);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpPinyin;
        _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
        _item.setPinyin(_tmpPinyin);
        final String _tmpZoneName;
        _tmpZoneName = _cursor.getString(_cursorIndexOfZoneName);
        _item.setZoneName(_tmpZoneName);
        final String _tmpAreaType;
        _tmpAreaType = _cursor.getString(_cursorIndexOfAreaType);
        _item.setAreaType(_tmpAreaType);
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        _result.add(_item);
      }
      return _result;
    } finally {
      // This runs whether mapping succeeds or throws, so neither the cursor nor the pooled
      // statement is left open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<WorkAreaEntity> findFirstArea() {
    // Only rows whose areaType equals 1 are returned, sorted by sortCode ascending.
    final String _sql = "SELECT * FROM table_work_area WHERE areaType =1 ORDER BY sortCode ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfSortCode = _cursor.getColumnIndexOrThrow("sortCode");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPinyin = _cursor.getColumnIndexOrThrow("pinyin");
      final int _cursorIndexOfZoneName = _cursor.getColumnIndexOrThrow("zoneName");
      final int _cursorIndexOfAreaType = _cursor.getColumnIndexOrThrow("areaType");
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final List<WorkAreaEntity> _result = new ArrayList<WorkAreaEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WorkAreaEntity _item;
        _item = new WorkAreaEntity();
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item.setCode(_tmpCode);
        final String _tmpSortCode;
        _tmpSortCode = _cursor.getString(_cursorIndexOfSortCode);
        _item.setSortCode(_tmpSortCode);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpPinyin;
        _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
        _item.setPinyin(_tmpPinyin);
        final String _tmpZoneName;
        _tmpZoneName = _cursor.getString(_cursorIndexOfZoneName);
        _item.setZoneName(_tmpZoneName);
        final String _tmpAreaType;
        _tmpAreaType = _cursor.getString(_cursorIndexOfAreaType);
        _item.setAreaType(_tmpAreaType);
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
  public List<WorkAreaEntity> findSecondArea(String params) {
    // The argument is joined with '%' in SQL, which makes this a prefix match. For example, params
    // "11" matches areaType-2 rows with sortCode "11", "1101" or "110105". Any '%' or '_' inside
    // params also acts as a wildcard.
    final String _sql = "SELECT * FROM table_work_area WHERE areaType =2 AND sortCode LIKE ? || '%' ORDER BY sortCode ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null params binds NULL. NULL || '%' is NULL, and LIKE NULL matches nothing, so the result
    // is an empty list.
    if (params == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, params);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfSortCode = _cursor.getColumnIndexOrThrow("sortCode");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPinyin = _cursor.getColumnIndexOrThrow("pinyin");
      final int _cursorIndexOfZoneName = _cursor.getColumnIndexOrThrow("zoneName");
      final int _cursorIndexOfAreaType = _cursor.getColumnIndexOrThrow("areaType");
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final List<WorkAreaEntity> _result = new ArrayList<WorkAreaEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WorkAreaEntity _item;
        _item = new WorkAreaEntity();
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item.setCode(_tmpCode);
        final String _tmpSortCode;
        _tmpSortCode = _cursor.getString(_cursorIndexOfSortCode);
        _item.setSortCode(_tmpSortCode);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpPinyin;
        _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
        _item.setPinyin(_tmpPinyin);
        final String _tmpZoneName;
        _tmpZoneName = _cursor.getString(_cursorIndexOfZoneName);
        _item.setZoneName(_tmpZoneName);
        final String _tmpAreaType;
        _tmpAreaType = _cursor.getString(_cursorIndexOfAreaType);
        _item.setAreaType(_tmpAreaType);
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
  public WorkAreaEntity findCityArea(String params) {
    // This uses exact equality on sortCode, unlike the prefix match in findSecondArea.
    final String _sql = "SELECT * FROM table_work_area WHERE areaType =2 AND sortCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With NULL bound, sortCode = NULL is never true, so a null params yields null.
    if (params == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, params);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfSortCode = _cursor.getColumnIndexOrThrow("sortCode");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPinyin = _cursor.getColumnIndexOrThrow("pinyin");
      final int _cursorIndexOfZoneName = _cursor.getColumnIndexOrThrow("zoneName");
      final int _cursorIndexOfAreaType = _cursor.getColumnIndexOrThrow("areaType");
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final WorkAreaEntity _result;
      // moveToFirst is false when no row matched, which gives the null result. If several rows
      // share the code, only the first one returned is mapped, and with no ORDER BY which row that
      // is may vary.
      if(_cursor.moveToFirst()) {
        _result = new WorkAreaEntity();
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _result.setCode(_tmpCode);
        final String _tmpSortCode;
        _tmpSortCode = _cursor.getString(_cursorIndexOfSortCode);
        _result.setSortCode(_tmpSortCode);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpPinyin;
        _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
        _result.setPinyin(_tmpPinyin);
        final String _tmpZoneName;
        _tmpZoneName = _cursor.getString(_cursorIndexOfZoneName);
        _result.setZoneName(_tmpZoneName);
        final String _tmpAreaType;
        _tmpAreaType = _cursor.getString(_cursorIndexOfAreaType);
        _result.setAreaType(_tmpAreaType);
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
  public WorkAreaEntity findThreeArea(String params) {
    // No '%' is appended, so params is the whole LIKE pattern. For example, "110105" matches only
    // that code (ASCII letters compare case-insensitively), while "1101%" would match every code
    // starting with 1101.
    final String _sql = "SELECT * FROM table_work_area WHERE areaType =3 AND sortCode LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (params == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, params);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfSortCode = _cursor.getColumnIndexOrThrow("sortCode");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPinyin = _cursor.getColumnIndexOrThrow("pinyin");
      final int _cursorIndexOfZoneName = _cursor.getColumnIndexOrThrow("zoneName");
      final int _cursorIndexOfAreaType = _cursor.getColumnIndexOrThrow("areaType");
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final WorkAreaEntity _result;
      // As in findCityArea, no match gives null, and among several matches only the first returned
      // is mapped.
      if(_cursor.moveToFirst()) {
        _result = new WorkAreaEntity();
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _result.setCode(_tmpCode);
        final String _tmpSortCode;
        _tmpSortCode = _cursor.getString(_cursorIndexOfSortCode);
        _result.setSortCode(_tmpSortCode);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpPinyin;
        _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
        _result.setPinyin(_tmpPinyin);
        final String _tmpZoneName;
        _tmpZoneName = _cursor.getString(_cursorIndexOfZoneName);
        _result.setZoneName(_tmpZoneName);
        final String _tmpAreaType;
        _tmpAreaType = _cursor.getString(_cursorIndexOfAreaType);
        _result.setAreaType(_tmpAreaType);
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _result.setUid(_tmpUid);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even when mapping throws, as in the
      // other queries.
      _cursor.close();
      _statement.release();
    }
  }
}
