/*
 * Implements the phone-contact DAO on a RoomDatabase. One insert statement and one delete-by-uid
 * statement are built once in the constructor and reused by every write. Each write method runs
 * inside its own transaction, and getAll maps each cursor row back to an entity. Values are bound
 * by position in the column order avatarUrl, name, uid, phoneNum, isAdd, while reading looks
 * columns up by name, so it does not depend on that order.
 */
package com.cydabex.luping.mode2_im_news.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cydabex.luping.mode2_im_news.entity.PhoneDbEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class PhoneDbDao_Impl implements PhoneDbDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfPhoneDbEntity;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPhoneDbEntity;

  public PhoneDbDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPhoneDbEntity = new EntityInsertionAdapter<PhoneDbEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL when the bound uid is 0: an entity with uid 0 binds 0 and the
        // column receives NULL, while uid 7 is stored as 7.
        return "INSERT OR ABORT INTO `table_phoneMail`(`avatarUrl`,`name`,`uid`,`phoneNum`,`isAdd`) VALUES (?,?,nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhoneDbEntity value) {
        // Null strings must go through bindNull; each index matches the position of a ? in the
        // insert query.
        if (value.getAvatarUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAvatarUrl());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getUid());
        if (value.getPhoneNum() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPhoneNum());
        }
        final int _tmp;
        // The boolean is stored as an integer, 1 for true and 0 for false.
        _tmp = value.isAdd() ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    this.__deletionAdapterOfPhoneDbEntity = new EntityDeletionOrUpdateAdapter<PhoneDbEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `table_phoneMail` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhoneDbEntity value) {
        // Only uid is bound, so the delete matches on uid alone and ignores the entity's other
        // fields.
        stmt.bindLong(1, value.getUid());
      }
    };
  }

  @Override
  public void insertEntity(PhoneDbEntity entities) {
    // The insert commits only if setTransactionSuccessful runs; if insert throws, endTransaction
    // in finally rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPhoneDbEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(List<PhoneDbEntity> list) {
    __db.beginTransaction();
    try {
      // The whole list shares one transaction, so a conflict on any row throws and rolls back
      // every row of this call.
      __insertionAdapterOfPhoneDbEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void DeteleEntity(PhoneDbEntity entities) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfPhoneDbEntity.handle(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void DeteleList(List<PhoneDbEntity> list) {
    __db.beginTransaction();
    try {
      // Deletes each entity by uid inside one transaction; an entity whose uid matches no row
      // simply removes nothing.
      __deletionAdapterOfPhoneDbEntity.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<PhoneDbEntity> getAll() {
    final String _sql = "SELECT * FROM table_phoneMail";
    // The query has no bind arguments; the pooled statement is released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow throws if a column is missing, so a schema that lacks any of these
      // five columns fails here before any row is read.
      final int _cursorIndexOfAvatarUrl = _cursor.getColumnIndexOrThrow("avatarUrl");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfPhoneNum = _cursor.getColumnIndexOrThrow("phoneNum");
      final int _cursorIndexOfIsAdd = _cursor.getColumnIndexOrThrow("isAdd");
      // Sized to the cursor's row count so the list does not need to grow while rows are added.
      final List<PhoneDbEntity> _result = new ArrayList<PhoneDbEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PhoneDbEntity _item;
        _item = new PhoneDbEntity();
        final String _tmpAvatarUrl;
        _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        _item.setAvatarUrl(_tmpAvatarUrl);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final long _tmpUid;
        // A NULL uid reads back as 0 through getLong.
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpPhoneNum;
        _tmpPhoneNum = _cursor.getString(_cursorIndexOfPhoneNum);
        _item.setPhoneNum(_tmpPhoneNum);
        final boolean _tmpIsAdd;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAdd);
        // Any nonzero value maps to true, matching the 1/0 stored on insert.
        _tmpIsAdd = _tmp != 0;
        _item.setAdd(_tmpIsAdd);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
