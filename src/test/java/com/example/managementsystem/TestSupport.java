package com.example.managementsystem;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** What the tests do on a screen, and read back from the app's own store. */
final class TestSupport {

    /**
     * Only sets the text. Nothing queued on the main looper runs until the next click.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs what is due on the main looper now, without moving the clock, so effects of the
        // click are in place before the test reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in on a new Login screen, and returns that screen. */
    static Login logIn(String account, String password) {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        type(login, R.id.edittext, account);
        type(login, R.id.edittext2, password);
        click(login, R.id.button);
        return login;
    }

    /** Registers an account on the Registered screen, which then opens Login. */
    static void register(String account, String password) {
        Registered registered = Robolectric.buildActivity(Registered.class).setup().get();
        type(registered, R.id.edittext, account);
        type(registered, R.id.edittext2, password);
        type(registered, R.id.edittext3, password);
        click(registered, R.id.button);
        nextStarted(registered);
    }

    /** Clicks a button of the dialog shown last (DialogInterface.BUTTON_POSITIVE or _NEGATIVE). */
    static void clickDialog(int which) {
        // Throws NullPointerException when no dialog has been shown.
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String dialogMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** Types into a field of the custom view of the dialog shown last. */
    static void typeInDialog(int id, String text) {
        ((EditText) ShadowAlertDialog.getLatestAlertDialog().findViewById(id)).setText(text);
    }

    /** Selects the main screen's tab at that position and returns the fragment its page shows. */
    static Fragment showTab(MainActivity activity, int position) {
        ((TabLayout) activity.findViewById(R.id.tab)).getTabAt(position).select();
        // Idles a second of clock time so that delayed work started by the tab change also gets
        // done.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Fragments are found by the tag "f" plus the position. This gives null when that page was
        // never created.
        return activity.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    /** The class name of the activity this one started last, or null. */
    static String nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // getNextStartedActivity removes the intent it returns, so a second call gives the next
        // one or null.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The password stored for the account in user.db, or null when there is no row. */
    static String passwordOf(String account) {
        // A new helper on the application context opens the same database the app writes to. It is
        // closed after each read, so no handle stays open between calls.
        SQLiteDatabase db = new Registered.MyHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
        try (Cursor cursor = db.query("user", new String[]{"password"}, "account=?", new String[]{account}, null, null, null)) {
            // With several rows for one account, the password of the last row is returned.
            return cursor.moveToLast() ? cursor.getString(0) : null;
        } finally {
            db.close();
        }
    }

    /** How many rows user.db holds for the account. */
    static long rowsOf(String account) {
        SQLiteDatabase db = new Registered.MyHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
        try {
            // Counts duplicate rows too, which passwordOf hides by reading only the last one.
            return DatabaseUtils.queryNumEntries(db, "user", "account=?", new String[]{account});
        } finally {
            db.close();
        }
    }
}
