package com.cydabex.luping.mode_Splash;

import android.app.Activity;

import com.cydabex.luping.AppHost;
import com.cydabex.luping.AppState;
import com.cydabex.luping.mode_Splash.entity.BaseInfoReqEntity;
import com.cydabex.luping.mode_common.database.AppDatabase;
import com.cydabex.luping.mode_common.util.PreferencesUtil;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The program's start and the login jobs, run from the launcher against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest {
    private static BackendServer server;
    private static int port;
    private AppHost host;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = new BackendServer(0).start();
        port = Integer.parseInt(server.baseUrl().replaceAll(".*:(\\d+)/.*", "$1"));
        System.setProperty("luping.base_url", server.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Before
    public void setUp() throws Exception {
        AppState.reset();
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void firstStartKeepsBaseInfoFillsBothTablesAndShowsTheLoginChoice() throws Exception {
        Activity screen = host.start();
        assertTrue(screen instanceof LoginTypeActivity);
        assertEquals(10, PreferencesUtil.getObject(BaseInfoReqEntity.class).getTypeWorks().size());
        AppDatabase db = AppDatabase.getDatabase(RuntimeEnvironment.getApplication());
        assertEquals(10, db.getWorkTypeDao().findAllType().size());
        long deadline = System.currentTimeMillis() + 10000;
        while (!PreferencesUtil.getBooleanPreference("is_have_generate_work_area_db") && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertFalse(db.getWorkAreaDao().findFirstArea().isEmpty());
    }

    @Test
    public void startWithTheServerNotAnsweringStillShowsTheLoginChoice() throws Exception {
        server.stop();
        try {
            Activity screen = host.start();
            assertTrue(screen instanceof LoginTypeActivity);
            assertNull(PreferencesUtil.getObject(BaseInfoReqEntity.class));
        } finally {
            server = new BackendServer(port).start();
        }
    }
}
