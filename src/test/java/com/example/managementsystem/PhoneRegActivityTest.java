package com.example.managementsystem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.example.managementsystem.TestSupport.click;
import static com.example.managementsystem.TestSupport.passwordOf;
import static com.example.managementsystem.TestSupport.rowsOf;
import static com.example.managementsystem.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PhoneRegActivityTest {

    /** The code the SMS stand-in logged for the phone last. */
    private static String smsCode(String phone) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("SMSSDK");
        Matcher code = Pattern.compile(phone + ": (\\d{6})").matcher(logs.get(logs.size() - 1).msg);
        assertTrue(code.find());
        return code.group(1);
    }

    @Test
    public void smsCodeRegistersOnceAndAWrongCodeFails() {
        ActivityController<PhoneRegActivity> screen = Robolectric.buildActivity(PhoneRegActivity.class).setup();
        PhoneRegActivity activity = screen.get();
        click(activity, R.id.send);
        assertEquals("输入的手机号不能为空", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.userid, "13800000000");
        int toasts = ShadowToast.shownToastCount();
        click(activity, R.id.send);
        click(activity, R.id.send);
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        assertEquals("已发送验证码，请注意查收", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.password, "smspw");
        type(activity, R.id.yzm, "wrong");
        click(activity, R.id.register);
        assertEquals("操作失败，重新获取验证码", ShadowToast.getTextOfLatestToast());
        assertNull(passwordOf("13800000000"));

        type(activity, R.id.yzm, smsCode("13800000000"));
        toasts = ShadowToast.shownToastCount();
        click(activity, R.id.register);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rowsOf("13800000000"));
        assertEquals("smspw", passwordOf("13800000000"));
        assertTrue(activity.isFinishing());
        screen.pause().stop().destroy();

        ActivityController<PhoneRegActivity> again = Robolectric.buildActivity(PhoneRegActivity.class).setup();
        type(again.get(), R.id.userid, "13800000000");
        type(again.get(), R.id.password, "otherpw");
        click(again.get(), R.id.send);
        type(again.get(), R.id.yzm, smsCode("13800000000"));
        click(again.get(), R.id.register);
        assertEquals("该账号已存在", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rowsOf("13800000000"));
        again.pause().stop().destroy();
    }

    @Test
    public void aClosedScreenStoresNothingWhenALaterOneIsVerified() {
        ActivityController<PhoneRegActivity> first = Robolectric.buildActivity(PhoneRegActivity.class).setup();
        type(first.get(), R.id.userid, "13900000001");
        type(first.get(), R.id.password, "firstpw");
        click(first.get(), R.id.send);
        click(first.get(), R.id.returnlogin);
        first.pause().stop().destroy();

        ActivityController<PhoneRegActivity> second = Robolectric.buildActivity(PhoneRegActivity.class).setup();
        type(second.get(), R.id.userid, "13900000002");
        type(second.get(), R.id.password, "secondpw");
        click(second.get(), R.id.send);
        type(second.get(), R.id.yzm, smsCode("13900000002"));
        click(second.get(), R.id.register);
        assertEquals("secondpw", passwordOf("13900000002"));
        assertNull(passwordOf("13900000001"));
        second.pause().stop().destroy();
    }
}
