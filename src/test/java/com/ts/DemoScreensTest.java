package com.ts;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ts.phone.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 26: the demo and test screens, which nothing navigates to, open from an Intent and show their main view. */
@RunWith(RobolectricTestRunner.class)
public class DemoScreensTest {
    @Test
    public void eachOpensFromAnIntent() {
        assertShows("com.ts.MainActivity", new Intent(), "imageView");
        assertShows("com.ts.activity.TestActivity", new Intent(), "recyclerView");
        assertShows("com.ts.activity.ATestActivity", new Intent(), "button");
        assertShows("com.ts.activity.X5WebViewActivity",
                new Intent().putExtra("baseUrl", "page.html").putExtra("title", "页面"), "webView");
    }

    private static void assertShows(String screen, Intent intent, String mainView) {
        Phone phone = Phone.open(screen, intent);
        assertTrue(screen, phone.current().getClass().getName().equals(screen) && !phone.current().isFinishing());
        assertNotNull(screen, phone.find(mainView));
    }
}
