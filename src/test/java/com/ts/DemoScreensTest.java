package com.ts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;

import com.tencent.smtt.sdk.WebView;
import com.ts.constants.URLConstants;
import com.ts.phone.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 26: the demo and test screens, which nothing navigates to, open from an Intent and show their main view. */
@RunWith(RobolectricTestRunner.class)
public class DemoScreensTest {
    @Test
    public void eachOpensFromAnIntent() {
        open("com.ts.MainActivity", new Intent(), "imageView");
        open("com.ts.activity.TestActivity", new Intent(), "recyclerView");
        BluetoothAdapter.getDefaultAdapter().disable();
        open("com.ts.activity.ATestActivity", new Intent(), "button");
        assertTrue("the BLE demo sets up its manager, which switches Bluetooth on", BluetoothAdapter.getDefaultAdapter().isEnabled());
        URLConstants.SERVER_DEFAULT = "http://127.0.0.1:8080/thsap/"; // as SplashActivity sets it from the setting
        WebView web = (WebView) open("com.ts.activity.X5WebViewActivity",
                new Intent().putExtra("baseUrl", "page.html").putExtra("title", "页面"), "webView");
        assertEquals("http://127.0.0.1:8080/thsap/page.html", web.getUrl());
    }

    /** Opens the screen and returns its shown main view (Phone.find fails if it is not shown). */
    private static View open(String screen, Intent intent, String mainView) {
        Phone phone = Phone.open(screen, intent);
        assertEquals(screen, phone.current().getClass().getName());
        assertEquals(false, phone.current().isFinishing());
        return phone.find(mainView);
    }
}
