/*
 * Drives the splash screen under Robolectric along three paths: first start with the consent
 * dialog accepted, first start declined, and a later start with consent already stored in the
 * "spUtils" preferences. Each test builds the activity, then moves the main looper's clock forward
 * in measured steps with advance, so each tick of the skip label's countdown can be checked on its
 * own. The paused Choreographer set up before each test keeps redraws from moving the clock
 * themselves. Consent is read back through prefs, the file the app writes its "isOK" flag to.
 */
package com.example.managementsystem;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void framesOnlyAsTheClockAdvances() {
        // otherwise every tick's redraw moves the clock on, and the whole countdown runs at once
        ShadowChoreographer.setPaused(true);
    }

    /** Runs the main looper for that many milliseconds, drawing frames on the way. */
    private static void advance(long millis) {
        // idleFor runs every task falling due within the span and moves the looper clock by that
        // much, so the tests can add spans to land each check between two countdown ticks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private SharedPreferences prefs() {
        // The app's own preference file, where the "isOK" consent flag is read back, false when
        // absent.
        return RuntimeEnvironment.getApplication().getSharedPreferences("spUtils", Context.MODE_PRIVATE);
    }

    @Test
    public void firstStartAgreeStoresConsentStartsAdsAndOpensLoginAfterCountdown() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // On a first start the consent dialog is already showing once setup returns, with no clock
        // advance needed.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("隐私政策和用户协议", shadowOf(dialog).getTitle());
        String message = shadowOf(dialog).getMessage().toString();
        assertTrue(message.contains(splash.getString(R.string.app_name)));
        assertTrue(message.contains("样例软件有限公司") && message.contains("示例省示例县示例大道100栋"));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // 20 ms lets the work posted by the click run, including the SDK start that raises the
        // toast.
        advance(20);
        assertTrue(prefs().getBoolean("isOK", false));
        assertEquals("sdk初始化成功", ShadowToast.getTextOfLatestToast());

        advance(1500);
        // 1520 ms after agreeing, the label has counted down to 1 and nothing has been started
        // yet.
        assertEquals("跳过｜1", ((TextView) splash.findViewById(R.id.skip)).getText().toString());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // At 3120 ms the countdown has run out, so Login is the started activity and the splash
        // finishes itself.
        advance(1600);
        assertEquals(Login.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void firstStartCancelClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        advance(20);
        assertTrue(splash.isFinishing());
        // Declining stores no consent flag and opens no other screen.
        assertFalse(prefs().getBoolean("isOK", false));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void laterStartStartsAdsCountsDownAtOnceAndSkipOpensLogin() {
        prefs().edit().putBoolean("isOK", true).commit();
        // Running the application's onCreate again after storing consent shows that it starts the
        // SDK on its own on a later start, before any activity exists.
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals("sdk初始化成功", ShadowToast.getTextOfLatestToast());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With consent stored, no dialog is shown at all.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        advance(500);
        // The countdown starts at setup: 500 ms in, the label already shows 2.
        assertEquals("跳过｜2", ((TextView) splash.findViewById(R.id.skip)).getText().toString());

        splash.findViewById(R.id.skip).performClick();
        assertEquals(Login.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // getNextStartedActivity removes the intent it returns, so null after 3 s more means the
        // countdown running out does not open Login a second time.
        advance(3000);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
