package com.ts;

import android.app.Application;
import android.support.v4.content.FileProvider;

import com.lzy.okgo.OkGo;
import com.ts.activity.LoginActivity;
import com.ts.activity.MainActivity;
import com.ts.phone.Phone;
import com.ts.server.ServerStandIn;
import com.ts.utils.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.Map;

import static org.junit.Assert.assertTrue;

/** Base of the job tests: a fresh server stand-in on a free port, the app pointed at it through its own setting. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    protected ServerStandIn server;
    protected Phone phone;

    @Before
    public void startServer() {
        server = ServerStandIn.start(0, Paths.get("stubs/server/seed.json"));
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferencesUtil sp = new SharedPreferencesUtil(app);
        sp.saveString("ip", "127.0.0.1");
        sp.saveString("port", String.valueOf(server.port()));
        sp.saveString("name", "thsap");
        sp.saveString("SERVER_DEFAULT", "http://127.0.0.1:" + server.port() + "/thsap/");
    }

    /** Each test is a new phone with new folders: FileProvider's roots cached by an earlier one no longer hold. */
    @Before
    public void freshFileProvider() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Starts the app from its launcher and waits for the login screen. */
    protected Phone start() {
        phone = Phone.launch();
        assertTrue(phone.waitFor(LoginActivity.class, 5000));
        return phone;
    }

    /** Starts the app and logs in online; returns on the home screen. */
    protected Phone login(String user, String password) {
        start();
        phone.type("etUsername", user).type("etPassword", password).tap("tvLogin");
        assertTrue(phone.toast(), phone.waitFor(MainActivity.class, 10000));
        quiet();
        return phone;
    }

    /** Waits until no request is under way and every answer has been taken up (the home screen's sync, a download). */
    protected void quiet() {
        int[] calm = {0};
        assertTrue(phone.waitFor(() -> (OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0
                ? ++calm[0] : (calm[0] = 0)) >= 3, 20000));
    }

    /** Logs in as zhangsan, downloads the inspection data (type 6 menu), picks company 201 and check type 401;
     *  returns on ServiceAreaActivity. */
    protected Phone openServiceArea() {
        login("zhangsan", "Abc123");
        phone.tap("服务区巡检");
        assertTrue(phone.toast(), phone.waitFor(com.ts.activity.OperationActivity.class, 15000));
        phone.row(0, "recyclerView");
        assertTrue(phone.toast(), phone.waitFor(com.ts.activity.TableCheckTypeActivity.class, 10000));
        phone.row(0, "recyclerView");
        assertTrue(phone.waitFor(com.ts.activity.ServiceAreaActivity.class, 10000));
        return phone;
    }
}
