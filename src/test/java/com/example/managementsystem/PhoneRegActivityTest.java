package com.example.managementsystem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.example.managementsystem.TestSupport.click;
import static com.example.managementsystem.TestSupport.passwordOf;
import static com.example.managementsystem.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PhoneRegActivityTest {

    @Test
    public void smsCodeRegistersAndAWrongCodeFails() {
        PhoneRegActivity activity = Robolectric.buildActivity(PhoneRegActivity.class).setup().get();
        click(activity, R.id.send);
        assertEquals("输入的手机号不能为空", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.userid, "13800000000");
        click(activity, R.id.send);
        assertEquals("已发送验证码，请注意查收", ShadowToast.getTextOfLatestToast());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("SMSSDK");
        Matcher code = Pattern.compile("13800000000: (\\d{6})").matcher(logs.get(logs.size() - 1).msg);
        assertTrue(code.find());

        type(activity, R.id.password, "smspw");
        type(activity, R.id.yzm, "wrong");
        click(activity, R.id.register);
        assertEquals("操作失败，重新获取验证码", ShadowToast.getTextOfLatestToast());
        assertNull(passwordOf("13800000000"));

        type(activity, R.id.yzm, code.group(1));
        click(activity, R.id.register);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals("smspw", passwordOf("13800000000"));
        assertTrue(activity.isFinishing());
    }
}
