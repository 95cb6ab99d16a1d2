/*
 * Implements RecordYuzhiDao on one RoomDatabase, mapping RecordYuzhiEntity objects to and from
 * rows of table T_Road_CustomProjectConst. Writes go through three statement adapters built once
 * in the constructor. Each write method runs its adapter inside its own transaction, so an
 * exception leaves nothing half-written. Reads bind their arguments into a pooled RoomSQLiteQuery,
 * copy every cursor row into a new entity field by field, and then close the cursor and release
 * the statement in finally. Rows are keyed by SysNo, most queries filter on UserNo and
 * CustomProjectNo, and two methods return sum(Money) instead of rows.
 */
package com.cydabex.luping.mode8_record_work.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cydabex.luping.mode8_record_work.entity.RecordYuzhiEntity;

import java.util.ArrayList;
import java.util.List;

public final class RecordYuzhiDao_Impl implements RecordYuzhiDao {
  /**
   * Shared by every adapter and query: write methods open and end transactions on it, and read
   * methods run their cursor queries through it.
   */
  private final RoomDatabase __db;

  /**
   * Holds one INSERT statement that is reused for every insert call and rebound for each entity.
   */
  private final EntityInsertionAdapter<RecordYuzhiEntity> __insertionAdapterOfRecordYuzhiEntity;

  /**
   * Deletes by SysNo only; it needs no other field of the entity.
   */
  private final EntityDeletionOrUpdateAdapter<RecordYuzhiEntity> __deletionAdapterOfRecordYuzhiEntity;

  /**
   * Rewrites all eleven columns of the row whose SysNo equals the entity's SysNo.
   */
  private final EntityDeletionOrUpdateAdapter<RecordYuzhiEntity> __updateAdapterOfRecordYuzhiEntity;

  public RecordYuzhiDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecordYuzhiEntity = new EntityInsertionAdapter<RecordYuzhiEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a SysNo of 0 into NULL, so an entity whose key was never set is inserted
        // without claiming key 0 and the table's own rules decide the key. OR ABORT makes a
        // constraint conflict throw instead of replacing the existing row.
        return "INSERT OR ABORT INTO `T_Road_CustomProjectConst`(`SysNo`,`UserNo`,`CustomProjectNo`,`BizDate`,`Money`,`Remark`,`ConstType`,`CommonStatus`,`InDate`,`EditDate`,`PhotoJson`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecordYuzhiEntity value) {
        // Placeholder numbers follow the column list in the INSERT text, so SysNo is 1 and
        // PhotoJson is 11. Adding or reordering a column means changing both the SQL and these
        // indices.
        stmt.bindLong(1, value.getSysNo());
        stmt.bindLong(2, value.getUserNo());
        stmt.bindLong(3, value.getCustomProjectNo());
        // Only BizDate, Remark and PhotoJson are checked for null, because binding a null String
        // directly is not allowed. The other fields are primitives and are bound as they are.
        if (value.getBizDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBizDate());
        }
        stmt.bindDouble(5, value.getMoney());
        if (value.getRemark() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRemark());
        }
        stmt.bindLong(7, value.getConstType());
        stmt.bindLong(8, value.getCommonStatus());
        stmt.bindLong(9, value.getInDate());
        stmt.bindLong(10, value.getEditDate());
        if (value.getPhotoJson() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPhotoJson());
        }
      }
    };
    this.__deletionAdapterOfRecordYuzhiEntity = new EntityDeletionOrUpdateAdapter<RecordYuzhiEntity>(__db) {
      @Override
      public String createQuery() {
        // An entity whose SysNo matches no row deletes nothing, and no error is raised.
        return "DELETE FROM `T_Road_CustomProjectConst` WHERE `SysNo` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecordYuzhiEntity value) {
        stmt.bindLong(1, value.getSysNo());
      }
    };
    this.__updateAdapterOfRecordYuzhiEntity = new EntityDeletionOrUpdateAdapter<RecordYuzhiEntity>(__db) {
      @Override
      public String createQuery() {
        // SysNo appears in both SET and WHERE, and both take the same value, so the key never
        // changes through this statement.
        return "UPDATE OR ABORT `T_Road_CustomProjectConst` SET `SysNo` = ?,`UserNo` = ?,`CustomProjectNo` = ?,`BizDate` = ?,`Money` = ?,`Remark` = ?,`ConstType` = ?,`CommonStatus` = ?,`InDate` = ?,`EditDate` = ?,`PhotoJson` = ? WHERE `SysNo` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecordYuzhiEntity value) {
        // Parameters 1 to 11 match the SET list in order, using the same null handling as the
        // insert bind.
        stmt.bindLong(1, value.getSysNo());
        stmt.bindLong(2, value.getUserNo());
        stmt.bindLong(3, value.getCustomProjectNo());
        if (value.getBizDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBizDate());
        }
        stmt.bindDouble(5, value.getMoney());
        if (value.getRemark() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRemark());
        }
        stmt.bindLong(7, value.getConstType());
        stmt.bindLong(8, value.getCommonStatus());
        stmt.bindLong(9, value.getInDate());
        stmt.bindLong(10, value.getEditDate());
        if (value.getPhotoJson() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPhotoJson());
        }
        // Parameter 12 is the WHERE key. Leaving it out would run the update with an unbound key,
        // which SQLite treats as NULL, so no row would match.
        stmt.bindLong(12, value.getSysNo());
      }
    };
  }

  @Override
  public void insert(RecordYuzhiEntity temp) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
    // the work back. The exception then reaches the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecordYuzhiEntity.insert(temp);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(List<RecordYuzhiEntity> temp) {
    __db.beginTransaction();
    try {
      // The whole list shares one transaction. A conflict on any element aborts the batch and
      // rolls back the rows already inserted for earlier elements.
      __insertionAdapterOfRecordYuzhiEntity.insert(temp);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void detele(RecordYuzhiEntity temp) {
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected, and that count is dropped here. A missing row
      // therefore looks the same to the caller as a successful delete.
      __deletionAdapterOfRecordYuzhiEntity.handle(temp);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(RecordYuzhiEntity temp) {
    __db.beginTransaction();
    try {
      // Updating an entity whose SysNo is not in the table changes nothing and throws nothing.
      __updateAdapterOfRecordYuzhiEntity.handle(temp);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<RecordYuzhiEntity> getAll(int userNo) {
    final String _sql = "SELECT * FROM T_Road_CustomProjectConst WHERE UserNo = ?";
    // The number of arguments passed to acquire must equal the placeholder count in the SQL. The
    // pooled statement must be released after use, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userNo);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop. A missing column throws
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfSysNo = _cursor.getColumnIndexOrThrow("SysNo");
      final int _cursorIndexOfUserNo = _cursor.getColumnIndexOrThrow("UserNo");
      final int _cursorIndexOfCustomProjectNo = _cursor.getColumnIndexOrThrow("CustomProjectNo");
      final int _cursorIndexOfBizDate = _cursor.getColumnIndexOrThrow("BizDate");
      final int _cursorIndexOfMoney = _cursor.getColumnIndexOrThrow("Money");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("Remark");
      final int _cursorIndexOfConstType = _cursor.getColumnIndexOrThrow("ConstType");
      final int _cursorIndexOfCommonStatus = _cursor.getColumnIndexOrThrow("CommonStatus");
      final int _cursorIndexOfInDate = _cursor.getColumnIndexOrThrow("InDate");
      final int _cursorIndexOfEditDate = _cursor.getColumnIndexOrThrow("EditDate");
      final int _cursorIndexOfPhotoJson = _cursor.getColumnIndexOrThrow("PhotoJson");
      // getCount sizes the list up front. An empty result yields an empty list, never null.
      final List<RecordYuzhiEntity> _result = new ArrayList<RecordYuzhiEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecordYuzhiEntity _item;
        _item = new RecordYuzhiEntity();
        // The int columns are read with getInt and InDate and EditDate with getLong. The three
        // text columns can come back null, and then the entity field is left null.
        _item.setSysNo(_cursor.getInt(_cursorIndexOfSysNo));
        _item.setUserNo(_cursor.getInt(_cursorIndexOfUserNo));
        _item.setCustomProjectNo(_cursor.getInt(_cursorIndexOfCustomProjectNo));
        _item.setBizDate(_cursor.getString(_cursorIndexOfBizDate));
        _item.setMoney(_cursor.getDouble(_cursorIndexOfMoney));
        _item.setRemark(_cursor.getString(_cursorIndexOfRemark));
        _item.setConstType(_cursor.getInt(_cursorIndexOfConstType));
        _item.setCommonStatus(_cursor.getInt(_cursorIndexOfCommonStatus));
        _item.setInDate(_cursor.getLong(_cursorIndexOfInDate));
        _item.setEditDate(_cursor.getLong(_cursorIndexOfEditDate));
        _item.setPhotoJson(_cursor.getString(_cursorIndexOfPhotoJson));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both happen on every path,
      // including after an exception thrown while reading a column.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RecordYuzhiEntity> getOneOfProject(int userNo, int projectNo) {
    // Narrows the getAll filter to a single CustomProjectNo. The result can still hold many rows,
    // one for each BizDate entry.
    final String _sql = "SELECT * FROM T_Road_CustomProjectConst WHERE UserNo = ? AND CustomProjectNo = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userNo);
    _argIndex = 2;
    _statement.bindLong(_argIndex, projectNo);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSysNo = _cursor.getColumnIndexOrThrow("SysNo");
      final int _cursorIndexOfUserNo = _cursor.getColumnIndexOrThrow("UserNo");
      final int _cursorIndexOfCustomProjectNo = _cursor.getColumnIndexOrThrow("CustomProjectNo");
      final int _cursorIndexOfBizDate = _cursor.getColumnIndexOrThrow("BizDate");
      final int _cursorIndexOfMoney = _cursor.getColumnIndexOrThrow("Money");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("Remark");
      final int _cursorIndexOfConstType = _cursor.getColumnIndexOrThrow("ConstType");
      final int _cursorIndexOfCommonStatus = _cursor.getColumnIndexOrThrow("CommonStatus");
      final int _cursorIndexOfInDate = _cursor.getColumnIndexOrThrow("InDate");
      final int _cursorIndexOfEditDate = _cursor.getColumnIndexOrThrow("EditDate");
      final int _cursorIndexOfPhotoJson = _cursor.getColumnIndexOrThrow("PhotoJson");
      final List<RecordYuzhiEntity> _result = new ArrayList<RecordYuzhiEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecordYuzhiEntity _item;
        _item = new RecordYuzhiEntity();
        _item.setSysNo(_cursor.getInt(_cursorIndexOfSysNo));
        _item.setUserNo(_cursor.getInt(_cursorIndexOfUserNo));
        _item.setCustomProjectNo(_cursor.getInt(_cursorIndexOfCustomProjectNo));
        _item.setBizDate(_cursor.getString(_cursorIndexOfBizDate));
        _item.setMoney(_cursor.getDouble(_cursorIndexOfMoney));
        _item.setRemark(_cursor.getString(_cursorIndexOfRemark));
        _item.setConstType(_cursor.getInt(_cursorIndexOfConstType));
        _item.setCommonStatus(_cursor.getInt(_cursorIndexOfCommonStatus));
        _item.setInDate(_cursor.getLong(_cursorIndexOfInDate));
        _item.setEditDate(_cursor.getLong(_cursorIndexOfEditDate));
        _item.setPhotoJson(_cursor.getString(_cursorIndexOfPhotoJson));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RecordYuzhiEntity> getOne(int userNo, int projectNo, String date) {
    // BizDate is compared with LIKE, so any % or _ characters in date act as wildcards. A plain
    // string matches only an equal value.
    final String _sql = "SELECT * FROM T_Road_CustomProjectConst WHERE UserNo = ? AND BizDate LIKE ? AND CustomProjectNo = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userNo);
    _argIndex = 2;
    // A null date binds NULL, and BizDate LIKE NULL is never true, so the method returns an empty
    // list.
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, projectNo);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSysNo = _cursor.getColumnIndexOrThrow("SysNo");
      final int _cursorIndexOfUserNo = _cursor.getColumnIndexOrThrow("UserNo");
      final int _cursorIndexOfCustomProjectNo = _cursor.getColumnIndexOrThrow("CustomProjectNo");
      final int _cursorIndexOfBizDate = _cursor.getColumnIndexOrThrow("BizDate");
      final int _cursorIndexOfMoney = _cursor.getColumnIndexOrThrow("Money");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("Remark");
      final int _cursorIndexOfConstType = _cursor.getColumnIndexOrThrow("ConstType");
      final int _cursorIndexOfCommonStatus = _cursor.getColumnIndexOrThrow("CommonStatus");
      final int _cursorIndexOfInDate = _cursor.getColumnIndexOrThrow("InDate");
      final int _cursorIndexOfEditDate = _cursor.getColumnIndexOrThrow("EditDate");
      final int _cursorIndexOfPhotoJson = _cursor.getColumnIndexOrThrow("PhotoJson");
      final List<RecordYuzhiEntity> _result = new ArrayList<RecordYuzhiEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecordYuzhiEntity _item;
        _item = new RecordYuzhiEntity();
        _item.setSysNo(_cursor.getInt(_cursorIndexOfSysNo));
        _item.setUserNo(_cursor.getInt(_cursorIndexOfUserNo));
        _item.setCustomProjectNo(_cursor.getInt(_cursorIndexOfCustomProjectNo));
        _item.setBizDate(_cursor.getString(_cursorIndexOfBizDate));
        _item.setMoney(_cursor.getDouble(_cursorIndexOfMoney));
        _item.setRemark(_cursor.getString(_cursorIndexOfRemark));
        _item.setConstType(_cursor.getInt(_cursorIndexOfConstType));
        _item.setCommonStatus(_cursor.getInt(_cursorIndexOfCommonStatus));
        _item.setInDate(_cursor.getLong(_cursorIndexOfInDate));
        _item.setEditDate(_cursor.getLong(_cursorIndexOfEditDate));
        _item.setPhotoJson(_cursor.getString(_cursorIndexOfPhotoJson));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public double getMonthData(int userNo, int projectNo, String startDate, String endDate) {
    // Both BETWEEN bounds are inclusive. For example, two rows in range with Money 10.5 and 4.5
    // give 15.0.
    final String _sql = "SELECT  sum(Money) FROM T_Road_CustomProjectConst WHERE UserNo =? AND CustomProjectNo = ? AND BizDate BETWEEN ? and ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userNo);
    _argIndex = 2;
    _statement.bindLong(_argIndex, projectNo);
    _argIndex = 3;
    // A null bound makes BETWEEN never true, so no rows take part in the sum.
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    _argIndex = 4;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final double _result;
      // The 0.0 fallback applies only when the cursor has no first row. A sum over no matching
      // rows is SQL NULL, and whatever getDouble yields for NULL is what gets returned.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getDouble(0);
      } else {
        _result = 0.0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public double getAllYuZhi(int userNo, int projectNo) {
    // Sums every matching row without a date filter. For example, Money values 2.0, 3.5 and 1.5
    // give 6.5.
    final String _sql = "SELECT  sum(Money) FROM T_Road_CustomProjectConst WHERE UserNo =? AND CustomProjectNo = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userNo);
    _argIndex = 2;
    _statement.bindLong(_argIndex, projectNo);
    final Cursor _cursor = __db.query(_statement);
    try {
      final double _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getDouble(0);
      } else {
        _result = 0.0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RecordYuzhiEntity> getMonthListData(int userNo, int projectNo, String startDate,
      String endDate) {
    // Selects the same rows that getMonthData sums, so summing the Money of the returned entities
    // gives that method's total.
    final String _sql = "SELECT  * FROM T_Road_CustomProjectConst WHERE UserNo =? AND CustomProjectNo = ? AND BizDate BETWEEN ? and ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userNo);
    _argIndex = 2;
    _statement.bindLong(_argIndex, projectNo);
    _argIndex = 3;
    // Uses the same null-bound rule as getMonthData: a null startDate or endDate produces an empty
    // list.
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    _argIndex = 4;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSysNo = _cursor.getColumnIndexOrThrow("SysNo");
      final int _cursorIndexOfUserNo = _cursor.getColumnIndexOrThrow("UserNo");
      final int _cursorIndexOfCustomProjectNo = _cursor.getColumnIndexOrThrow("CustomProjectNo");
      final int _cursorIndexOfBizDate = _cursor.getColumnIndexOrThrow("BizDate");
      final int _cursorIndexOfMoney = _cursor.getColumnIndexOrThrow("Money");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("Remark");
      final int _cursorIndexOfConstType = _cursor.getColumnIndexOrThrow("ConstType");
      final int _cursorIndexOfCommonStatus = _cursor.getColumnIndexOrThrow("CommonStatus");
      final int _cursorIndexOfInDate = _cursor.getColumnIndexOrThrow("InDate");
      final int _cursorIndexOfEditDate = _cursor.getColumnIndexOrThrow("EditDate");
      final int _cursorIndexOfPhotoJson = _cursor.getColumnIndexOrThrow("PhotoJson");
      // The mapping loop below is identical in all four list queries. A new entity column has to
      // be added to each of them as well as to both bind methods.
      final List<RecordYuzhiEntity> _result = new ArrayList<RecordYuzhiEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecordYuzhiEntity _item;
        _item = new RecordYuzhiEntity();
        _item.setSysNo(_cursor.getInt(_cursorIndexOfSysNo));
        _item.setUserNo(_cursor.getInt(_cursorIndexOfUserNo));
        _item.setCustomProjectNo(_cursor.getInt(_cursorIndexOfCustomProjectNo));
        _item.setBizDate(_cursor.getString(_cursorIndexOfBizDate));
        _item.setMoney(_cursor.getDouble(_cursorIndexOfMoney));
        _item.setRemark(_cursor.getString(_cursorIndexOfRemark));
        _item.setConstType(_cursor.getInt(_cursorIndexOfConstType));
        _item.setCommonStatus(_cursor.getInt(_cursorIndexOfCommonStatus));
        _item.setInDate(_cursor.getLong(_cursorIndexOfInDate));
        _item.setEditDate(_cursor.getLong(_cursorIndexOfEditDate));
        _item.setPhotoJson(_cursor.getString(_cursorIndexOfPhotoJson));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
