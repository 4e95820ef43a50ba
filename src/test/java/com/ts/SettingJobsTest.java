/*
 * Drives the app under Robolectric, through the phone and server fixtures it inherits, for two
 * jobs: saving the server address on the connection screen and reading the upload log. The first
 * test saves an address, waits for a toast carrying the server's date, then checks that logging in
 * puts the saved address back into URLConstants.SERVER_DEFAULT. The second inserts two log rows
 * through the first screen, then walks from the list to the detail screen and back to the login
 * screen.
 */
package com.ts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.ts.activity.ConnectionSettingActivity;
import com.ts.activity.LoginActivity;
import com.ts.activity.UpLoadLogActivity;
import com.ts.activity.UpLoadLogDetailActivity;
import com.ts.base.BaseActivity;
import com.ts.constants.URLConstants;
import com.ts.model.UpLoadLog;
import com.ts.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Jobs 2 and 3: set the server address, read the upload log. */
public class SettingJobsTest extends JobTest {
    @Test
    public void savedAddressShowsServerTimeAndServesEveryLaterRequest() {
        // Clearing the preference file makes etIP start empty and ensures that the only saved
        // address is the one typed in this run.
        RuntimeEnvironment.getApplication().getSharedPreferences(SharedPreferencesUtil.FILE_NAME, 0).edit().clear().commit();
        start();
        phone.tap("tvConnect");
        assertTrue(phone.current() instanceof ConnectionSettingActivity);
        assertEquals("thsap", text("etName"));
        assertEquals("", text("etIP"));
        phone.type("etIP", "127.0.0.1").type("etPort", String.valueOf(server.port())).tap("保存");
        // Only the first ten characters of the server's time are matched, so a clock tick between
        // saving and checking cannot fail the test.
        String day = server.now().substring(0, 10);
        assertTrue(phone.waitFor(() -> phone.toast() != null && phone.toast().startsWith(day), 5000));

        // Putting a different port into the in-memory address lets the check after login show that
        // login reloaded the saved one.
        URLConstants.SERVER_DEFAULT = "http://127.0.0.1:1/thsap/"; // a restart forgets the address in memory
        login("lisi", "Abc123");
        assertEquals("http://127.0.0.1:" + server.port() + "/thsap/", URLConstants.SERVER_DEFAULT);
    }

    @Test
    public void uploadLogListsNewestFirstAndOpensOne() {
        start();
        BaseActivity screen = (BaseActivity) phone.current();
        screen.insertUpLoadLog(new UpLoadLog(null, "上传图片文件接口:" + URLConstants.URL_APP_UPLOADPHOTO, "2024-05-01 08:00:00", "{\"imageName\":\"a.jpg\"}"));
        // The later row is inserted second, so seeing 09:00 in row 0 shows the list is ordered by
        // time, not by insertion.
        screen.insertUpLoadLog(new UpLoadLog(null, "上传任务:" + URLConstants.URL_APP_UPLOADTASK, "2024-05-01 09:00:00", "{\"jsonBilTaskRsltM\":\"[]\"}"));
        phone.tap("tvConnect").tap("tvUploadLog");
        assertTrue(phone.current() instanceof UpLoadLogActivity);
        assertEquals(2, phone.rows(null).size());
        assertTrue(phone.rows(null).get(0).contains("请求时间:2024-05-01 09:00:00"));
        phone.row(0, null);
        assertTrue(phone.current() instanceof UpLoadLogDetailActivity);
        assertEquals("上传任务:" + URLConstants.URL_APP_UPLOADTASK, text("tvName"));
        assertEquals("{\"jsonBilTaskRsltM\":\"[]\"}", text("tvContent"));
        // Detail back to the log list, then back to the connection screen.
        phone.back().back();
        assertTrue(phone.current() instanceof ConnectionSettingActivity);
        phone.back();
        assertTrue(phone.current() instanceof LoginActivity);
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView.
     */
    private String text(String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }
}
