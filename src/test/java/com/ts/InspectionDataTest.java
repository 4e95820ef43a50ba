/*
 * Drives login and the inspection menu against the local server, then checks row counts in the
 * local database tables the download fills. The first test stops the server so the first download
 * fails. It then restarts the server on the same port with the earlier session tokens so the retry
 * succeeds, downloads a second time, and opens the menu offline. The second test picks incremental
 * download before logging in and deletes a row on the server. It uses the saved system time to
 * tell when the second download has finished.
 */
package com.ts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.net.ConnectivityManager;

import com.ts.activity.DataLoadingActivity;
import com.ts.activity.MainActivity;
import com.ts.activity.OperationActivity;
import com.ts.bean.LoginInstance;
import com.ts.server.ServerStandIn;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;

/** Job 14: the type 6 menu downloads the inspection data (full, incremental) into the local tables. */
public class InspectionDataTest extends JobTest {

    /**
     * Returns column 0 of the first row, so it suits a count(*) or another query that yields
     * exactly one row; the cursor is closed before returning.
     */
    static long count(String sql, String... args) {
        Cursor c = GApp.getDaoInstant().getDatabase().rawQuery(sql, args);
        c.moveToFirst();
        long n = c.getLong(0);
        c.close();
        return n;
    }

    /**
     * The download writes this time into the logged-in user's login-check record, so a changed
     * value marks a completed download.
     */
    private String systemTime() {
        return GApp.getDaoInstant().getLoginCheckDao().load(LoginInstance.getLoginInstance().getId()).getSystemTime();
    }

    @Test
    public void fullDownloadFillsLocalTablesAndRetries() {
        login("zhangsan", "Abc123");
        int port = server.port();
        // The token list is kept before stopping, so the restarted server still accepts the
        // session the app logged in with.
        java.util.List<java.util.Map<String, Object>> sessions = server.rows("tokens");
        server.stop();
        phone.tap("服务区巡检");
        // With the server down the download fails with a network toast, and the app stays on the
        // loading screen, which offers the retry.
        assertTrue(phone.waitFor(() -> "网络不给力".equals(phone.toast()), 10000));
        assertTrue(phone.current() instanceof DataLoadingActivity);
        // The same port is needed because the app's saved server address points at it.
        server = ServerStandIn.start(port, Paths.get("stubs/server/seed.json"));   // back, with its sessions
        server.rows("tokens").addAll(sessions);
        phone.tap("重新下载");
        assertTrue(phone.toast(), phone.waitFor(OperationActivity.class, 15000));

        // These counts follow from the seed file the server loads.
        assertEquals(2, GApp.getDaoInstant().getBasAreaDao().count());
        assertEquals(2, GApp.getDaoInstant().getBasInspTabMDao().count());
        assertEquals(4, GApp.getDaoInstant().getBasInspTabStepSDao().count());
        assertEquals(16, GApp.getDaoInstant().getBasInspTabStepPrjSDao().count());
        assertEquals(3, GApp.getDaoInstant().getBasUserDao().count());
        assertEquals(1, GApp.getDaoInstant().getUsableCompListDao().count());
        assertEquals(1, count("select count(*) from BIL_TASK_RSLT_M where id='1105'"));   // pending signature's task
        assertEquals(3, count("select count(*) from REF_DEVICE"));
        assertFalse(systemTime().isEmpty());
        // The area list holds one row whose counters the adapter renders after the name.
        assertEquals("[XX服务区 | 0/0/1]", phone.rows("recyclerView").toString());

        // Downloaded again, a reference table is refilled, not added to, and takes a field its rows lacked so far.
        server.rows("REF_DEVICE").add(new java.util.HashMap<>(java.util.Map.of("CODE", "D04", "NAME", "电梯", "AREA", "东区")));
        phone.back().tap("服务区巡检");
        assertTrue(phone.toast(), phone.waitFor(OperationActivity.class, 15000));
        // Three seed devices plus the added one: 4 rather than 7 shows the table was emptied
        // before being refilled.
        assertEquals(4, count("select count(*) from REF_DEVICE"));
        assertEquals(1, count("select count(*) from REF_DEVICE where AREA = ?", "东区"));

        // Offline the menu opens the list on the local data, without a download.
        phone.back();
        assertTrue(phone.waitFor(MainActivity.class, 2000));
        // Clearing the active network info makes the app see no connection at all.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        phone.tap("服务区巡检");
        assertTrue(phone.current() instanceof OperationActivity);
    }

    @Test
    public void incrementalDownloadRunsScriptsAndKeepsRowsOnEmptyLists() throws Exception {
        // Incremental mode is picked on the login screen before logging in, so start() is used
        // here and login() comes afterwards.
        start();
        phone.tap("rbSectionDownLoad");
        login("zhangsan", "Abc123");
        phone.tap("服务区巡检");
        assertTrue(phone.toast(), phone.waitFor(OperationActivity.class, 15000));
        assertEquals(2, GApp.getDaoInstant().getBasAreaDao().count());
        assertEquals(11, GApp.getDaoInstant().getBasInspTabSDao().count());
        String first = systemTime();
        assertFalse(first.isEmpty());

        Thread.sleep(1100);                       // the server's clock moves past the saved lastTime
        server.delete("BasArea", "302");
        phone.back();
        phone.tap("服务区巡检");
        // The saved time changes only when the second download completes, so the screen check
        // alone could pass too early.
        assertTrue(phone.waitFor(() -> !first.equals(systemTime()) && phone.current() instanceof OperationActivity, 15000));
        assertEquals(1, GApp.getDaoInstant().getBasAreaDao().count());      // the DELETE script ran
        assertEquals(11, GApp.getDaoInstant().getBasInspTabSDao().count()); // unchanged tables came empty and stay
        assertEquals(2, GApp.getDaoInstant().getBasInspTabMDao().count());
        assertEquals(1, GApp.getDaoInstant().getUsableCompListDao().count());
    }
}
