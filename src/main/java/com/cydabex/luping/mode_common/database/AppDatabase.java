/*
 * Holds the app's single Room database, stored as lushang-database.db, and hands out the DAOs for
 * work types, work areas, phone data and the work-record tables. Callers obtain it through
 * getDatabase, which lazily builds one shared instance from the application context, upgrades
 * older files through the two migrations in version order, and allows queries on the main thread.
 * A fixed pool of four threads is exposed for callers that want to run writes off the calling
 * thread.
 */
package com.cydabex.luping.mode_common.database;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.cydabex.luping.mode2_im_news.dao.PhoneDbDao;
import com.cydabex.luping.mode3_find_work.dao.WorkAreaDao;
import com.cydabex.luping.mode8_record_work.dao.RecordCanlenderDao;
import com.cydabex.luping.mode8_record_work.dao.RecordProjectDao;
import com.cydabex.luping.mode8_record_work.dao.RecordWorkDao;
import com.cydabex.luping.mode8_record_work.dao.RecordYuzhiDao;
import com.cydabex.luping.mode_Splash.dao.WorkTypeDao;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Room supplies the implementations of these abstract DAO getters, and every DAO taken from the
 * shared instance works on the same open database file.
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract WorkTypeDao getWorkTypeDao();

    public abstract WorkAreaDao getWorkAreaDao();

    public abstract PhoneDbDao getPhoneDbDao();

    public abstract RecordProjectDao getRecordProjectDao();

    public abstract RecordWorkDao getRecordWorkDao();

    public abstract RecordCanlenderDao getRecordCanlenderDao();

    public abstract RecordYuzhiDao getRecordYuzhiDao();

    // create a singleton to prevent having multiple instances of the database opened at the same time
    private static volatile AppDatabase INSTANCE;
    private static final int NUMBER_OF_THREADS = 4;
    /**
     * Shared by every caller that submits background work: up to four submitted tasks run at once
     * and later ones wait in the queue. The pool is created when the class loads and is not shut
     * down anywhere in this class.
     */
    public static final ExecutorService databaseWriteExecutor = Executors.newFixedThreadPool(NUMBER_OF_THREADS);

    /**
     * Upgrades a version 1 file to version 2 by dropping the singleMessage table, so any rows it
     * held are lost rather than carried over.
     */
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Delete the table
            database.execSQL("DROP TABLE singleMessage");
        }
    };

    /**
     * Upgrades version 2 to version 3 by adding four work-record tables, and IF NOT EXISTS keeps
     * an already present table from raising an error. Room checks the migrated schema against its
     * entity definitions when it opens the file, so these column names, types and NOT NULL flags
     * must match those entities exactly.
     */
    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // 定义的 T_Road_CustomProjectWorkingRecord 表
            database.execSQL("CREATE TABLE IF NOT EXISTS `T_Road_CustomProjectWorkingRecord` (`SysNo` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`UserNo` INTEGER NOT NULL, `CustomProjectNo` INTEGER NOT NULL, `BizDate` TEXT, `Qty` REAL NOT NULL, `OverTime` REAL NOT NULL, " +
                    "`Money` REAL NOT NULL, `DayTime` REAL NOT NULL, `Price` REAL NOT NULL, `Unit` TEXT, `OverTimePrice` REAL NOT NULL, " +
                    "`RecordType` INTEGER NOT NULL, `Remark` TEXT, `CommonStatus` INTEGER NOT NULL, `InDate` INTEGER NOT NULL, " +
                    "`EditDate` INTEGER NOT NULL, `PhotoJson` TEXT)");
            // 定义的 T_Road_CustomProject 表
            database.execSQL("CREATE TABLE IF NOT EXISTS `T_Road_CustomProject` (`SysNo` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`UserNo` INTEGER NOT NULL, `ProjectName` TEXT, `selected` INTEGER NOT NULL, `DayTime` INTEGER NOT NULL, `Price` REAL NOT NULL, " +
                    "`Unit` TEXT, `LastType` INTEGER NOT NULL, `CommonStatus` INTEGER NOT NULL, `InDate` INTEGER NOT NULL, `EditDate` INTEGER NOT NULL)");
            // 定义的 T_Road_CustomProjectConst 表
            database.execSQL("CREATE TABLE IF NOT EXISTS `T_Road_CustomProjectConst` (`SysNo` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`UserNo` INTEGER NOT NULL, `CustomProjectNo` INTEGER NOT NULL, `BizDate` TEXT, `Money` REAL NOT NULL, `Remark` TEXT, " +
                    "`ConstType` INTEGER NOT NULL, `CommonStatus` INTEGER NOT NULL, `InDate` INTEGER NOT NULL, `EditDate` INTEGER NOT NULL, " +
                    "`PhotoJson` TEXT)");
            // 定义的 T_Road_CanlenderRecord 表
            database.execSQL("CREATE TABLE IF NOT EXISTS `T_Road_CanlenderRecord` (`SysNo` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`UserNo` INTEGER NOT NULL, `CustomProjectNo` INTEGER NOT NULL, `BizDate` TEXT, `HourTime` TEXT, `Advance` INTEGER NOT NULL, " +
                    "`closed` INTEGER NOT NULL, `Remark` TEXT, `CommonStatus` INTEGER NOT NULL, `InDate` INTEGER NOT NULL, " +
                    "`EditDate` INTEGER NOT NULL)");
        }
    };

    /**
     * Returns the one shared instance and creates it on the first call. A file still at version 1
     * is taken through MIGRATION_1_2 and then MIGRATION_2_3, which Room chains by their start and
     * end versions.
     */
    public static AppDatabase getDatabase(final Context context) {
        if (INSTANCE == null) {
            synchronized (AppDatabase.class) {
                // Checked again under the lock because another thread may have built the instance
                // while this one waited; the volatile field lets the unlocked first check see a
                // fully built instance.
                if (INSTANCE == null) {

                    // The application context keeps this long-lived singleton from holding on to
                    // an Activity or other short-lived context. allowMainThreadQueries lifts
                    // Room's usual refusal of queries on the main thread, so DAO calls made from
                    // UI code run synchronously there.
                    INSTANCE = Room.databaseBuilder(
                            context.getApplicationContext(),
                            AppDatabase.class,
                            "lushang-database.db")
                            .addMigrations(MIGRATION_1_2, MIGRATION_2_3)
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return INSTANCE;
    }

    private static RoomDatabase.Callback sRoomDatabaseCallback = new RoomDatabase.Callback() {

        @Override
        public void onOpen(@NonNull SupportSQLiteDatabase db) {
            super.onOpen(db);

            databaseWriteExecutor.execute(new Runnable() {
                @Override
                public void run() {

                }
            });
        }
    };
}
