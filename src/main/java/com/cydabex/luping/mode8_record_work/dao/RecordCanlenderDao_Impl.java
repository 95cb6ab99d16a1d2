/*
 * Implements RecordCanlenderDao over a RoomDatabase, mapping RecordCanlenderEntity to the eleven
 * columns of T_Road_CanlenderRecord. Three statement adapters are built once in the constructor;
 * they carry the insert, delete and update SQL and bind an entity's fields into it. Each write
 * method runs its adapter in its own transaction, so a failure rolls that write back. The three
 * reads bind their filters to a pooled query, turn each cursor row into one entity, and release
 * the cursor and query in finally blocks. Column order in the SQL text and parameter positions in
 * the bind code must stay in step.
 */
package com.cydabex.luping.mode8_record_work.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cydabex.luping.mode8_record_work.entity.RecordCanlenderEntity;

import java.util.ArrayList;
import java.util.List;

public final class RecordCanlenderDao_Impl implements RecordCanlenderDao {
    /**
     * All statements and transactions go through this database, and the three adapters below are
     * tied to it as well.
     */
    private final RoomDatabase db;
    private final EntityInsertionAdapter insertionAdapter;
    private final EntityDeletionOrUpdateAdapter deletionAdapter;
    private final EntityDeletionOrUpdateAdapter updateAdapter;

    public RecordCanlenderDao_Impl(RoomDatabase __db) {
        this.db = __db;
        // Insert parameters 1 to 11 follow the column list in createQuery, so adding or reordering
        // a column means changing both together.
        this.insertionAdapter = new EntityInsertionAdapter<RecordCanlenderEntity>(__db) {
            public String createQuery() {
                // nullif(?, 0) turns a SysNo of 0 into NULL, so an entity not yet given a key is
                // not inserted with a literal 0 key. OR ABORT makes a constraint conflict throw
                // and cancel the statement.
                return "INSERT OR ABORT INTO `T_Road_CanlenderRecord`(`SysNo`,`UserNo`,`CustomProjectNo`,`BizDate`,`HourTime`,`Advance`,`closed`,`Remark`,`CommonStatus`,`InDate`,`EditDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }

            public void bind(SupportSQLiteStatement stmt, RecordCanlenderEntity value) {
                stmt.bindLong(1, (long)value.getSysNo());
                stmt.bindLong(2, (long)value.getUserNo());
                stmt.bindLong(3, (long)value.getCustomProjectNo());
                // Nullable String fields are bound with bindNull when null; the numeric fields are
                // bound directly.
                if (value.getBizDate() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getBizDate());
                }

                if (value.getHourTime() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getHourTime());
                }

                stmt.bindLong(6, (long)value.getAdvance());
                // The boolean is stored as 1 or 0, and the readers turn it back into a boolean
                // with != 0.
                stmt.bindLong(7, (long)(value.isClosed() ? 1 : 0));
                if (value.getRemark() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getRemark());
                }

                stmt.bindLong(9, (long)value.getCommonStatus());
                stmt.bindLong(10, value.getInDate());
                stmt.bindLong(11, value.getEditDate());
            }
        };
        // Deletes match on SysNo only. The entity's other fields are ignored, and a SysNo with no
        // row deletes nothing.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<RecordCanlenderEntity>(__db) {
            public String createQuery() {
                return "DELETE FROM `T_Road_CanlenderRecord` WHERE `SysNo` = ?";
            }

            public void bind(SupportSQLiteStatement stmt, RecordCanlenderEntity value) {
                stmt.bindLong(1, (long)value.getSysNo());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<RecordCanlenderEntity>(__db) {
            public String createQuery() {
                // SysNo is written in SET and tested in WHERE from the same value, so the key
                // itself does not change; only the row holding that key is overwritten.
                return "UPDATE OR ABORT `T_Road_CanlenderRecord` SET `SysNo` = ?,`UserNo` = ?,`CustomProjectNo` = ?,`BizDate` = ?,`HourTime` = ?,`Advance` = ?,`closed` = ?,`Remark` = ?,`CommonStatus` = ?,`InDate` = ?,`EditDate` = ? WHERE `SysNo` = ?";
            }

            public void bind(SupportSQLiteStatement stmt, RecordCanlenderEntity value) {
                stmt.bindLong(1, (long)value.getSysNo());
                stmt.bindLong(2, (long)value.getUserNo());
                stmt.bindLong(3, (long)value.getCustomProjectNo());
                if (value.getBizDate() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getBizDate());
                }

                if (value.getHourTime() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getHourTime());
                }

                stmt.bindLong(6, (long)value.getAdvance());
                stmt.bindLong(7, (long)(value.isClosed() ? 1 : 0));
                if (value.getRemark() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getRemark());
                }

                stmt.bindLong(9, (long)value.getCommonStatus());
                stmt.bindLong(10, value.getInDate());
                stmt.bindLong(11, value.getEditDate());
                // Parameter 12 feeds the WHERE clause and is bound after the eleven SET values.
                stmt.bindLong(12, (long)value.getSysNo());
            }
        };
    }

    @Override
    public void insert(RecordCanlenderEntity entity) {
        // Each write opens its own transaction. setTransactionSuccessful is reached only if the
        // adapter call returns, so after an exception, endTransaction in finally rolls the write
        // back.
        this.db.beginTransaction();

        try {
            this.insertionAdapter.insert(entity);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }

    }

    @Override
    public void insertList(List<RecordCanlenderEntity> entitys) {
        this.db.beginTransaction();

        try {
            // The whole list is written in one transaction. If, say, the third of five entities
            // hits a constraint, OR ABORT throws, and the two rows already inserted are rolled
            // back too, leaving the table unchanged.
            this.insertionAdapter.insert(entitys);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }

    }

    @Override
    public void detele(RecordCanlenderEntity entity) {
        this.db.beginTransaction();

        try {
            // The row count that handle returns is discarded, so callers cannot tell whether a row
            // was actually removed.
            this.deletionAdapter.handle(entity);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }

    }

    @Override
    public void update(RecordCanlenderEntity entity) {
        this.db.beginTransaction();

        try {
            // As with delete, an entity whose SysNo matches no row changes nothing and raises no
            // error.
            this.updateAdapter.handle(entity);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }

    }

    @Override
    public List<RecordCanlenderEntity> getAll(int userNo) {
        // acquire takes a statement from Room's shared pool, sized for one argument. It must be
        // released afterwards, which the finally block does.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM T_Road_CanlenderRecord WHERE UserNo = ?", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, (long)userNo);
        // Reads run without a transaction of their own.
        Cursor _cursor = this.db.query(_statement);

        List _result;
        try {
            // Column positions are resolved by name once, before the loop. getColumnIndexOrThrow
            // throws if a column is missing from the result.
            int _cursorIndexOfSysNo = _cursor.getColumnIndexOrThrow("SysNo");
            int _cursorIndexOfUserNo = _cursor.getColumnIndexOrThrow("UserNo");
            int _cursorIndexOfCustomProjectNo = _cursor.getColumnIndexOrThrow("CustomProjectNo");
            int _cursorIndexOfBizDate = _cursor.getColumnIndexOrThrow("BizDate");
            int _cursorIndexOfHourTime = _cursor.getColumnIndexOrThrow("HourTime");
            int _cursorIndexOfAdvance = _cursor.getColumnIndexOrThrow("Advance");
            int _cursorIndexOfClosed = _cursor.getColumnIndexOrThrow("closed");
            int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("Remark");
            int _cursorIndexOfCommonStatus = _cursor.getColumnIndexOrThrow("CommonStatus");
            int _cursorIndexOfInDate = _cursor.getColumnIndexOrThrow("InDate");
            int _cursorIndexOfEditDate = _cursor.getColumnIndexOrThrow("EditDate");
            // The list is presized from the row count. With no matching rows, the method returns
            // an empty list, not null.
            _result = new ArrayList(_cursor.getCount());

            while(_cursor.moveToNext()) {
                RecordCanlenderEntity _item = new RecordCanlenderEntity();
                _item.setSysNo(_cursor.getInt(_cursorIndexOfSysNo));
                _item.setUserNo(_cursor.getInt(_cursorIndexOfUserNo));
                _item.setCustomProjectNo(_cursor.getInt(_cursorIndexOfCustomProjectNo));
                // getString yields null for a NULL column, so the nullable text fields come back
                // as null when they were written as null.
                _item.setBizDate(_cursor.getString(_cursorIndexOfBizDate));
                _item.setHourTime(_cursor.getString(_cursorIndexOfHourTime));
                _item.setAdvance(_cursor.getInt(_cursorIndexOfAdvance));
                _item.setClosed(_cursor.getInt(_cursorIndexOfClosed) != 0);
                _item.setRemark(_cursor.getString(_cursorIndexOfRemark));
                _item.setCommonStatus(_cursor.getInt(_cursorIndexOfCommonStatus));
                _item.setInDate(_cursor.getLong(_cursorIndexOfInDate));
                _item.setEditDate(_cursor.getLong(_cursorIndexOfEditDate));
                _result.add(_item);
            }
        } finally {
            // The cursor is closed and the statement returned to the pool even if mapping a row
            // throws.
            _cursor.close();
            _statement.release();
        }

        return _result;
    }

    @Override
    public List<RecordCanlenderEntity> getOneOfProject(int userNo, int customProjectNo) {
        // Works like getAll with a second filter. Values bind in the order the ? placeholders
        // appear: userNo, then customProjectNo.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM T_Road_CanlenderRecord WHERE UserNo = ? AND CustomProjectNo = ?", 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, (long)userNo);
        _argIndex = 2;
        _statement.bindLong(_argIndex, (long)customProjectNo);
        Cursor _cursor = this.db.query(_statement);

        List _result;
        try {
            int _cursorIndexOfSysNo = _cursor.getColumnIndexOrThrow("SysNo");
            int _cursorIndexOfUserNo = _cursor.getColumnIndexOrThrow("UserNo");
            int _cursorIndexOfCustomProjectNo = _cursor.getColumnIndexOrThrow("CustomProjectNo");
            int _cursorIndexOfBizDate = _cursor.getColumnIndexOrThrow("BizDate");
            int _cursorIndexOfHourTime = _cursor.getColumnIndexOrThrow("HourTime");
            int _cursorIndexOfAdvance = _cursor.getColumnIndexOrThrow("Advance");
            int _cursorIndexOfClosed = _cursor.getColumnIndexOrThrow("closed");
            int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("Remark");
            int _cursorIndexOfCommonStatus = _cursor.getColumnIndexOrThrow("CommonStatus");
            int _cursorIndexOfInDate = _cursor.getColumnIndexOrThrow("InDate");
            int _cursorIndexOfEditDate = _cursor.getColumnIndexOrThrow("EditDate");
            _result = new ArrayList(_cursor.getCount());

            while(_cursor.moveToNext()) {
                RecordCanlenderEntity _item = new RecordCanlenderEntity();
                _item.setSysNo(_cursor.getInt(_cursorIndexOfSysNo));
                _item.setUserNo(_cursor.getInt(_cursorIndexOfUserNo));
                _item.setCustomProjectNo(_cursor.getInt(_cursorIndexOfCustomProjectNo));
                _item.setBizDate(_cursor.getString(_cursorIndexOfBizDate));
                _item.setHourTime(_cursor.getString(_cursorIndexOfHourTime));
                _item.setAdvance(_cursor.getInt(_cursorIndexOfAdvance));
                _item.setClosed(_cursor.getInt(_cursorIndexOfClosed) != 0);
                _item.setRemark(_cursor.getString(_cursorIndexOfRemark));
                _item.setCommonStatus(_cursor.getInt(_cursorIndexOfCommonStatus));
                _item.setInDate(_cursor.getLong(_cursorIndexOfInDate));
                _item.setEditDate(_cursor.getLong(_cursorIndexOfEditDate));
                _result.add(_item);
            }
        } finally {
            _cursor.close();
            _statement.release();
        }

        return _result;
    }

    @Override
    public List<RecordCanlenderEntity> getOne(int userNo, int customProjectNo,String bizDate) {
        // The placeholder order is userNo, bizDate, customProjectNo, which differs from the
        // method's parameter order, so the bind indexes follow the SQL and not the signature.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM T_Road_CanlenderRecord WHERE UserNo = ? AND BizDate LIKE ? AND CustomProjectNo = ?", 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, (long)userNo);
        _argIndex = 2;
        // A null bizDate is bound as NULL. LIKE NULL evaluates to NULL, which WHERE treats as
        // false, so the call then returns an empty list.
        if (bizDate == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, bizDate);
        }
        _argIndex = 3;
        _statement.bindLong(_argIndex, (long)customProjectNo);


        Cursor _cursor = this.db.query(_statement);

        List _result;
        try {
            int _cursorIndexOfSysNo = _cursor.getColumnIndexOrThrow("SysNo");
            int _cursorIndexOfUserNo = _cursor.getColumnIndexOrThrow("UserNo");
            int _cursorIndexOfCustomProjectNo = _cursor.getColumnIndexOrThrow("CustomProjectNo");
            int _cursorIndexOfBizDate = _cursor.getColumnIndexOrThrow("BizDate");
            int _cursorIndexOfHourTime = _cursor.getColumnIndexOrThrow("HourTime");
            int _cursorIndexOfAdvance = _cursor.getColumnIndexOrThrow("Advance");
            int _cursorIndexOfClosed = _cursor.getColumnIndexOrThrow("closed");
            int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("Remark");
            int _cursorIndexOfCommonStatus = _cursor.getColumnIndexOrThrow("CommonStatus");
            int _cursorIndexOfInDate = _cursor.getColumnIndexOrThrow("InDate");
            int _cursorIndexOfEditDate = _cursor.getColumnIndexOrThrow("EditDate");
            // The row-to-entity mapping is the same in all three readers, so a schema change has
            // to be applied to each loop.
            _result = new ArrayList(_cursor.getCount());

            while(_cursor.moveToNext()) {
                RecordCanlenderEntity _item = new RecordCanlenderEntity();
                _item.setSysNo(_cursor.getInt(_cursorIndexOfSysNo));
                _item.setUserNo(_cursor.getInt(_cursorIndexOfUserNo));
                _item.setCustomProjectNo(_cursor.getInt(_cursorIndexOfCustomProjectNo));
                _item.setBizDate(_cursor.getString(_cursorIndexOfBizDate));
                _item.setHourTime(_cursor.getString(_cursorIndexOfHourTime));
                _item.setAdvance(_cursor.getInt(_cursorIndexOfAdvance));
                _item.setClosed(_cursor.getInt(_cursorIndexOfClosed) != 0);
                _item.setRemark(_cursor.getString(_cursorIndexOfRemark));
                _item.setCommonStatus(_cursor.getInt(_cursorIndexOfCommonStatus));
                _item.setInDate(_cursor.getLong(_cursorIndexOfInDate));
                _item.setEditDate(_cursor.getLong(_cursorIndexOfEditDate));
                _result.add(_item);
            }
        } finally {
            _cursor.close();
            _statement.release();
        }

        return _result;
    }
}
