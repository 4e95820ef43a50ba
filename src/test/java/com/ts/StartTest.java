package com.ts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** Job 1's start: the launcher reaches the login screen, whose checks refuse empty fields. */
public class StartTest extends JobTest {
    @Test
    public void launcherOpensLoginWhichChecksItsFields() {
        start();
        phone.type("etUsername", "").tap("tvLogin");
        assertEquals("请输入用户名", phone.toast());
        phone.type("etUsername", "zhangsan").type("etPassword", "").tap("tvLogin");
        assertEquals("请输入密码", phone.toast());
        phone.idle(2500).back();
        assertNull("one login screen, the splash gone", phone.current());
    }
}
