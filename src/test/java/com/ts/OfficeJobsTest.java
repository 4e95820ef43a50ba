package com.ts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.WebView;

import com.ts.activity.EmailActivity;
import com.ts.activity.EmailDetailActivity;
import com.ts.activity.FileDisplayActivity;
import com.ts.activity.MessageActivity;
import com.ts.activity.MessageDetailActivity;
import com.ts.activity.ShowImageActivity;
import com.ts.activity.TodoActivity;
import com.ts.activity.WebViewActivity;
import com.ts.model.BilMyMessage;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Jobs 8-11 from the home screen: messages, e-mail, to-dos, contacts; and file attachments. */
public class OfficeJobsTest extends JobTest {

    @Test
    public void messagesListedAndOneMarkedRead() {
        login("zhangsan", "Abc123").tap("tvMsg");
        assertTrue(phone.waitFor(MessageActivity.class, 3000));
        System.out.println(phone.show());
        phone.row(1, null);
        assertTrue(phone.waitFor(MessageDetailActivity.class, 3000));
        System.out.println(phone.show());
        phone.tap("switchView");
        assertTrue(phone.waitFor(() -> "修改成功".equals(phone.toast()), 5000));
        System.out.println(phone.show());
        System.out.println(server.rows("BilMyMessage"));
    }
}
