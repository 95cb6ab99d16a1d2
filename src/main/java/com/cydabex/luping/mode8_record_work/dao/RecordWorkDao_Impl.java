/*
 * Stores and reads work records in the T_Road_CustomProjectWorkingRecord table behind the
 * RecordWorkDao interface. Writes go through three adapters built once in the constructor. Each
 * adapter pairs an SQL statement with a bind method that copies entity getters into numbered
 * parameters. insert, insertList, detele and update wrap their adapter call in a transaction on
 * the shared RoomDatabase. Reads bind their filters into a pooled RoomSQLiteQuery and either copy
 * every column of each row into a new RecordWorkEntity or read a single summed value. Every read
 * closes its cursor and releases its query in a finally block.
 */
package com.cydabex.luping.mode8_record_work.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cydabex.luping.mode8_record_work.entity.RecordWorkEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Every read method builds a fresh list and fresh entities per call, so callers may change the
 * returned objects without touching the database until they pass them back to update.
 */
public final class RecordWorkDao_Impl implements RecordWorkDao {
  /**
   * Shared by every method: the writes open transactions on it and the reads query it directly.
   */
  private final RoomDatabase __db;

  /**
   * Writes with INSERT OR ABORT, so a constraint conflict throws instead of replacing or skipping
   * the existing row.
   */
  private final EntityInsertionAdapter __insertionAdapterOfRecordWorkEntity;

  /**
   * Deletes by SysNo alone; every other field of the entity passed in is ignored.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfRecordWorkEntity;

  /**
   * Rewrites all seventeen columns of the row whose SysNo equals the entity's SysNo.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfRecordWorkEntity;

  /**
   * Builds the three write adapters once, each bound to the same database, so later calls reuse
   * the adapter's statement instead of rebuilding the SQL text.
   */
  public RecordWorkDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter takes its SQL from createQuery and calls bind once for each entity before
    // executing the statement.
    this.__insertionAdapterOfRecordWorkEntity = new EntityInsertionAdapter<RecordWorkEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL instead of a SysNo of 0, so an entity whose key was left at 0
        // is inserted without an explicit key value. A nonzero SysNo is inserted as given and
        // aborts if it clashes with an existing row. The 17 placeholders follow the column list,
        // and bind must fill them in the same order.
        return "INSERT OR ABORT INTO `T_Road_CustomProjectWorkingRecord`(`SysNo`,`UserNo`,`CustomProjectNo`,`BizDate`,`Qty`,`OverTime`,`Money`,`DayTime`,`Price`,`Unit`,`OverTimePrice`,`RecordType`,`Remark`,`CommonStatus`,`InDate`,`EditDate`,`PhotoJson`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecordWorkEntity value) {
        // Positions are 1-based and must line up with the column list in createQuery: 1 is SysNo,
        // 4 is BizDate, 17 is PhotoJson. Reordering either side silently stores values in the
        // wrong columns.
        stmt.bindLong(1, value.getSysNo());
        stmt.bindLong(2, value.getUserNo());
        stmt.bindLong(3, value.getCustomProjectNo());
        // The four text fields (BizDate, Unit, Remark, PhotoJson) are checked for null because
        // bindString does not accept null. A null field is stored as SQL NULL, while the numeric
        // fields are bound without a check.
        if (value.getBizDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBizDate());
        }
        stmt.bindDouble(5, value.getQty());
        stmt.bindDouble(6, value.getOverTime());
        stmt.bindDouble(7, value.getMoney());
        stmt.bindDouble(8, value.getDayTime());
        stmt.bindDouble(9, value.getPrice());
        if (value.getUnit() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUnit());
        }
        stmt.bindDouble(11, value.getOverTimePrice());
        // RecordType is stored as an integer; getBaoGong later filters on this column.
        stmt.bindLong(12, value.getRecordType());
        if (value.getRemark() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getRemark());
        }
        stmt.bindLong(14, value.getCommonStatus());
        // InDate and EditDate are bound as longs and read back with getLong, so their full 64-bit
        // range survives the round trip.
        stmt.bindLong(15, value.getInDate());
        stmt.bindLong(16, value.getEditDate());
        if (value.getPhotoJson() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPhotoJson());
        }
      }
    };
    // The delete adapter needs only the key, so its bind fills a single placeholder.
    this.__deletionAdapterOfRecordWorkEntity = new EntityDeletionOrUpdateAdapter<RecordWorkEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `T_Road_CustomProjectWorkingRecord` WHERE `SysNo` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecordWorkEntity value) {
        // If no row has this SysNo, the statement deletes nothing and raises no error.
        stmt.bindLong(1, value.getSysNo());
      }
    };
    // The update adapter repeats the insert's seventeen bindings and then adds the key for the
    // WHERE clause.
    this.__updateAdapterOfRecordWorkEntity = new EntityDeletionOrUpdateAdapter<RecordWorkEntity>(__db) {
      @Override
      public String createQuery() {
        // SysNo is both set and matched, and both placeholders receive the entity's own SysNo
        // (positions 1 and 18). The key is therefore rewritten to the value it already has and
        // cannot be changed through update. UPDATE OR ABORT makes a constraint failure throw.
        return "UPDATE OR ABORT `T_Road_CustomProjectWorkingRecord` SET `SysNo` = ?,`UserNo` = ?,`CustomProjectNo` = ?,`BizDate` = ?,`Qty` = ?,`OverTime` = ?,`Money` = ?,`DayTime` = ?,`Price` = ?,`Unit` = ?,`OverTimePrice` = ?,`RecordType` = ?,`Remark` = ?,`CommonStatus` = ?,`InDate` = ?,`EditDate` = ?,`PhotoJson` = ? WHERE `SysNo` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecordWorkEntity value) {
        stmt.bindLong(1, value.getSysNo());
        stmt.bindLong(2, value.getUserNo());
        stmt.bindLong(3, value.getCustomProjectNo());
        if (value.getBizDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBizDate());
        }
        stmt.bindDouble(5, value.getQty());
        stmt.bindDouble(6, value.getOverTime());
        stmt.bindDouble(7, value.getMoney());
        stmt.bindDouble(8, value.getDayTime());
        stmt.bindDouble(9, value.getPrice());
        if (value.getUnit() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUnit());
        }
        stmt.bindDouble(11, value.getOverTimePrice());
        stmt.bindLong(12, value.getRecordType());
        if (value.getRemark() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getRemark());
        }
        stmt.bindLong(14, value.getCommonStatus());
        stmt.bindLong(15, value.getInDate());
        stmt.bindLong(16, value.getEditDate());
        if (value.getPhotoJson() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPhotoJson());
        }
        // Position 18 is the WHERE key. An entity whose SysNo matches no row updates nothing,
        // without an error.
        stmt.bindLong(18, value.getSysNo());
      }
    };
  }

  /**
   * Inserts one entity inside its own transaction.
   */
  @Override
  public void insert(RecordWorkEntity records) {
    // endTransaction in the finally block commits only if setTransactionSuccessful has run. An
    // exception from the insert skips that call, so the transaction rolls back and the exception
    // reaches the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecordWorkEntity.insert(records);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts the whole list as one unit.
   */
  @Override
  public void insertList(List<RecordWorkEntity> records) {
    __db.beginTransaction();
    try {
      // All entities go in within one transaction, so a conflict on, say, the third entity also
      // rolls back the first two. An empty list opens and commits an empty transaction.
      __insertionAdapterOfRecordWorkEntity.insert(records);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row keyed by the entity's SysNo, using the same transaction pattern as insert.
   */
  @Override
  public void detele(RecordWorkEntity recordWorkEntity) {
    __db.beginTransaction();
    try {
      // If the delete throws, setTransactionSuccessful is skipped and nothing is removed.
      __deletionAdapterOfRecordWorkEntity.handle(recordWorkEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the stored row with the entity's current field values, matched on SysNo.
   */
  @Override
  public void update(RecordWorkEntity recordWorkEntity) {
    __db.beginTransaction();
    try {
      // A failure here likewise leaves the old row in place, because the transaction is not marked
      // successful.
      __updateAdapterOfRecordWorkEntity.handle(recordWorkEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Loads every record of one user.
   */
  @Override
  public List<RecordWorkEntity> getAll(int userNo) {
    // There is no ORDER BY, so rows come back in whatever order SQLite returns them.
    final String _sql = "SELECT * FROM T_Road_CustomProjectWorkingRecord WHERE UserNo = ?";
    // acquire takes a query object from Room's pool, sized here for one argument. The finally
    // block releases it back to the pool after the cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userNo);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name, before the loop. getColumnIndexOrThrow throws
      // if the table lacks one of these columns, so a schema that drifts from the entity fails
      // here rather than yielding half-filled entities.
      final int _cursorIndexOfSysNo = _cursor.getColumnIndexOrThrow("SysNo");
      final int _cursorIndexOfUserNo = _cursor.getColumnIndexOrThrow("UserNo");
      final int _cursorIndexOfCustomProjectNo = _cursor.getColumnIndexOrThrow("CustomProjectNo");
      final int _cursorIndexOfBizDate = _cursor.getColumnIndexOrThrow("BizDate");
      final int _cursorIndexOfQty = _cursor.getColumnIndexOrThrow("Qty");
      final int _cursorIndexOfOverTime = _cursor.getColumnIndexOrThrow("OverTime");
      final int _cursorIndexOfMoney = _cursor.getColumnIndexOrThrow("Money");
      final int _cursorIndexOfDayTime = _cursor.getColumnIndexOrThrow("DayTime");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("Price");
      final int _cursorIndexOfUnit = _cursor.getColumnIndexOrThrow("Unit");
      final int _cursorIndexOfOverTimePrice = _cursor.getColumnIndexOrThrow("OverTimePrice");
      final int _cursorIndexOfRecordType = _cursor.getColumnIndexOrThrow("RecordType");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("Remark");
      final int _cursorIndexOfCommonStatus = _cursor.getColumnIndexOrThrow("CommonStatus");
      final int _cursorIndexOfInDate = _cursor.getColumnIndexOrThrow("InDate");
      final int _cursorIndexOfEditDate = _cursor.getColumnIndexOrThrow("EditDate");
      final int _cursorIndexOfPhotoJson = _cursor.getColumnIndexOrThrow("PhotoJson");
      // The list is sized to the row count. With no matching rows the method returns an empty
      // list, never null.
      final List<RecordWorkEntity> _result = new ArrayList<RecordWorkEntity>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row exactly once and stops
      // after the last.
      while(_cursor.moveToNext()) {
        final RecordWorkEntity _item;
        _item = new RecordWorkEntity();
        final int _tmpSysNo;
        // Each row is copied column by column into a new entity through its setters. SysNo,
        // UserNo, CustomProjectNo, RecordType and CommonStatus are read as int, the quantity, time
        // and money columns as double, and InDate and EditDate as long.
        _tmpSysNo = _cursor.getInt(_cursorIndexOfSysNo);
        _item.setSysNo(_tmpSysNo);
        final int _tmpUserNo;
        _tmpUserNo = _cursor.getInt(_cursorIndexOfUserNo);
        _item.setUserNo(_tmpUserNo);
        final int _tmpCustomProjectNo;
        _tmpCustomProjectNo = _cursor.getInt(_cursorIndexOfCustomProjectNo);
        _item.setCustomProjectNo(_tmpCustomProjectNo);
        final String _tmpBizDate;
        _tmpBizDate = _cursor.getString(_cursorIndexOfBizDate);
        _item.setBizDate(_tmpBizDate);
        final double _tmpQty;
        _tmpQty = _cursor.getDouble(_cursorIndexOfQty);
        _item.setQty(_tmpQty);
        final double _tmpOverTime;
        _tmpOverTime = _cursor.getDouble(_cursorIndexOfOverTime);
        _item.setOverTime(_tmpOverTime);
        final double _tmpMoney;
        _tmpMoney = _cursor.getDouble(_cursorIndexOfMoney);
        _item.setMoney(_tmpMoney);
        final double _tmpDayTime;
        _tmpDayTime = _cursor.getDouble(_cursorIndexOfDayTime);
        _item.setDayTime(_tmpDayTime);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final String _tmpUnit;
        _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        _item.setUnit(_tmpUnit);
        final double _tmpOverTimePrice;
        _tmpOverTimePrice = _cursor.getDouble(_cursorIndexOfOverTimePrice);
        _item.setOverTimePrice(_tmpOverTimePrice);
        final int _tmpRecordType;
        _tmpRecordType = _cursor.getInt(_cursorIndexOfRecordType);
        _item.setRecordType(_tmpRecordType);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _item.setRemark(_tmpRemark);
        final int _tmpCommonStatus;
        _tmpCommonStatus = _cursor.getInt(_cursorIndexOfCommonStatus);
        _item.setCommonStatus(_tmpCommonStatus);
        final long _tmpInDate;
        _tmpInDate = _cursor.getLong(_cursorIndexOfInDate);
        _item.setInDate(_tmpInDate);
        final long _tmpEditDate;
        _tmpEditDate = _cursor.getLong(_cursorIndexOfEditDate);
        _item.setEditDate(_tmpEditDate);
        final String _tmpPhotoJson;
        _tmpPhotoJson = _cursor.getString(_cursorIndexOfPhotoJson);
        _item.setPhotoJson(_tmpPhotoJson);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query also happen when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same row mapping as getAll, narrowed to one custom project of the user. It returns every
   * matching record, not just one.
   */
  @Override
  public List<RecordWorkEntity> getOneOfProject(int userNo, int customProjectNo) {
    // Both filters must match; a user with no rows in that project gets an empty list.
    final String _sql = "SELECT * FROM T_Road_CustomProjectWorkingRecord WHERE UserNo = ? AND CustomProjectNo = ?";
    // Two placeholders, so the pooled query is acquired with room for two arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userNo);
    // Arguments are bound in the order their placeholders appear in the SQL.
    _argIndex = 2;
    _statement.bindLong(_argIndex, customProjectNo);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSysNo = _cursor.getColumnIndexOrThrow("SysNo");
      final int _cursorIndexOfUserNo = _cursor.getColumnIndexOrThrow("UserNo");
      final int _cursorIndexOfCustomProjectNo = _cursor.getColumnIndexOrThrow("CustomProjectNo");
      final int _cursorIndexOfBizDate = _cursor.getColumnIndexOrThrow("BizDate");
      final int _cursorIndexOfQty = _cursor.getColumnIndexOrThrow("Qty");
      final int _cursorIndexOfOverTime = _cursor.getColumnIndexOrThrow("OverTime");
      final int _cursorIndexOfMoney = _cursor.getColumnIndexOrThrow("Money");
      final int _cursorIndexOfDayTime = _cursor.getColumnIndexOrThrow("DayTime");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("Price");
      final int _cursorIndexOfUnit = _cursor.getColumnIndexOrThrow("Unit");
      final int _cursorIndexOfOverTimePrice = _cursor.getColumnIndexOrThrow("OverTimePrice");
      final int _cursorIndexOfRecordType = _cursor.getColumnIndexOrThrow("RecordType");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("Remark");
      final int _cursorIndexOfCommonStatus = _cursor.getColumnIndexOrThrow("CommonStatus");
      final int _cursorIndexOfInDate = _cursor.getColumnIndexOrThrow("InDate");
      final int _cursorIndexOfEditDate = _cursor.getColumnIndexOrThrow("EditDate");
      final int _cursorIndexOfPhotoJson = _cursor.getColumnIndexOrThrow("PhotoJson");
      final List<RecordWorkEntity> _result = new ArrayList<RecordWorkEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecordWorkEntity _item;
        _item = new RecordWorkEntity();
        final int _tmpSysNo;
        _tmpSysNo = _cursor.getInt(_cursorIndexOfSysNo);
        _item.setSysNo(_tmpSysNo);
        final int _tmpUserNo;
        _tmpUserNo = _cursor.getInt(_cursorIndexOfUserNo);
        _item.setUserNo(_tmpUserNo);
        final int _tmpCustomProjectNo;
        _tmpCustomProjectNo = _cursor.getInt(_cursorIndexOfCustomProjectNo);
        _item.setCustomProjectNo(_tmpCustomProjectNo);
        final String _tmpBizDate;
        _tmpBizDate = _cursor.getString(_cursorIndexOfBizDate);
        _item.setBizDate(_tmpBizDate);
        final double _tmpQty;
        _tmpQty = _cursor.getDouble(_cursorIndexOfQty);
        _item.setQty(_tmpQty);
        final double _tmpOverTime;
        _tmpOverTime = _cursor.getDouble(_cursorIndexOfOverTime);
        _item.setOverTime(_tmpOverTime);
        final double _tmpMoney;
        _tmpMoney = _cursor.getDouble(_cursorIndexOfMoney);
        _item.setMoney(_tmpMoney);
        final double _tmpDayTime;
        _tmpDayTime = _cursor.getDouble(_cursorIndexOfDayTime);
        _item.setDayTime(_tmpDayTime);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final String _tmpUnit;
        _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        _item.setUnit(_tmpUnit);
        final double _tmpOverTimePrice;
        _tmpOverTimePrice = _cursor.getDouble(_cursorIndexOfOverTimePrice);
        _item.setOverTimePrice(_tmpOverTimePrice);
        final int _tmpRecordType;
        _tmpRecordType = _cursor.getInt(_cursorIndexOfRecordType);
        _item.setRecordType(_tmpRecordType);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _item.setRemark(_tmpRemark);
        final int _tmpCommonStatus;
        _tmpCommonStatus = _cursor.getInt(_cursorIndexOfCommonStatus);
        _item.setCommonStatus(_tmpCommonStatus);
        final long _tmpInDate;
        _tmpInDate = _cursor.getLong(_cursorIndexOfInDate);
        _item.setInDate(_tmpInDate);
        final long _tmpEditDate;
        _tmpEditDate = _cursor.getLong(_cursorIndexOfEditDate);
        _item.setEditDate(_tmpEditDate);
        final String _tmpPhotoJson;
        _tmpPhotoJson = _cursor.getString(_cursorIndexOfPhotoJson);
        _item.setPhotoJson(_tmpPhotoJson);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds the user's project records whose BizDate matches a pattern.
   */
  @Override
  public List<RecordWorkEntity> getOne(int userNo, int customProjectNo, String bisDate) {
    // BizDate is compared with LIKE, so bisDate acts as a pattern: % matches any run of characters
    // and _ matches one character. Without wildcards the whole string must match, and SQLite's
    // LIKE ignores ASCII case by default. A null bisDate makes LIKE yield NULL for every row, so
    // the list comes back empty.
    final String _sql = "SELECT * FROM T_Road_CustomProjectWorkingRecord WHERE UserNo = ? AND BizDate LIKE ? AND CustomProjectNo = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userNo);
    // The second placeholder is the BizDate pattern, not customProjectNo. Binding follows the
    // placeholder order in the SQL, which differs from the method's parameter order.
    _argIndex = 2;
    if (bisDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bisDate);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, customProjectNo);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSysNo = _cursor.getColumnIndexOrThrow("SysNo");
      final int _cursorIndexOfUserNo = _cursor.getColumnIndexOrThrow("UserNo");
      final int _cursorIndexOfCustomProjectNo = _cursor.getColumnIndexOrThrow("CustomProjectNo");
      final int _cursorIndexOfBizDate = _cursor.getColumnIndexOrThrow("BizDate");
      final int _cursorIndexOfQty = _cursor.getColumnIndexOrThrow("Qty");
      final int _cursorIndexOfOverTime = _cursor.getColumnIndexOrThrow("OverTime");
      final int _cursorIndexOfMoney = _cursor.getColumnIndexOrThrow("Money");
      final int _cursorIndexOfDayTime = _cursor.getColumnIndexOrThrow("DayTime");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("Price");
      final int _cursorIndexOfUnit = _cursor.getColumnIndexOrThrow("Unit");
      final int _cursorIndexOfOverTimePrice = _cursor.getColumnIndexOrThrow("OverTimePrice");
      final int _cursorIndexOfRecordType = _cursor.getColumnIndexOrThrow("RecordType");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("Remark");
      final int _cursorIndexOfCommonStatus = _cursor.getColumnIndexOrThrow("CommonStatus");
      final int _cursorIndexOfInDate = _cursor.getColumnIndexOrThrow("InDate");
      final int _cursorIndexOfEditDate = _cursor.getColumnIndexOrThrow("EditDate");
      final int _cursorIndexOfPhotoJson = _cursor.getColumnIndexOrThrow("PhotoJson");
      final List<RecordWorkEntity> _result = new ArrayList<RecordWorkEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecordWorkEntity _item;
        _item = new RecordWorkEntity();
        final int _tmpSysNo;
        _tmpSysNo = _cursor.getInt(_cursorIndexOfSysNo);
        _item.setSysNo(_tmpSysNo);
        final int _tmpUserNo;
        _tmpUserNo = _cursor.getInt(_cursorIndexOfUserNo);
        _item.setUserNo(_tmpUserNo);
        final int _tmpCustomProjectNo;
        _tmpCustomProjectNo = _cursor.getInt(_cursorIndexOfCustomProjectNo);
        _item.setCustomProjectNo(_tmpCustomProjectNo);
        final String _tmpBizDate;
        _tmpBizDate = _cursor.getString(_cursorIndexOfBizDate);
        _item.setBizDate(_tmpBizDate);
        final double _tmpQty;
        _tmpQty = _cursor.getDouble(_cursorIndexOfQty);
        _item.setQty(_tmpQty);
        final double _tmpOverTime;
        _tmpOverTime = _cursor.getDouble(_cursorIndexOfOverTime);
        _item.setOverTime(_tmpOverTime);
        final double _tmpMoney;
        _tmpMoney = _cursor.getDouble(_cursorIndexOfMoney);
        _item.setMoney(_tmpMoney);
        final double _tmpDayTime;
        _tmpDayTime = _cursor.getDouble(_cursorIndexOfDayTime);
        _item.setDayTime(_tmpDayTime);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final String _tmpUnit;
        _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        _item.setUnit(_tmpUnit);
        final double _tmpOverTimePrice;
        _tmpOverTimePrice = _cursor.getDouble(_cursorIndexOfOverTimePrice);
        _item.setOverTimePrice(_tmpOverTimePrice);
        final int _tmpRecordType;
        _tmpRecordType = _cursor.getInt(_cursorIndexOfRecordType);
        _item.setRecordType(_tmpRecordType);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _item.setRemark(_tmpRemark);
        final int _tmpCommonStatus;
        _tmpCommonStatus = _cursor.getInt(_cursorIndexOfCommonStatus);
        _item.setCommonStatus(_tmpCommonStatus);
        final long _tmpInDate;
        _tmpInDate = _cursor.getLong(_cursorIndexOfInDate);
        _item.setInDate(_tmpInDate);
        final long _tmpEditDate;
        _tmpEditDate = _cursor.getLong(_cursorIndexOfEditDate);
        _item.setEditDate(_tmpEditDate);
        final String _tmpPhotoJson;
        _tmpPhotoJson = _cursor.getString(_cursorIndexOfPhotoJson);
        _item.setPhotoJson(_tmpPhotoJson);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Totals Money for one user and project over a BizDate range.
   */
  @Override
  public double getMonthData(int userNo, int projectNo, String firstDate, String lastDate) {
    // BETWEEN includes both bounds and compares BizDate as text, so the range behaves like a date
    // range only when stored values and bounds share one fixed-width, zero-padded format. For
    // example, the text "10" sorts before "9", so unpadded numbers would fall outside the intended
    // range.
    final String _sql = "SELECT  sum(Money) FROM T_Road_CustomProjectWorkingRecord WHERE UserNo =? AND CustomProjectNo = ? AND BizDate BETWEEN ? and ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userNo);
    _argIndex = 2;
    _statement.bindLong(_argIndex, projectNo);
    _argIndex = 3;
    if (firstDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, firstDate);
    }
    _argIndex = 4;
    if (lastDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lastDate);
    }
    // sum() is an aggregate, so the cursor holds one row even when no record matches; the value in
    // that row is then SQL NULL. A null firstDate or lastDate makes BETWEEN yield NULL for every
    // row, which gives the same empty total.
    final Cursor _cursor = __db.query(_statement);
    try {
      final double _result;
      // Only column 0 exists here: the single sum.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getDouble(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists the records behind getMonthData's total.
   */
  @Override
  public List<RecordWorkEntity> getMonthListData(int userNo, int projectNo, String firstDate,
      String lastDate) {
    // Uses the same filter and bind order as getMonthData, so adding up getMoney over this list
    // gives that method's total, apart from floating-point rounding order.
    final String _sql = "SELECT  * FROM T_Road_CustomProjectWorkingRecord WHERE UserNo =? AND CustomProjectNo = ? AND BizDate BETWEEN ? and ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userNo);
    _argIndex = 2;
    _statement.bindLong(_argIndex, projectNo);
    _argIndex = 3;
    if (firstDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, firstDate);
    }
    _argIndex = 4;
    if (lastDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lastDate);
    }
    // The query runs with all four bound arguments; the row mapping below is the same as in
    // getAll.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column lookups happen once per call, so a missing column throws before any entity is
      // built.
      final int _cursorIndexOfSysNo = _cursor.getColumnIndexOrThrow("SysNo");
      final int _cursorIndexOfUserNo = _cursor.getColumnIndexOrThrow("UserNo");
      final int _cursorIndexOfCustomProjectNo = _cursor.getColumnIndexOrThrow("CustomProjectNo");
      final int _cursorIndexOfBizDate = _cursor.getColumnIndexOrThrow("BizDate");
      final int _cursorIndexOfQty = _cursor.getColumnIndexOrThrow("Qty");
      final int _cursorIndexOfOverTime = _cursor.getColumnIndexOrThrow("OverTime");
      final int _cursorIndexOfMoney = _cursor.getColumnIndexOrThrow("Money");
      final int _cursorIndexOfDayTime = _cursor.getColumnIndexOrThrow("DayTime");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("Price");
      final int _cursorIndexOfUnit = _cursor.getColumnIndexOrThrow("Unit");
      final int _cursorIndexOfOverTimePrice = _cursor.getColumnIndexOrThrow("OverTimePrice");
      final int _cursorIndexOfRecordType = _cursor.getColumnIndexOrThrow("RecordType");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("Remark");
      final int _cursorIndexOfCommonStatus = _cursor.getColumnIndexOrThrow("CommonStatus");
      final int _cursorIndexOfInDate = _cursor.getColumnIndexOrThrow("InDate");
      final int _cursorIndexOfEditDate = _cursor.getColumnIndexOrThrow("EditDate");
      final int _cursorIndexOfPhotoJson = _cursor.getColumnIndexOrThrow("PhotoJson");
      final List<RecordWorkEntity> _result = new ArrayList<RecordWorkEntity>(_cursor.getCount());
      // With a null bound, or with firstDate sorting after lastDate, BETWEEN matches nothing and
      // the loop never runs.
      while(_cursor.moveToNext()) {
        final RecordWorkEntity _item;
        _item = new RecordWorkEntity();
        final int _tmpSysNo;
        _tmpSysNo = _cursor.getInt(_cursorIndexOfSysNo);
        _item.setSysNo(_tmpSysNo);
        final int _tmpUserNo;
        _tmpUserNo = _cursor.getInt(_cursorIndexOfUserNo);
        _item.setUserNo(_tmpUserNo);
        final int _tmpCustomProjectNo;
        _tmpCustomProjectNo = _cursor.getInt(_cursorIndexOfCustomProjectNo);
        _item.setCustomProjectNo(_tmpCustomProjectNo);
        final String _tmpBizDate;
        _tmpBizDate = _cursor.getString(_cursorIndexOfBizDate);
        _item.setBizDate(_tmpBizDate);
        final double _tmpQty;
        _tmpQty = _cursor.getDouble(_cursorIndexOfQty);
        _item.setQty(_tmpQty);
        final double _tmpOverTime;
        _tmpOverTime = _cursor.getDouble(_cursorIndexOfOverTime);
        _item.setOverTime(_tmpOverTime);
        final double _tmpMoney;
        _tmpMoney = _cursor.getDouble(_cursorIndexOfMoney);
        _item.setMoney(_tmpMoney);
        final double _tmpDayTime;
        _tmpDayTime = _cursor.getDouble(_cursorIndexOfDayTime);
        _item.setDayTime(_tmpDayTime);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final String _tmpUnit;
        _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        _item.setUnit(_tmpUnit);
        final double _tmpOverTimePrice;
        _tmpOverTimePrice = _cursor.getDouble(_cursorIndexOfOverTimePrice);
        _item.setOverTimePrice(_tmpOverTimePrice);
        final int _tmpRecordType;
        _tmpRecordType = _cursor.getInt(_cursorIndexOfRecordType);
        _item.setRecordType(_tmpRecordType);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _item.setRemark(_tmpRemark);
        final int _tmpCommonStatus;
        _tmpCommonStatus = _cursor.getInt(_cursorIndexOfCommonStatus);
        _item.setCommonStatus(_tmpCommonStatus);
        final long _tmpInDate;
        _tmpInDate = _cursor.getLong(_cursorIndexOfInDate);
        _item.setInDate(_tmpInDate);
        final long _tmpEditDate;
        _tmpEditDate = _cursor.getLong(_cursorIndexOfEditDate);
        _item.setEditDate(_tmpEditDate);
        final String _tmpPhotoJson;
        _tmpPhotoJson = _cursor.getString(_cursorIndexOfPhotoJson);
        _item.setPhotoJson(_tmpPhotoJson);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Totals Qty for one user and project, counting only records with RecordType 2.
   */
  @Override
  public double getBaoGong(int userNo, int projectNo) {
    // This sums Qty, not Money, and has no date bounds. RecordType==2 is SQLite's equality
    // operator, the same as =.
    final String _sql = "SELECT  sum(Qty) FROM T_Road_CustomProjectWorkingRecord WHERE UserNo =? AND CustomProjectNo = ? AND RecordType==2 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userNo);
    _argIndex = 2;
    _statement.bindLong(_argIndex, projectNo);
    final Cursor _cursor = __db.query(_statement);
    try {
      final double _result;
      // As in getMonthData, the aggregate always yields one row, so the 0 fallback covers only a
      // cursor that has no row at all.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getDouble(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
