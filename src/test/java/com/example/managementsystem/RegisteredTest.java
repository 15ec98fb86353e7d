package com.example.managementsystem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.example.managementsystem.TestSupport.click;
import static com.example.managementsystem.TestSupport.nextStarted;
import static com.example.managementsystem.TestSupport.passwordOf;
import static com.example.managementsystem.TestSupport.rowsOf;
import static com.example.managementsystem.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class RegisteredTest {

    @Test
    public void registersOnlyWithAllFieldsAndMatchingPasswords() {
        Registered registered = Robolectric.buildActivity(Registered.class).setup().get();
        type(registered, R.id.edittext, "carol");
        type(registered, R.id.edittext2, "pw");
        click(registered, R.id.button);
        assertEquals("请输入注册信息", ShadowToast.getTextOfLatestToast());

        type(registered, R.id.edittext3, "other");
        click(registered, R.id.button);
        assertEquals("两次密码输入不同", ShadowToast.getTextOfLatestToast());
        assertNull(passwordOf("carol"));
        assertNull(nextStarted(registered));

        type(registered, R.id.edittext3, "pw");
        click(registered, R.id.button);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals("pw", passwordOf("carol"));
        assertEquals(Login.class.getName(), nextStarted(registered));

        type(registered, R.id.edittext2, "pw2");
        type(registered, R.id.edittext3, "pw2");
        click(registered, R.id.button);
        assertEquals("该账号已存在", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rowsOf("carol"));
        assertEquals("pw", passwordOf("carol"));
        assertNull(nextStarted(registered));

        click(registered, R.id.back);
        assertEquals(Login.class.getName(), nextStarted(registered));
    }
}
