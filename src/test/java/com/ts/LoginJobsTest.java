/*
 * Drives the login and password-change screens through the phone helper, then checks toasts,
 * dialogs and the current screen after each step. Every test begins with start(). The online test
 * clears Robolectric's active network info halfway through and calls start() again. The second
 * half therefore runs the offline path against what the successful online login left on the
 * device.
 */
package com.ts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.widget.EditText;

import com.ts.activity.LoginActivity;
import com.ts.activity.MainActivity;
import com.ts.activity.UpdatePasswordActivity;
import com.ts.bean.LoginInstance;
import com.ts.phone.Phone;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Jobs 1 and 4: log in online and offline, change the password; and the password screen's checks. */
public class LoginJobsTest extends JobTest {
    @Test
    public void logInOnlineThenOffline() {
        start();
        // A wrong password must be refused with a toast and leave the user on LoginActivity; the
        // toast is awaited for up to 5000 ms rather than read at once.
        phone.type("etUsername", "zhangsan").type("etPassword", "Wrong1").tap("tvLogin");
        assertTrue(phone.waitFor(() -> "密码错误".equals(phone.toast()), 5000));
        assertTrue(phone.current() instanceof LoginActivity);
        phone.type("etPassword", "Abc123").tap("tvLogin");
        // The right password must reach MainActivity within 10 seconds, and the success toast must
        // be the last one shown.
        assertTrue(phone.waitFor(MainActivity.class, 10000));
        assertEquals("登录成功", phone.toast());

        // A null active network makes the app see no connection, so the login started next takes
        // the offline path.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        start();
        // A successful login must leave the password neither in the field nor among the values
        // stored in the ts_config preferences; the check looks for the exact text Abc123.
        assertEquals("", ((EditText) phone.find("etPassword")).getText().toString());   // the password is not kept
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("ts_config", 0).getAll().containsValue("Abc123"));
        // An unknown user offline is first asked whether to log in locally, and after 确定 is told
        // there is no local data, so a local login needs a user who logged in online before.
        phone.type("etUsername", "nobody").type("etPassword", "Abc123").tap("tvLogin");
        assertTrue(Phone.texts(phone.dialog().getWindow().getDecorView()).contains("当前没有可用网络，是否本地登录"));
        phone.tap("确定");
        assertTrue(Phone.texts(phone.dialog().getWindow().getDecorView()).contains("该用户没有本地数据"));
        // zhangsan has local data from the online login above, so the wrong password now fails in
        // the local check with the same toast as online.
        phone.tap("我知道了").type("etUsername", "zhangsan").type("etPassword", "Wrong1").tap("tvLogin").tap("确定");
        assertEquals("密码错误", phone.toast());
        assertTrue(phone.current() instanceof LoginActivity);
        phone.type("etPassword", "Abc123").tap("tvLogin").tap("确定");
        assertTrue(phone.waitFor(MainActivity.class, 5000));
        // Reaching MainActivity offline must mark the login as not online, with the employee name
        // taken from the data kept on the device.
        assertFalse(LoginInstance.getLoginInstance().isOnline);
        assertEquals("张三", LoginInstance.getLoginInstance().getEmpName());
    }

    @Test
    public void changePasswordThenOnlyTheNewOneLogsIn() {
        start();
        // On the login screen tvUpdatePwd opens the password screen; on that screen the same id
        // submits the form.
        phone.tap("tvUpdatePwd");
        phone.type("etUsername", "zhangsan").type("etOldPassword", "Abc124")
                .type("etNewPassword", "Xyz789!").type("etConfirmPassword", "Xyz789!").tap("tvUpdatePwd");
        assertTrue(phone.waitFor(() -> "原密码错误".equals(phone.toast()), 5000));
        phone.type("etOldPassword", "Abc123").tap("tvUpdatePwd");
        // A successful change returns to LoginActivity; afterwards the old password must fail and
        // only the new one may log in.
        assertTrue(phone.waitFor(LoginActivity.class, 5000));
        assertEquals("修改成功", phone.toast());

        phone.type("etUsername", "zhangsan").type("etPassword", "Abc123").tap("tvLogin");
        assertTrue(phone.waitFor(() -> "密码错误".equals(phone.toast()), 5000));
        phone.type("etPassword", "Xyz789!").tap("tvLogin");
        assertTrue(phone.waitFor(MainActivity.class, 10000));
    }

    @Test
    public void passwordScreenRefusesEmptyUnequalOrWeakFields() {
        start();
        phone.tap("tvUpdatePwd");
        assertTrue(phone.current() instanceof UpdatePasswordActivity);
        // Each tap adds one more field, so the toasts pin the order of the checks: user name, old
        // password, new password, confirmation, equality, then strength.
        phone.tap("tvUpdatePwd");
        assertEquals("请输入用户名", phone.toast());
        phone.type("etUsername", "zhangsan").tap("tvUpdatePwd");
        assertEquals("请输入旧密码", phone.toast());
        phone.type("etOldPassword", "Abc123").tap("tvUpdatePwd");
        assertEquals("请输入新密码", phone.toast());
        phone.type("etNewPassword", "Xyz789").tap("tvUpdatePwd");
        assertEquals("请再次输入新密码", phone.toast());
        phone.type("etConfirmPassword", "Xyz788").tap("tvUpdatePwd");
        assertEquals("新密码输入不一致", phone.toast());
        // 9xyz78 starts with a digit and abcdef holds one kind of character; both must be refused
        // with the strength message, whereas Xyz789! passes in the other test.
        phone.type("etNewPassword", "9xyz78").type("etConfirmPassword", "9xyz78").tap("tvUpdatePwd");
        assertEquals("首位为字母，至少包括小写字母、大写字母、特殊符号、数字四种类型的字符，长度为6至20位", phone.toast());
        phone.type("etNewPassword", "abcdef").type("etConfirmPassword", "abcdef").tap("tvUpdatePwd");
        assertEquals("首位为字母，至少包括小写字母、大写字母、特殊符号、数字四种类型的字符，长度为6至20位", phone.toast());
        // No attempt here gets past validation, so the password screen is still the current one.
        assertTrue(phone.current() instanceof UpdatePasswordActivity);
    }
}
