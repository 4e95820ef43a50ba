package com.ts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.Switch;

import com.ts.activity.ContactsActivity;
import com.ts.activity.EmailActivity;
import com.ts.activity.EmailDetailActivity;
import com.ts.activity.FileDisplayActivity;
import com.ts.activity.MessageActivity;
import com.ts.activity.MessageDetailActivity;
import com.ts.activity.ShowImageActivity;
import com.ts.activity.TodoActivity;
import com.ts.activity.WebViewActivity;
import com.ts.bean.LoginInstance;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Jobs 8-11 from the home screen: messages, e-mail, to-dos, contacts; and file attachments shown in the app. */
public class OfficeJobsTest extends JobTest {

    private String loaded() {
        return shadowOf((WebView) phone.find("webView")).getLastLoadedUrl();
    }

    private String base() {
        return "http://127.0.0.1:" + server.port() + "/thsap/";
    }

    private Map<String, Object> row(String table, String id) {
        return server.rows(table).stream().filter(r -> id.equals(r.get("id"))).findFirst().get();
    }

    /** Job 8: the seed's messages, newest first; one marked read on the server and on the device; 办理 opens its page. */
    @Test
    public void messagesListedAndOneMarkedRead() {
        login("zhangsan", "Abc123").tap("tvMsg");
        assertTrue(phone.waitFor(MessageActivity.class, 3000));
        assertEquals(Arrays.asList("提醒信息 | [巡检] | 未读 | 巡检提醒 | " + server.now().substring(0, 10) + " 08:30:00",
                "预警信息 | [设备] | 未读 | 设备预警 | " + server.now().substring(0, 10) + " 08:00:00"),
                phone.rows(null).subList(0, 2));
        assertTrue(phone.rows(null).get(2).startsWith("通知公告 | [办公室] | 已读 | 放假通知"));

        phone.row(1, null);
        assertTrue(phone.waitFor(MessageDetailActivity.class, 3000));
        phone.tap("switchView");
        assertTrue(phone.waitFor(() -> "修改成功".equals(phone.toast()), 5000));
        assertEquals("1", row("BilMyMessage", "3001").get("viewflag"));
        assertEquals("1", GApp.getDaoInstant().getBilMyMessageDao().load("3001").getViewflag());
        assertFalse(phone.find("switchView").isClickable());

        phone.tap("tvDo");
        assertTrue(phone.waitFor(WebViewActivity.class, 5000));
        LoginInstance me = LoginInstance.getLoginInstance();
        assertEquals(base() + "app/page/message.html?token=" + me.getToken() + "&tgt=" + me.getSt() + "&requesttype=3&ptname=tprtl  ", loaded());
        assertTrue(me.getSt().startsWith("ST-"));
        WebView web = (WebView) phone.find("webView");     // a link to another site does not open in the page with the bridge
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://example.org/news.html");
        assertTrue(loaded().startsWith(base() + "app/page/message.html?"));
        assertEquals("没有安装该应用", phone.toast());
        phone.back().back().back();                 // the page's 加载中 first: Robolectric's WebView never finishes loading
        assertTrue(phone.rows(null).get(1).contains("已读"));
    }

    /** The read switch: an already read message is locked; offline the switch says so and stays off. */
    @Test
    public void readSwitchRules() {
        login("zhangsan", "Abc123").tap("tvMsg").row(2, null);
        Switch read = (Switch) phone.find("switchView");
        assertTrue(read.isChecked() && !read.isClickable());
        phone.back().row(0, null);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        phone.tap("switchView");
        assertEquals("网络不给力", phone.toast());
        assertFalse(((Switch) phone.find("switchView")).isChecked());
        assertEquals("0", row("BilMyMessage", "3002").get("viewflag"));
    }

    /** Job 9: e-mail listed and searched; one opened with its attachment, an image shown in the app. */
    @Test
    public void emailOpenedWithAttachments() {
        login("zhangsan", "Abc123").tap("tvEmail");
        assertTrue(phone.waitFor(EmailActivity.class, 3000));
        assertEquals(2, phone.rows(null).size());
        phone.type("etSearch", "周报").tap("tvSearch");
        assertEquals(1, phone.rows(null).size());
        assertTrue(phone.rows(null).get(0).contains("巡检周报"));
        phone.row(0, null);
        assertTrue(phone.waitFor(EmailDetailActivity.class, 3000));
        assertEquals("巡检周报", ((android.widget.TextView) phone.find("tvEmailTitle")).getText().toString());
        assertEquals(Arrays.asList("c.png"), phone.rows(null));
        phone.row(0, null);
        assertTrue(phone.waitFor(ShowImageActivity.class, 3000));
        assertEquals(base() + "app/attach.do?id=3401&token=" + LoginInstance.getLoginInstance().getToken(),
                phone.current().getIntent().getStringExtra("url"));

        login("lisi", "Abc123").tap("tvEmail").tap("tvSearch");   // another user of this phone: none of these
        assertEquals(0, phone.rows(null).size());
    }

    /** File attachments: fetched by FileDisplayActivity and, with no X5 reader here, handed to an app for their type
     *  (a PDF viewer), or "没有安装该应用"; from a message and from a page's JS bridge. */
    @Test
    public void fileAttachmentShown() throws Exception {
        login("zhangsan", "Abc123").viewer("application/pdf").tap("tvMsg").row(2, null);
        assertEquals(Arrays.asList("a.jpg", "b.pdf"), phone.rows("recyclerView"));
        phone.row(1, "recyclerView");
        assertTrue(phone.waitFor(FileDisplayActivity.class, 3000));
        assertTrue(phone.waitFor(() -> !phone.external.isEmpty(), 5000));
        Intent view = phone.external.get(0);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(view.getData())) {
            assertTrue(view.getDataString(), view.getDataString().endsWith("/b.pdf") && new String(in.readAllBytes(), StandardCharsets.UTF_8).startsWith("%PDF"));
        }

        // the message page offers its attachments through the JS bridge: Android.postMessage(url), called off the main thread
        phone.back().back().row(1, null).tap("tvDo");
        assertTrue(phone.waitFor(WebViewActivity.class, 5000));
        String page;
        try (InputStream in = new URL(loaded().trim()).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher m = Pattern.compile("Android\\.postMessage\\('([^']*id=3101[^']*)'\\)").matcher(page.replace("&amp;", "&"));
        assertTrue(page, m.find());
        WebViewActivity web = (WebViewActivity) phone.current();
        Thread js = new Thread(() -> web.postMessage(m.group(1)));
        js.start();
        js.join();
        assertTrue(phone.waitFor(FileDisplayActivity.class, 3000));
        assertTrue(phone.waitFor(() -> "没有安装该应用".equals(phone.toast()), 5000));
        assertEquals(1, phone.external.size());
    }

    /** Job 10: a to-do of soucflag 0 opens its page with the token and process keys. */
    @Test
    public void todoOpensItsPage() {
        login("zhangsan", "Abc123").tap("tvOffice");
        assertTrue(phone.waitFor(TodoActivity.class, 3000));
        assertEquals(3, phone.rows(null).size());
        phone.row(2, null);
        assertTrue(phone.waitFor(WebViewActivity.class, 3000));
        assertEquals(base() + "app/page/todo.html?token=" + LoginInstance.getLoginInstance().getToken()
                + "&taskId=3201&processInstanceId=P1&businessKey=B1&processDefinitionkey=leave&taskDefinitionKey=approve", loaded());
    }

    /** Ticketed to-dos: soucflag 1 adds the service ticket; 2 opens another app or says none is installed; ticket errors. */
    @Test
    public void ticketedTodos() throws Exception {
        login("zhangsan", "Abc123").tap("tvOffice").row(1, null);
        assertTrue(phone.waitFor(WebViewActivity.class, 5000));
        String st = LoginInstance.getLoginInstance().getSt();
        assertTrue(loaded(), st.startsWith("ST-") && loaded().contains("&taskDefinitionKey=check&tgt=" + st + "&requesttype=3"));

        phone.back().back().row(0, null);           // the page's 加载中, then the page
        assertTrue(phone.waitFor(() -> "没有安装该应用".equals(phone.toast()), 5000));
        ComponentName oa = new ComponentName("com.example.oa", "com.example.oa.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("v6app");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(oa);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(oa, filter);
        phone.row(0, null);
        assertTrue(phone.waitFor(() -> !phone.external.isEmpty(), 5000));
        assertEquals(Uri.parse("v6app://com.example.oa?tgt=" + LoginInstance.getLoginInstance().getSt() + "&requesttype=3&ptname=tprtl"),
                phone.external.get(0).getData());

        server.rows("tokens").forEach(t -> t.put("tgt", "TGT-old"));
        phone.row(1, null);
        assertTrue(phone.waitFor(() -> "登录票据已过期，请重新登录".equals(phone.toast()), 5000));
        LoginInstance.getLoginInstance().setTgt("");
        phone.row(1, null);
        assertEquals("尚未接入单点登录，无法获取有效票据", phone.toast());
    }

    /** Job 11: contacts searched; a contact without phone cannot be called; one with a phone is called. */
    @Test
    public void contactCalled() {
        login("zhangsan", "Abc123").tap("tvConnector");
        assertTrue(phone.waitFor(ContactsActivity.class, 3000));
        assertEquals(4, phone.rows(null).size());
        phone.type("etSearch", "服务区").tap("tvSearch");
        assertEquals(2, phone.rows(null).size());
        phone.row(1, null);
        assertEquals("手机号码为空，不能拨号", phone.toast());
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        phone.row(0, null).tap("拨打");                         // the permission is asked for, and refused
        assertEquals("请打开拨号权限", phone.toast());
        assertTrue(phone.external.isEmpty());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        phone.row(0, null).tap("拨打");
        assertEquals(Intent.ACTION_CALL, phone.external.get(0).getAction());
        assertEquals("tel:13800000003", phone.external.get(0).getDataString());
    }
}
