package com.example.managementsystem;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;

import com.example.managementsystem.config.config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.example.managementsystem.TestSupport.click;
import static com.example.managementsystem.TestSupport.logIn;
import static com.example.managementsystem.TestSupport.nextStarted;
import static com.example.managementsystem.TestSupport.passwordOf;
import static com.example.managementsystem.TestSupport.register;
import static com.example.managementsystem.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("spUtils", Context.MODE_PRIVATE);
    }

    @Test
    public void testAccountLogsInAndIsRememberedForTheNextStart() {
        Login login = logIn("10001", "123456");
        assertEquals(MainActivity.class.getName(), nextStarted(login));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("123456", passwordOf("10001"));
        assertEquals("10001", prefs().getString("account", ""));
        assertEquals("123456", prefs().getString("password", ""));
        assertEquals("10001", config.account);

        Login restarted = Robolectric.buildActivity(Login.class).setup().get();
        assertEquals(MainActivity.class.getName(), nextStarted(restarted));
        assertTrue(restarted.isFinishing());
    }

    @Test
    public void registeredAccountLogsInFromTheDatabaseAndAWrongPasswordStays() {
        register("alice", "pw1");

        Login wrong = logIn("alice", "nope");
        assertNull(nextStarted(wrong));
        assertFalse(wrong.isFinishing());

        Login right = logIn("alice", "pw1");
        assertEquals(MainActivity.class.getName(), nextStarted(right));
        assertEquals("alice", config.account);
        assertEquals("alice", Login.flag);
    }

    @Test
    public void linksOpenTheThreeWaysToRegister() {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        click(login, R.id.red);
        assertEquals(Registered.class.getName(), nextStarted(login));
        click(login, R.id.ebtn);
        assertEquals(EmailRegActivity.class.getName(), nextStarted(login));
        click(login, R.id.pbtn);
        assertEquals(PhoneRegActivity.class.getName(), nextStarted(login));
    }

    @Test
    public void afterAStartWithSavedCredentialsModifyChangesThatAccountsPassword() {
        ContentValues row = new ContentValues();
        row.put("account", "bob");
        row.put("password", "old");
        Registered.MyHelper helper = new Registered.MyHelper(RuntimeEnvironment.getApplication());
        helper.getWritableDatabase().insert("user", null, row);
        helper.close();
        prefs().edit().putString("account", "bob").putString("password", "old").commit();
        Login.flag = null;

        Login login = Robolectric.buildActivity(Login.class).setup().get();
        assertEquals(MainActivity.class.getName(), nextStarted(login));

        Modify modify = Robolectric.buildActivity(Modify.class).setup().get();
        type(modify, R.id.et, "new");
        click(modify, R.id.button);
        assertEquals("new", passwordOf("bob"));
        assertEquals(Login.class.getName(), nextStarted(modify));
        assertEquals("已成功修改", ShadowToast.getTextOfLatestToast());
    }
}
