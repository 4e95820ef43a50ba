/*
 * Tests that log in and drive the home screen through the Phone helper while reading and editing
 * the fake server's rows and the app's local database. Data arrives asynchronously, so most checks
 * poll with waitFor under a time limit. The helpers below turn screen state and SQL counts into
 * values those conditions can test. Fixture changes are made before home() so that the loading at
 * login sees them.
 */
package com.ts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ts.activity.BusinessActivity;
import com.ts.activity.LoginActivity;
import com.ts.activity.MainActivity;
import com.ts.activity.MessageActivity;
import com.ts.activity.WebViewActivity;
import com.ts.bean.LoginInstance;
import com.ts.constants.URLConstants;
import com.ts.phone.Phone;

import org.greenrobot.greendao.database.Database;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Jobs 5, 6, 7, 12 and 13: the home screen after logging in. */
public class HomeJobsTest extends JobTest {

    /**
     * Expected menu labels in screen order; menusShown also uses the list's size to tell that
     * loading has finished.
     */
    private static final List<String> MENUS = Arrays.asList("服务区巡检", "数据查询", "移动办公", "统一门户", "停用功能");

    private Phone home() {
        return login("zhangsan", "Abc123");
    }

    /**
     * Requires MainActivity and exactly five rows, so a half-loaded list or another screen fails
     * the wait.
     */
    private boolean menusShown() {
        return phone.current() instanceof MainActivity && phone.rows("recyclerView").size() == MENUS.size();
    }

    private String text(String id) {
        TextView v = (TextView) phone.find(id);
        return v.getText().toString();
    }

    /**
     * Reads column 0 of the first row, so the SQL must be a single-value query such as count(*);
     * the cursor is closed before returning.
     */
    private static long count(String sql) {
        Cursor c = GApp.getDaoInstant().getDatabase().rawQuery(sql, null);
        c.moveToFirst();
        long n = c.getLong(0);
        c.close();
        return n;
    }

    /**
     * phone.find reports a missing view or text with IllegalArgumentException; turning that into
     * false lets waitFor keep polling.
     */
    private boolean shows(String text) {
        try {
            return phone.find(text) != null;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private WebView webView() {
        return (WebView) phone.current().findViewById(R.id.webView);
    }

    /** Job 5: the lvl-2 menus, the message and e-mail badges and the contacts come from the server; offline, refresh reads the tables. */
    @Test
    public void homeShowsMenusAndBadgesFromTheServer() {
        home();
        int contacts = server.rows("BasContacts").size();
        // Badges are compared as text, so each count is turned into a String; only rows whose
        // empid is 1001, the logged-in user's, are counted.
        String messages = "" + server.rows("BilMyMessage").stream().filter(r -> "1001".equals(r.get("empid"))).count();
        String emails = "" + server.rows("BilMyEmail").stream().filter(r -> "1001".equals(r.get("empid"))).count();
        // Waits up to 20 s for all of these: menus loaded, the e-mail badge visible, local
        // BAS_CONTACTS holding as many rows as the server has contacts, and no dialog open.
        assertTrue(phone.waitFor(() -> menusShown() && phone.current().findViewById(R.id.tvEmailNumber).getVisibility() == View.VISIBLE
                && count("select count(*) from BAS_CONTACTS") == contacts && phone.dialog() == null, 20000));  // updateflag 0: no dialog
        assertEquals(MENUS, phone.rows("recyclerView"));
        assertEquals(messages, text("tvMsgNumber"));
        assertEquals(emails, text("tvEmailNumber"));

        // offline, refresh shows what the tables hold even after the server has dropped a menu
        server.rows("BasResourceApp").removeIf(r -> "2005".equals(r.get("id")));
        // With no active network, the app treats the refresh as offline.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        phone.tap("tvRefresh");
        assertEquals(MENUS, phone.rows("recyclerView"));
        assertEquals(messages, text("tvMsgNumber"));

        phone.tap("tvMsg");
        assertTrue(phone.waitFor(MessageActivity.class, 3000));
        phone.back();
        assertEquals(View.VISIBLE, phone.current().findViewById(R.id.line1).getVisibility());
        assertEquals(View.GONE, phone.current().findViewById(R.id.line3).getVisibility());
    }

    /** Job 5's clearing: expired tasks (and all their rows) and tasks the server reports uploaded leave the local tables. */
    @Test
    public void refreshClearsExpiredAndUploadedTasks() {
        Database db = GApp.getDaoInstant().getDatabase();
        String past = "2000-01-01 23:59:59", future = "2999-01-01 23:59:59";
        // 9001 expired unfinished; 9002 expired, uploaded but awaiting zhangsan's signature; 1200 finished here, uploaded on the server; 1201 open
        Object[][] s = {{"9001", "9101", "0", past, "0"}, {"9002", "9102", "2", past, "1"}, {"1200", "1101", "2", future, "0"}, {"1201", "1101", "0", future, "0"}};
        // Columns of each row are ID, TASKRSLTID, STATUS, TASKENDDATE and UPFLAG; tasks 1200 and
        // 1201 share master 1101.
        for (Object[] r : s) {
            db.execSQL("insert into BIL_TASK_RSLT_S (ID, EMPID, TASKRSLTID, STATUS, TASKENDDATE, UPFLAG) values (?, '1001', ?, ?, ?, ?)", r);
            // insert or ignore is needed because 1101 is used twice; the second insert is skipped,
            // so the master table starts with three rows.
            db.execSQL("insert or ignore into BIL_TASK_RSLT_M (ID, EMPID) values (?, '1001')", new Object[]{r[1]});
        }
        for (String id : new String[]{"9001", "9002"}) {
            // Ids are prefixed per table (8 for SS, 7 for SSSG, 6 for SSSP, 5 for SA, 4 for
            // VIEW_TASK_RSLT_SS), so 9001 and 9002 each own one distinct row in all six child
            // tables. SSSG and SSSP point to the SS row through 8 + id.
            db.execSQL("insert into BIL_TASK_RSLT_SS (ID, EMPID, TASKRSLTSTEPTIMEID) values (?, '1001', ?)", new Object[]{"8" + id, id});
            db.execSQL("insert into BIL_TASK_RSLT_SSSG (ID, TASKRSLTSTEPTIMEPRJID, SEQNO, SIGNUSERID, UPFLAG) values (?, ?, 1, '1001', '0')", new Object[]{"7" + id, "8" + id});
            db.execSQL("insert into BIL_TASK_RSLT_SSSP (ID, TASKRSLTSTEPTIMEPRJID, SEQNO) values (?, ?, 1)", new Object[]{"6" + id, "8" + id});
            db.execSQL("insert into BIL_TASK_RSLT_SA (ID, EMPID, TASKRSLTSTEPTIMEID) values (?, '1001', ?)", new Object[]{"5" + id, id});
            db.execSQL("insert into VIEW_TASK_RSLT_S (EMPID, STEPTIMEID) values ('1001', ?)", new Object[]{id});
            db.execSQL("insert into VIEW_TASK_RSLT_SS (ID, EMPID, STEPTIMEID) values (?, '1001', ?)", new Object[]{"4" + id, id});
        }

        home();
        // Of the four tasks, 9001 (expired, unfinished) and 1200 (uploaded on the server) must go,
        // which leaves 2.
        assertTrue(phone.waitFor(() -> count("select count(*) from BIL_TASK_RSLT_S") == 2, 10000));
        assertEquals(2, count("select count(*) from BIL_TASK_RSLT_S where ID in ('9002', '1201')"));
        // Master 9101 belonged only to 9001 and must go; 9102 stays with 9002.
        assertEquals(1, count("select count(*) from BIL_TASK_RSLT_M where ID = '9102'"));  // 1101 stays for 1201
        assertEquals(2, count("select count(*) from BIL_TASK_RSLT_M"));
        String[] children = {"BIL_TASK_RSLT_SS", "BIL_TASK_RSLT_SSSG", "BIL_TASK_RSLT_SSSP", "BIL_TASK_RSLT_SA", "VIEW_TASK_RSLT_S", "VIEW_TASK_RSLT_SS"};
        for (String t : children) {
            assertEquals(t, 1, count("select count(*) from " + t));
        }
        assertEquals(0, count("select count(*) from BIL_TASK_RSLT_SS where TASKRSLTSTEPTIMEID = '9001'"));
    }

    /** Job 6: flag 1 offers 立即更新/以后再说; flag 2 only 立即更新, which downloads the server's package with progress and installs it. */
    @Test
    public void updateIsOfferedThenForcedAndDownloads() {
        Map<String, Object> version = server.rows("version").get(0);
        // Raising max makes the next home load offer the optional update with two buttons.
        version.put("max", "25");
        home();
        assertTrue(phone.waitFor(() -> shows("发现新版本"), 10000));
        assertNotNull(phone.find("修复若干问题"));
        phone.tap("以后再说");
        assertTrue(phone.waitFor(() -> phone.dialog() == null, 3000));

        // Raising min as well forces the update; logging out and back in runs the check again.
        version.put("min", "25");
        phone.tap("tvLogout").tap("确定");
        assertTrue(phone.waitFor(LoginActivity.class, 3000));
        phone.type("etPassword", "Abc123").tap("tvLogin");         // the user name is kept, the password is not
        assertTrue(phone.waitFor(() -> phone.current() instanceof MainActivity && shows("发现新版本"), 10000));
        assertFalse(shows("以后再说"));
        // Back must not dismiss the forced dialog.
        phone.back();
        assertTrue(shows("发现新版本"));
        phone.tap("立即更新");
        File apk = new File(phone.current().getExternalCacheDir(), "update.apk");
        // The APK lands in the external cache as update.apk; success means a non-empty file and no
        // dialog open.
        assertTrue(phone.waitFor(() -> apk.length() > 0 && phone.dialog() == null, 10000));
        assertEquals(100, ((ProgressDialog) ShadowDialog.getLatestDialog()).getProgress());
        // phone.external records Intents sent outside the app, and the last one must be the
        // install request.
        Intent install = phone.external.get(phone.external.size() - 1);   // the system's installer is asked
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Expects a FileProvider content URI under authority com.ts.provider, with a read grant so
        // the installer can open the file.
        assertEquals(FileProvider.getUriForFile(phone.current(), "com.ts.provider", apk), install.getData());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    /** Job 7: 注销 asks, 取消 stays, 确定 returns to the login screen. */
    @Test
    public void logOutReturnsToLogin() {
        home();
        phone.tap("tvLogout");
        assertNotNull(phone.find("确定注销当前用户?"));
        phone.tap("取消");
        assertTrue(phone.current() instanceof MainActivity);
        phone.tap("tvLogout").tap("确定");
        assertTrue(phone.waitFor(LoginActivity.class, 3000));
    }

    /** Job 12: type 10 opens its URL with the service ticket from getCasST; type 9 without the app, and no TGT at all, only toast. */
    @Test
    public void ssoMenusNeedTicket() {
        home();
        assertTrue(phone.waitFor(this::menusShown, 10000));
        // Taps a menu by its position in MENUS, so this depends on the server's menu order.
        phone.row(MENUS.indexOf("统一门户"), "recyclerView");
        assertTrue(phone.waitFor(WebViewActivity.class, 5000));
        // The expected URL carries the server's first ticket as the tgt value, plus fixed
        // requesttype and ptname parameters.
        assertEquals(URLConstants.SERVER_DEFAULT + "app/page/sso.html?tgt=" + server.rows("tickets").get(0).get("st") + "&requesttype=1&ptname=tprtl",
                shadowOf(webView()).getLastLoadedUrl());
        assertEquals(1, server.rows("tickets").size());
        phone.back().back();                         // the page's 加载中 first: Robolectric's WebView never finishes loading

        assertTrue(phone.waitFor(MainActivity.class, 3000));
        phone.row(MENUS.indexOf("移动办公"), "recyclerView");
        // The app behind 移动办公 is not installed on the test device, so only a toast appears.
        assertTrue(phone.waitFor(() -> "没有安装该应用".equals(phone.toast()), 5000));

        // With an empty TGT, the 统一门户 tap stops at a toast and opens no page.
        LoginInstance.getLoginInstance().setTgt("");
        phone.row(MENUS.indexOf("统一门户"), "recyclerView");
        assertEquals("尚未接入单点登录，无法获取有效票据", phone.toast());
        assertEquals(2, server.rows("tickets").size());
    }

    /** Job 13: a type 8 menu lists its children, a parent opens a nested list, a leaf the server's page; 数据查询 icon uses the type 6 menu. */
    @Test
    public void businessMenusOpenChildrenAndPages() {
        // Copying an existing row keeps every other field the app reads, and the copy leaves the
        // original row unchanged; Map.of supplies the overrides.
        Map<String, Object> parent = new java.util.LinkedHashMap<>(server.rows("BasResourceApp").get(0));
        // Adds a type 8 group 专项报表 with no URL under menu 2002; below it goes a leaf 季报 whose URL
        // is a page.
        parent.putAll(Map.of("id", "2023", "parentid", "2002", "name", "专项报表", "type", "8", "lvl", "3", "url", ""));
        Map<String, Object> leaf = new java.util.LinkedHashMap<>(parent);
        leaf.putAll(Map.of("id", "2024", "parentid", "2023", "name", "季报", "url", "app/page/report.html"));
        // The rows are added before login so that the home screen's menu load includes them.
        server.rows("BasResourceApp").addAll(Arrays.asList(parent, leaf));
        home();
        assertTrue(phone.waitFor(this::menusShown, 10000));
        String token = LoginInstance.getLoginInstance().getToken();

        phone.row(MENUS.indexOf("数据查询"), "recyclerView");
        assertTrue(phone.waitFor(BusinessActivity.class, 3000));
        // The children of 数据查询 are the fixture's 日报 and 月报, followed by the added 专项报表.
        assertEquals(Arrays.asList("日报", "月报", "专项报表"), phone.rows("recyclerView"));
        // Row 2 is 专项报表, which opens a nested list holding only 季报; row 0 of that list is the
        // leaf.
        phone.row(2, "recyclerView");
        assertEquals(Arrays.asList("季报"), phone.rows("recyclerView"));
        phone.row(0, "recyclerView");
        assertTrue(phone.waitFor(WebViewActivity.class, 3000));
        // The page title is the top-level menu's name, not the leaf's.
        assertEquals("数据查询", text("tvTitle"));
        assertEquals(URLConstants.SERVER_DEFAULT + "app/page/report.html?token=" + token, shadowOf(webView()).getLastLoadedUrl());
        phone.back().back().back().back();           // the page's 加载中, the page, the two lists

        assertTrue(phone.waitFor(MainActivity.class, 3000));
        // The search icon opens the children of the type 6 menu, here only 巡检报表.
        phone.tap("ivSearch");
        assertTrue(phone.waitFor(BusinessActivity.class, 3000));
        assertEquals(Arrays.asList("巡检报表"), phone.rows("recyclerView"));
    }
}
