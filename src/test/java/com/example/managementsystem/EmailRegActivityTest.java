package com.example.managementsystem;

import android.os.Looper;

import com.icegreen.greenmail.configuration.GreenMailConfiguration;
import com.icegreen.greenmail.junit.GreenMailRule;
import com.icegreen.greenmail.util.ServerSetupTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jakarta.mail.internet.MimeMessage;

import static com.example.managementsystem.TestSupport.click;
import static com.example.managementsystem.TestSupport.passwordOf;
import static com.example.managementsystem.TestSupport.rowsOf;
import static com.example.managementsystem.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EmailRegActivityTest {

    /** The SMTP server the code names (smtp.qq.com, pointed at this machine by the test hosts file). */
    @Rule
    public final GreenMailRule greenMail = new GreenMailRule(ServerSetupTest.SMTP)
            .withConfiguration(GreenMailConfiguration.aConfig().withUser("sender@mail.example", "sender@mail.example", "YOUR_SMTP_AUTH_CODE"));

    @Test
    public void noCodeSentRegistersNothing() {
        EmailRegActivity activity = Robolectric.buildActivity(EmailRegActivity.class).setup().get();
        type(activity, R.id.userid, "never.mailed@mail.example");
        type(activity, R.id.password, "guess123");
        click(activity, R.id.register);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(passwordOf("never.mailed@mail.example"));
    }

    @Test
    public void mailedCodeRegistersAndAnotherCodeIsRefused() throws Exception {
        System.setProperty("mail.smtp.port", String.valueOf(ServerSetupTest.SMTP.getPort()));
        EmailRegActivity activity = Robolectric.buildActivity(EmailRegActivity.class).setup().get();
        type(activity, R.id.userid, "dave@mail.example");
        click(activity, R.id.send);

        assertTrue(greenMail.waitForIncomingEmail(5000, 1));
        MimeMessage mail = greenMail.getReceivedMessages()[0];
        assertEquals("dave@mail.example", mail.getAllRecipients()[0].toString());
        Matcher code = Pattern.compile("\\d{6}").matcher(mail.getContent().toString());
        assertTrue(code.find());
        for (long end = System.currentTimeMillis() + 5000; ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.password, "mailpw");
        type(activity, R.id.yzm, code.group().equals("000000") ? "111111" : "000000");
        click(activity, R.id.register);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(passwordOf("dave@mail.example"));

        type(activity, R.id.yzm, code.group());
        click(activity, R.id.register);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals("mailpw", passwordOf("dave@mail.example"));
        assertTrue(activity.isFinishing());

        EmailRegActivity again = Robolectric.buildActivity(EmailRegActivity.class).setup().get();
        type(again, R.id.userid, "dave@mail.example");
        click(again, R.id.send);
        assertTrue(greenMail.waitForIncomingEmail(5000, 2));
        code = Pattern.compile("\\d{6}").matcher(greenMail.getReceivedMessages()[1].getContent().toString());
        assertTrue(code.find());
        type(again, R.id.yzm, code.group());
        click(again, R.id.register);
        assertTrue(ShadowToast.showedToast("该账号已存在"));
        assertEquals(1, rowsOf("dave@mail.example"));
    }
}
