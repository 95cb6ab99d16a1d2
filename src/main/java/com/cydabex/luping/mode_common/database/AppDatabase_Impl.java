/*
 * Defines the Room database behind the app's DAOs: seven tables for phone contacts, work areas,
 * work types and the project, working-record, yuzhi and calendar records of the record-work
 * module. createOpenHelper hands Room a delegate that creates, drops and checks the schema at
 * version 3. That delegate wires the open connection into the invalidation tracker built by
 * createInvalidationTracker. clearAllTables empties every table inside one transaction and then
 * compacts the file. Each DAO getter builds its implementation at most once per database instance
 * and caches it in a volatile field.
 */
package com.cydabex.luping.mode_common.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.cydabex.luping.mode2_im_news.dao.PhoneDbDao;
import com.cydabex.luping.mode2_im_news.dao.PhoneDbDao_Impl;
import com.cydabex.luping.mode3_find_work.dao.WorkAreaDao;
import com.cydabex.luping.mode3_find_work.dao.WorkAreaDao_Impl;
import com.cydabex.luping.mode8_record_work.dao.RecordCanlenderDao;
import com.cydabex.luping.mode8_record_work.dao.RecordCanlenderDao_Impl;
import com.cydabex.luping.mode8_record_work.dao.RecordProjectDao;
import com.cydabex.luping.mode8_record_work.dao.RecordProjectDao_Impl;
import com.cydabex.luping.mode8_record_work.dao.RecordWorkDao;
import com.cydabex.luping.mode8_record_work.dao.RecordWorkDao_Impl;
import com.cydabex.luping.mode8_record_work.dao.RecordYuzhiDao;
import com.cydabex.luping.mode8_record_work.dao.RecordYuzhiDao_Impl;
import com.cydabex.luping.mode_Splash.dao.WorkTypeDao;
import com.cydabex.luping.mode_Splash.dao.WorkTypeDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete subclass of AppDatabase; each abstract DAO getter and schema hook of the parent is
 * implemented here against the seven tables below.
 */
@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached DAO instance, null until first requested; volatile so a thread that reads it outside
   * the lock sees a fully constructed object.
   */
  private volatile PhoneDbDao _phoneDbDao;

  /**
   * Same lazily filled cache, for the work-area DAO.
   */
  private volatile WorkAreaDao _workAreaDao;

  private volatile WorkTypeDao _workTypeDao;

  private volatile RecordProjectDao _recordProjectDao;

  private volatile RecordWorkDao _recordWorkDao;

  private volatile RecordYuzhiDao _recordYuzhiDao;

  private volatile RecordCanlenderDao _recordCanlenderDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 3 passed to the delegate is the schema version; the first hash string below must equal
    // the one written into room_master_table by createAllTables, and Room compares it with the
    // stored row when opening an existing file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS makes every create statement harmless to rerun; uid is an AUTOINCREMENT
        // key, so SQLite never hands out a uid that was used before in this table, even after
        // deletes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_phoneMail` (`avatarUrl` TEXT, `name` TEXT, `uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `phoneNum` TEXT, `isAdd` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_work_area` (`code` TEXT, `sortCode` TEXT, `name` TEXT, `pinyin` TEXT, `zoneName` TEXT, `areaType` TEXT, `uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // sysNo is NOT NULL but is neither the key nor indexed, so the schema lets two rows share
        // the same sysNo; only uid is unique.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_work_type` (`sysNo` INTEGER NOT NULL, `typeWorkName` TEXT, `remark` TEXT, `isGroup` INTEGER NOT NULL, `parentNo` INTEGER NOT NULL, `uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Each money and quantity field is REAL NOT NULL, so inserts must supply a number, while
        // Unit, Remark, BizDate and PhotoJson are TEXT and may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `T_Road_CustomProjectWorkingRecord` (`SysNo` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `UserNo` INTEGER NOT NULL, `CustomProjectNo` INTEGER NOT NULL, `BizDate` TEXT, `Qty` REAL NOT NULL, `OverTime` REAL NOT NULL, `Money` REAL NOT NULL, `DayTime` REAL NOT NULL, `Price` REAL NOT NULL, `Unit` TEXT, `OverTimePrice` REAL NOT NULL, `RecordType` INTEGER NOT NULL, `Remark` TEXT, `CommonStatus` INTEGER NOT NULL, `InDate` INTEGER NOT NULL, `EditDate` INTEGER NOT NULL, `PhotoJson` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `T_Road_CustomProject` (`SysNo` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `UserNo` INTEGER NOT NULL, `ProjectName` TEXT, `selected` INTEGER NOT NULL, `DayTime` INTEGER NOT NULL, `Price` REAL NOT NULL, `Unit` TEXT, `LastType` INTEGER NOT NULL, `CommonStatus` INTEGER NOT NULL, `InDate` INTEGER NOT NULL, `EditDate` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `T_Road_CustomProjectConst` (`SysNo` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `UserNo` INTEGER NOT NULL, `CustomProjectNo` INTEGER NOT NULL, `BizDate` TEXT, `Money` REAL NOT NULL, `Remark` TEXT, `ConstType` INTEGER NOT NULL, `CommonStatus` INTEGER NOT NULL, `InDate` INTEGER NOT NULL, `EditDate` INTEGER NOT NULL, `PhotoJson` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `T_Road_CanlenderRecord` (`SysNo` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `UserNo` INTEGER NOT NULL, `CustomProjectNo` INTEGER NOT NULL, `BizDate` TEXT, `HourTime` TEXT, `Advance` INTEGER NOT NULL, `closed` INTEGER NOT NULL, `Remark` TEXT, `CommonStatus` INTEGER NOT NULL, `InDate` INTEGER NOT NULL, `EditDate` INTEGER NOT NULL)");
        // room_master_table holds a single row whose id is fixed at 42; INSERT OR REPLACE
        // overwrites that row rather than adding a second one when tables are recreated.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"b65dc29c4a5cb6b5da075e58195f4182\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the seven app tables; room_master_table stays, and createAllTables replaces
        // its hash row afterwards, so a destructive reset leaves one up-to-date row.
        _db.execSQL("DROP TABLE IF EXISTS `table_phoneMail`");
        _db.execSQL("DROP TABLE IF EXISTS `table_work_area`");
        _db.execSQL("DROP TABLE IF EXISTS `table_work_type`");
        _db.execSQL("DROP TABLE IF EXISTS `T_Road_CustomProjectWorkingRecord`");
        _db.execSQL("DROP TABLE IF EXISTS `T_Road_CustomProject`");
        _db.execSQL("DROP TABLE IF EXISTS `T_Road_CustomProjectConst`");
        _db.execSQL("DROP TABLE IF EXISTS `T_Road_CanlenderRecord`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks comes from the parent database and may be null when the builder registered no
        // callbacks; they run in registration order, once the tables exist.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored before the tracker is initialised so later queries and the
        // tracker use this same open database; user onOpen callbacks run last.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The expected shape of each table is rebuilt here column by column and compared with what
        // TableInfo.read finds in the file; any difference in a name, type, nullability or
        // primary-key position aborts opening with an IllegalStateException that prints both
        // shapes.
        final HashMap<String, TableInfo.Column> _columnsTablePhoneMail = new HashMap<String, TableInfo.Column>(5);
        _columnsTablePhoneMail.put("avatarUrl", new TableInfo.Column("avatarUrl", "TEXT", false, 0));
        _columnsTablePhoneMail.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        // Column arguments are name, declared type, not-null flag and primary-key position: uid is
        // INTEGER, NOT NULL and the first key column (1), while 0 marks a column outside the key.
        _columnsTablePhoneMail.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1));
        _columnsTablePhoneMail.put("phoneNum", new TableInfo.Column("phoneNum", "TEXT", false, 0));
        _columnsTablePhoneMail.put("isAdd", new TableInfo.Column("isAdd", "INTEGER", true, 0));
        // The empty sets mean this table is expected to have no foreign keys and no indices;
        // adding either in a migration without updating these sets would make the check fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTablePhoneMail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTablePhoneMail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTablePhoneMail = new TableInfo("table_phoneMail", _columnsTablePhoneMail, _foreignKeysTablePhoneMail, _indicesTablePhoneMail);
        final TableInfo _existingTablePhoneMail = TableInfo.read(_db, "table_phoneMail");
        // The comparison is against the whole table, so one renamed or retyped column is enough to
        // throw.
        if (! _infoTablePhoneMail.equals(_existingTablePhoneMail)) {
          throw new IllegalStateException("Migration didn't properly handle table_phoneMail(com.cydabex.luping.mode2_im_news.entity.PhoneDbEntity).\n"
                  + " Expected:\n" + _infoTablePhoneMail + "\n"
                  + " Found:\n" + _existingTablePhoneMail);
        }
        // Seven entries, one per column created in table_work_area; the map's initial capacity
        // matches that count.
        final HashMap<String, TableInfo.Column> _columnsTableWorkArea = new HashMap<String, TableInfo.Column>(7);
        _columnsTableWorkArea.put("code", new TableInfo.Column("code", "TEXT", false, 0));
        _columnsTableWorkArea.put("sortCode", new TableInfo.Column("sortCode", "TEXT", false, 0));
        _columnsTableWorkArea.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsTableWorkArea.put("pinyin", new TableInfo.Column("pinyin", "TEXT", false, 0));
        _columnsTableWorkArea.put("zoneName", new TableInfo.Column("zoneName", "TEXT", false, 0));
        _columnsTableWorkArea.put("areaType", new TableInfo.Column("areaType", "TEXT", false, 0));
        _columnsTableWorkArea.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableWorkArea = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableWorkArea = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableWorkArea = new TableInfo("table_work_area", _columnsTableWorkArea, _foreignKeysTableWorkArea, _indicesTableWorkArea);
        final TableInfo _existingTableWorkArea = TableInfo.read(_db, "table_work_area");
        if (! _infoTableWorkArea.equals(_existingTableWorkArea)) {
          throw new IllegalStateException("Migration didn't properly handle table_work_area(com.cydabex.luping.mode3_find_work.entity.WorkAreaEntity).\n"
                  + " Expected:\n" + _infoTableWorkArea + "\n"
                  + " Found:\n" + _existingTableWorkArea);
        }
        // sysNo and parentNo are checked as NOT NULL INTEGER with key position 0, matching the
        // create statement where only uid is the key.
        final HashMap<String, TableInfo.Column> _columnsTableWorkType = new HashMap<String, TableInfo.Column>(6);
        _columnsTableWorkType.put("sysNo", new TableInfo.Column("sysNo", "INTEGER", true, 0));
        _columnsTableWorkType.put("typeWorkName", new TableInfo.Column("typeWorkName", "TEXT", false, 0));
        _columnsTableWorkType.put("remark", new TableInfo.Column("remark", "TEXT", false, 0));
        _columnsTableWorkType.put("isGroup", new TableInfo.Column("isGroup", "INTEGER", true, 0));
        _columnsTableWorkType.put("parentNo", new TableInfo.Column("parentNo", "INTEGER", true, 0));
        _columnsTableWorkType.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableWorkType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableWorkType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableWorkType = new TableInfo("table_work_type", _columnsTableWorkType, _foreignKeysTableWorkType, _indicesTableWorkType);
        final TableInfo _existingTableWorkType = TableInfo.read(_db, "table_work_type");
        if (! _infoTableWorkType.equals(_existingTableWorkType)) {
          throw new IllegalStateException("Migration didn't properly handle table_work_type(com.cydabex.luping.mode6_find_worker.entity.JobTypeEntity).\n"
                  + " Expected:\n" + _infoTableWorkType + "\n"
                  + " Found:\n" + _existingTableWorkType);
        }
        // Seventeen columns, the widest table here; SysNo is the key, and every REAL field is
        // required to be NOT NULL, as in the create statement.
        final HashMap<String, TableInfo.Column> _columnsTRoadCustomProjectWorkingRecord = new HashMap<String, TableInfo.Column>(17);
        _columnsTRoadCustomProjectWorkingRecord.put("SysNo", new TableInfo.Column("SysNo", "INTEGER", true, 1));
        _columnsTRoadCustomProjectWorkingRecord.put("UserNo", new TableInfo.Column("UserNo", "INTEGER", true, 0));
        _columnsTRoadCustomProjectWorkingRecord.put("CustomProjectNo", new TableInfo.Column("CustomProjectNo", "INTEGER", true, 0));
        _columnsTRoadCustomProjectWorkingRecord.put("BizDate", new TableInfo.Column("BizDate", "TEXT", false, 0));
        _columnsTRoadCustomProjectWorkingRecord.put("Qty", new TableInfo.Column("Qty", "REAL", true, 0));
        _columnsTRoadCustomProjectWorkingRecord.put("OverTime", new TableInfo.Column("OverTime", "REAL", true, 0));
        _columnsTRoadCustomProjectWorkingRecord.put("Money", new TableInfo.Column("Money", "REAL", true, 0));
        // DayTime is REAL in this table; the project table below declares its own DayTime as
        // INTEGER, and each check must keep the type used by its own table.
        _columnsTRoadCustomProjectWorkingRecord.put("DayTime", new TableInfo.Column("DayTime", "REAL", true, 0));
        _columnsTRoadCustomProjectWorkingRecord.put("Price", new TableInfo.Column("Price", "REAL", true, 0));
        _columnsTRoadCustomProjectWorkingRecord.put("Unit", new TableInfo.Column("Unit", "TEXT", false, 0));
        _columnsTRoadCustomProjectWorkingRecord.put("OverTimePrice", new TableInfo.Column("OverTimePrice", "REAL", true, 0));
        _columnsTRoadCustomProjectWorkingRecord.put("RecordType", new TableInfo.Column("RecordType", "INTEGER", true, 0));
        _columnsTRoadCustomProjectWorkingRecord.put("Remark", new TableInfo.Column("Remark", "TEXT", false, 0));
        _columnsTRoadCustomProjectWorkingRecord.put("CommonStatus", new TableInfo.Column("CommonStatus", "INTEGER", true, 0));
        _columnsTRoadCustomProjectWorkingRecord.put("InDate", new TableInfo.Column("InDate", "INTEGER", true, 0));
        _columnsTRoadCustomProjectWorkingRecord.put("EditDate", new TableInfo.Column("EditDate", "INTEGER", true, 0));
        _columnsTRoadCustomProjectWorkingRecord.put("PhotoJson", new TableInfo.Column("PhotoJson", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTRoadCustomProjectWorkingRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTRoadCustomProjectWorkingRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTRoadCustomProjectWorkingRecord = new TableInfo("T_Road_CustomProjectWorkingRecord", _columnsTRoadCustomProjectWorkingRecord, _foreignKeysTRoadCustomProjectWorkingRecord, _indicesTRoadCustomProjectWorkingRecord);
        final TableInfo _existingTRoadCustomProjectWorkingRecord = TableInfo.read(_db, "T_Road_CustomProjectWorkingRecord");
        if (! _infoTRoadCustomProjectWorkingRecord.equals(_existingTRoadCustomProjectWorkingRecord)) {
          throw new IllegalStateException("Migration didn't properly handle T_Road_CustomProjectWorkingRecord(com.cydabex.luping.mode8_record_work.entity.RecordWorkEntity).\n"
                  + " Expected:\n" + _infoTRoadCustomProjectWorkingRecord + "\n"
                  + " Found:\n" + _existingTRoadCustomProjectWorkingRecord);
        }
        // Eleven columns; a change to any of them must be made in both the create statement and
        // this map, otherwise opening an upgraded database fails here.
        final HashMap<String, TableInfo.Column> _columnsTRoadCustomProject = new HashMap<String, TableInfo.Column>(11);
        _columnsTRoadCustomProject.put("SysNo", new TableInfo.Column("SysNo", "INTEGER", true, 1));
        _columnsTRoadCustomProject.put("UserNo", new TableInfo.Column("UserNo", "INTEGER", true, 0));
        _columnsTRoadCustomProject.put("ProjectName", new TableInfo.Column("ProjectName", "TEXT", false, 0));
        _columnsTRoadCustomProject.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0));
        // INTEGER here, unlike the REAL DayTime of the working-record table.
        _columnsTRoadCustomProject.put("DayTime", new TableInfo.Column("DayTime", "INTEGER", true, 0));
        _columnsTRoadCustomProject.put("Price", new TableInfo.Column("Price", "REAL", true, 0));
        _columnsTRoadCustomProject.put("Unit", new TableInfo.Column("Unit", "TEXT", false, 0));
        _columnsTRoadCustomProject.put("LastType", new TableInfo.Column("LastType", "INTEGER", true, 0));
        _columnsTRoadCustomProject.put("CommonStatus", new TableInfo.Column("CommonStatus", "INTEGER", true, 0));
        _columnsTRoadCustomProject.put("InDate", new TableInfo.Column("InDate", "INTEGER", true, 0));
        _columnsTRoadCustomProject.put("EditDate", new TableInfo.Column("EditDate", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTRoadCustomProject = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTRoadCustomProject = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTRoadCustomProject = new TableInfo("T_Road_CustomProject", _columnsTRoadCustomProject, _foreignKeysTRoadCustomProject, _indicesTRoadCustomProject);
        final TableInfo _existingTRoadCustomProject = TableInfo.read(_db, "T_Road_CustomProject");
        if (! _infoTRoadCustomProject.equals(_existingTRoadCustomProject)) {
          throw new IllegalStateException("Migration didn't properly handle T_Road_CustomProject(com.cydabex.luping.mode8_record_work.entity.RecordProjectEntity).\n"
                  + " Expected:\n" + _infoTRoadCustomProject + "\n"
                  + " Found:\n" + _existingTRoadCustomProject);
        }
        // Same key and bookkeeping columns (UserNo, CustomProjectNo, CommonStatus, InDate,
        // EditDate) as the working-record table, plus Money, Remark, ConstType and PhotoJson.
        final HashMap<String, TableInfo.Column> _columnsTRoadCustomProjectConst = new HashMap<String, TableInfo.Column>(11);
        _columnsTRoadCustomProjectConst.put("SysNo", new TableInfo.Column("SysNo", "INTEGER", true, 1));
        _columnsTRoadCustomProjectConst.put("UserNo", new TableInfo.Column("UserNo", "INTEGER", true, 0));
        _columnsTRoadCustomProjectConst.put("CustomProjectNo", new TableInfo.Column("CustomProjectNo", "INTEGER", true, 0));
        _columnsTRoadCustomProjectConst.put("BizDate", new TableInfo.Column("BizDate", "TEXT", false, 0));
        _columnsTRoadCustomProjectConst.put("Money", new TableInfo.Column("Money", "REAL", true, 0));
        _columnsTRoadCustomProjectConst.put("Remark", new TableInfo.Column("Remark", "TEXT", false, 0));
        _columnsTRoadCustomProjectConst.put("ConstType", new TableInfo.Column("ConstType", "INTEGER", true, 0));
        _columnsTRoadCustomProjectConst.put("CommonStatus", new TableInfo.Column("CommonStatus", "INTEGER", true, 0));
        _columnsTRoadCustomProjectConst.put("InDate", new TableInfo.Column("InDate", "INTEGER", true, 0));
        _columnsTRoadCustomProjectConst.put("EditDate", new TableInfo.Column("EditDate", "INTEGER", true, 0));
        _columnsTRoadCustomProjectConst.put("PhotoJson", new TableInfo.Column("PhotoJson", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTRoadCustomProjectConst = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTRoadCustomProjectConst = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTRoadCustomProjectConst = new TableInfo("T_Road_CustomProjectConst", _columnsTRoadCustomProjectConst, _foreignKeysTRoadCustomProjectConst, _indicesTRoadCustomProjectConst);
        final TableInfo _existingTRoadCustomProjectConst = TableInfo.read(_db, "T_Road_CustomProjectConst");
        if (! _infoTRoadCustomProjectConst.equals(_existingTRoadCustomProjectConst)) {
          throw new IllegalStateException("Migration didn't properly handle T_Road_CustomProjectConst(com.cydabex.luping.mode8_record_work.entity.RecordYuzhiEntity).\n"
                  + " Expected:\n" + _infoTRoadCustomProjectConst + "\n"
                  + " Found:\n" + _existingTRoadCustomProjectConst);
        }
        // HourTime is stored as nullable TEXT, while Advance and closed are required INTEGER
        // values.
        final HashMap<String, TableInfo.Column> _columnsTRoadCanlenderRecord = new HashMap<String, TableInfo.Column>(11);
        _columnsTRoadCanlenderRecord.put("SysNo", new TableInfo.Column("SysNo", "INTEGER", true, 1));
        _columnsTRoadCanlenderRecord.put("UserNo", new TableInfo.Column("UserNo", "INTEGER", true, 0));
        _columnsTRoadCanlenderRecord.put("CustomProjectNo", new TableInfo.Column("CustomProjectNo", "INTEGER", true, 0));
        _columnsTRoadCanlenderRecord.put("BizDate", new TableInfo.Column("BizDate", "TEXT", false, 0));
        _columnsTRoadCanlenderRecord.put("HourTime", new TableInfo.Column("HourTime", "TEXT", false, 0));
        _columnsTRoadCanlenderRecord.put("Advance", new TableInfo.Column("Advance", "INTEGER", true, 0));
        _columnsTRoadCanlenderRecord.put("closed", new TableInfo.Column("closed", "INTEGER", true, 0));
        _columnsTRoadCanlenderRecord.put("Remark", new TableInfo.Column("Remark", "TEXT", false, 0));
        _columnsTRoadCanlenderRecord.put("CommonStatus", new TableInfo.Column("CommonStatus", "INTEGER", true, 0));
        _columnsTRoadCanlenderRecord.put("InDate", new TableInfo.Column("InDate", "INTEGER", true, 0));
        _columnsTRoadCanlenderRecord.put("EditDate", new TableInfo.Column("EditDate", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTRoadCanlenderRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTRoadCanlenderRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTRoadCanlenderRecord = new TableInfo("T_Road_CanlenderRecord", _columnsTRoadCanlenderRecord, _foreignKeysTRoadCanlenderRecord, _indicesTRoadCanlenderRecord);
        final TableInfo _existingTRoadCanlenderRecord = TableInfo.read(_db, "T_Road_CanlenderRecord");
        if (! _infoTRoadCanlenderRecord.equals(_existingTRoadCanlenderRecord)) {
          throw new IllegalStateException("Migration didn't properly handle T_Road_CanlenderRecord(com.cydabex.luping.mode8_record_work.entity.RecordCanlenderEntity).\n"
                  + " Expected:\n" + _infoTRoadCanlenderRecord + "\n"
                  + " Found:\n" + _existingTRoadCanlenderRecord);
        }
      }
    }, "b65dc29c4a5cb6b5da075e58195f4182", "58cee8c2b1c5ca73e0ac8e50b954d2cc");
    // A null configuration name gives an in-memory database with the framework SQLite helper;
    // otherwise the name is the database file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the builder decides which SQLite implementation backs the helper; the
    // callback above is what makes it create, migrate and validate the schema.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Observers can only watch tables named in this list; a new table must be added here as well
    // as in the create, drop and clear steps to be tracked.
    return new InvalidationTracker(this, "table_phoneMail","table_work_area","table_work_type","T_Road_CustomProjectWorkingRecord","T_Road_CustomProject","T_Road_CustomProjectConst","T_Road_CanlenderRecord");
  }

  @Override
  public void clearAllTables() {
    // The parent method throws when called on the main thread, so the deletes and VACUUM below
    // never block the UI.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All seven deletes share one transaction: if any of them throws, setTransactionSuccessful
      // is skipped and endTransaction rolls all of them back.
      super.beginTransaction();
      // DELETE removes the rows but does not reset AUTOINCREMENT counters kept by SQLite, so new
      // uid and SysNo values continue above the previous maximum.
      _db.execSQL("DELETE FROM `table_phoneMail`");
      _db.execSQL("DELETE FROM `table_work_area`");
      _db.execSQL("DELETE FROM `table_work_type`");
      _db.execSQL("DELETE FROM `T_Road_CustomProjectWorkingRecord`");
      _db.execSQL("DELETE FROM `T_Road_CustomProject`");
      _db.execSQL("DELETE FROM `T_Road_CustomProjectConst`");
      _db.execSQL("DELETE FROM `T_Road_CanlenderRecord`");
      super.setTransactionSuccessful();
    } finally {
      // The finally block runs after both success and failure, so the transaction is always closed
      // before the checkpoint is attempted.
      super.endTransaction();
      // A full write-ahead-log checkpoint moves pending pages into the main file; the returned
      // cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it runs only when no outer transaction is
      // still open on this connection; otherwise the file is left uncompacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Returns the contacts DAO, built on first use and shared afterwards.
   */
  @Override
  public PhoneDbDao getPhoneDbDao() {
    // Fast path without locking once the field has been set.
    if (_phoneDbDao != null) {
      return _phoneDbDao;
    } else {
      // Locking on the database instance makes threads that race on the first call wait, so the
      // DAO is still built only once.
      synchronized(this) {
        // Second check inside the lock: a thread that waited may find the field already filled by
        // the winner and then returns that instance.
        if(_phoneDbDao == null) {
          _phoneDbDao = new PhoneDbDao_Impl(this);
        }
        return _phoneDbDao;
      }
    }
  }

  /**
   * Same lazy single-instance pattern as getPhoneDbDao, producing WorkAreaDao_Impl bound to this
   * database.
   */
  @Override
  public WorkAreaDao getWorkAreaDao() {
    if (_workAreaDao != null) {
      return _workAreaDao;
    } else {
      synchronized(this) {
        if(_workAreaDao == null) {
          _workAreaDao = new WorkAreaDao_Impl(this);
        }
        return _workAreaDao;
      }
    }
  }

  /**
   * Lazily creates and caches WorkTypeDao_Impl under the same lock on this instance.
   */
  @Override
  public WorkTypeDao getWorkTypeDao() {
    if (_workTypeDao != null) {
      return _workTypeDao;
    } else {
      synchronized(this) {
        if(_workTypeDao == null) {
          _workTypeDao = new WorkTypeDao_Impl(this);
        }
        return _workTypeDao;
      }
    }
  }

  /**
   * Lazily creates and caches RecordProjectDao_Impl; every caller after the first gets the same
   * object.
   */
  @Override
  public RecordProjectDao getRecordProjectDao() {
    if (_recordProjectDao != null) {
      return _recordProjectDao;
    } else {
      synchronized(this) {
        if(_recordProjectDao == null) {
          _recordProjectDao = new RecordProjectDao_Impl(this);
        }
        return _recordProjectDao;
      }
    }
  }

  /**
   * Lazily creates and caches RecordWorkDao_Impl, with the unlocked read first and a locked
   * recheck on the first call.
   */
  @Override
  public RecordWorkDao getRecordWorkDao() {
    if (_recordWorkDao != null) {
      return _recordWorkDao;
    } else {
      synchronized(this) {
        if(_recordWorkDao == null) {
          _recordWorkDao = new RecordWorkDao_Impl(this);
        }
        return _recordWorkDao;
      }
    }
  }

  /**
   * Lazily creates and caches RecordYuzhiDao_Impl bound to this database.
   */
  @Override
  public RecordYuzhiDao getRecordYuzhiDao() {
    if (_recordYuzhiDao != null) {
      return _recordYuzhiDao;
    } else {
      synchronized(this) {
        if(_recordYuzhiDao == null) {
          _recordYuzhiDao = new RecordYuzhiDao_Impl(this);
        }
        return _recordYuzhiDao;
      }
    }
  }

  /**
   * Lazily creates and caches RecordCanlenderDao_Impl; all seven getters share the one monitor, so
   * a first call to one briefly blocks first calls to the others.
   */
  @Override
  public RecordCanlenderDao getRecordCanlenderDao() {
    if (_recordCanlenderDao != null) {
      return _recordCanlenderDao;
    } else {
      synchronized(this) {
        if(_recordCanlenderDao == null) {
          _recordCanlenderDao = new RecordCanlenderDao_Impl(this);
        }
        return _recordCanlenderDao;
      }
    }
  }
}
