/*
 * Checks the Room database directly in two ways. First, that the work-type DAO and the background
 * area import leave the tables the way the start writes them. Second, that a version-2 file found
 * on disk is migrated to version 3 with its rows kept. Each test first calls AppState.reset and
 * then opens the database through AppDatabase.getDatabase on the Robolectric application.
 */
package com.cydabex.luping.mode_common.database;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.cydabex.luping.AppState;
import com.cydabex.luping.mode3_find_work.entity.WorkAreaEntity;
import com.cydabex.luping.mode6_find_worker.entity.JobTypeEntity;
import com.cydabex.luping.mode_Splash.dao.WorkTypeDao;
import com.cydabex.luping.mode_Splash.holder.AreaJsonToDbHolder;
import com.cydabex.luping.mode_common.util.PreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        AppState.reset();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void keepsWorkTypesAndAreasAsTheStartWritesThem() throws Exception {
        WorkTypeDao types = AppDatabase.getDatabase(app).getWorkTypeDao();
        // Two rows go in first so the delete has something to remove; the count of 3 afterwards
        // shows that they are gone.
        types.insertList(Arrays.asList(type(1, "土建", true, 0), type(2, "木工", false, 1)));
        // the start replaces the whole table: existing rows are deleted before the new list goes in
        types.DeteleList(types.findAllType());
        // Only 水暖 is built as a group, so the group query returns it as its first row.
        types.insertList(Arrays.asList(type(5, "水暖", true, 0), type(6, "电工", false, 5), type(7, "管工", false, 5)));
        assertEquals(3, types.findAllType().size());
        assertEquals("水暖", types.findAllTypeIsGroup(true).get(0).getTypeWorkName());

        // Constructing the holder starts the area import. The test waits up to 10 s for the
        // finished flag, then idles the main looper so work posted to it runs before the area
        // queries.
        new AreaJsonToDbHolder(app);
        long deadline = System.currentTimeMillis() + 10000;
        while (!PreferencesUtil.getBooleanPreference("is_have_generate_work_area_db") && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        List<WorkAreaEntity> provinces = AppDatabase.getDatabase(app).getWorkAreaDao().findFirstArea();
        assertFalse(provinces.isEmpty());
        // Cities are found by the first two characters of a province's sort code.
        List<WorkAreaEntity> cities = AppDatabase.getDatabase(app).getWorkAreaDao().findSecondArea(provinces.get(0).getSortCode().substring(0, 2));
        assertFalse(cities.isEmpty());
    }

    @Test
    public void migratesAVersion2FileTo3() throws Exception {
        // Writes a version-2 schema by hand under the file name the database opens, with one
        // work-type row. The file is closed before getDatabase, which opens it and migrates it to
        // version 3.
        File file = app.getDatabasePath("lushang-database.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase v2 = SQLiteDatabase.openOrCreateDatabase(file, null);
        v2.execSQL("CREATE TABLE IF NOT EXISTS `table_phoneMail` (`avatarUrl` TEXT, `name` TEXT, `uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `phoneNum` TEXT, `isAdd` INTEGER NOT NULL)");
        v2.execSQL("CREATE TABLE IF NOT EXISTS `table_work_area` (`code` TEXT, `sortCode` TEXT, `name` TEXT, `pinyin` TEXT, `zoneName` TEXT, `areaType` TEXT, `uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        v2.execSQL("CREATE TABLE IF NOT EXISTS `table_work_type` (`sysNo` INTEGER NOT NULL, `typeWorkName` TEXT, `remark` TEXT, `isGroup` INTEGER NOT NULL, `parentNo` INTEGER NOT NULL, `uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        v2.execSQL("INSERT INTO table_work_type (sysNo, typeWorkName, isGroup, parentNo) VALUES (3, '钢筋工', 0, 0)");
        v2.setVersion(2);
        v2.close();

        AppDatabase db = AppDatabase.getDatabase(app);
        // The old row survives, and the four T_Road tables the migration adds are present.
        assertEquals("钢筋工", db.getWorkTypeDao().findAllType().get(0).getTypeWorkName());
        assertTrue(db.getRecordProjectDao() != null);
        List<String> tables = new ArrayList<>();
        try (Cursor c = db.getOpenHelper().getReadableDatabase().query("SELECT name FROM sqlite_master WHERE type='table'")) {
            while (c.moveToNext()) {
                tables.add(c.getString(0));
            }
        }
        assertTrue(tables.containsAll(Arrays.asList("T_Road_CustomProjectWorkingRecord", "T_Road_CustomProject",
                "T_Road_CustomProjectConst", "T_Road_CanlenderRecord")));
        assertEquals(3, db.getOpenHelper().getReadableDatabase().getVersion());
    }

    /**
     * Builds a JobTypeEntity from sysNo, name, group flag and parent number, leaving every other
     * field unset.
     */
    private static JobTypeEntity type(int sysNo, String name, boolean group, int parentNo) {
        JobTypeEntity t = new JobTypeEntity();
        t.setSysNo(sysNo);
        t.setTypeWorkName(name);
        t.setGroup(group);
        t.setParentNo(parentNo);
        return t;
    }
}
