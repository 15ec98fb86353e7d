package com.example.managementsystem;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** What the tests do on a screen, and read back from the app's own store. */
final class TestSupport {

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The class name of the activity this one started last, or null. */
    static String nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The password stored for the account in user.db, or null when there is no row. */
    static String passwordOf(String account) {
        SQLiteDatabase db = new Registered.MyHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
        try (Cursor cursor = db.query("user", new String[]{"password"}, "account=?", new String[]{account}, null, null, null)) {
            return cursor.moveToLast() ? cursor.getString(0) : null;
        } finally {
            db.close();
        }
    }
}
