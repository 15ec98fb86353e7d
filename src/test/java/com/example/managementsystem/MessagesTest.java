package com.example.managementsystem;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static com.example.managementsystem.TestSupport.clickDialog;
import static com.example.managementsystem.TestSupport.dialogMessage;
import static com.example.managementsystem.TestSupport.showTab;
import static com.example.managementsystem.TestSupport.typeInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** In-site messages: Fragment1 on the first tab, stored in email.db. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    private View page;
    private ListView list;

    private void open() {
        page = showTab(Robolectric.buildActivity(MainActivity.class).setup().get(), 0).getView();
        list = page.findViewById(R.id.lv);
    }

    private void click(int id) {
        page.findViewById(id).performClick();
    }

    private void tapRow(int position) {
        list.performItemClick(null, position, position);
    }

    private String row(int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    /** Rows of email.db as "data1/data2/data3". */
    private String stored() {
        SQLiteDatabase db = new MainActivity.MyHelper2(RuntimeEnvironment.getApplication()).getReadableDatabase();
        StringBuilder rows = new StringBuilder();
        try (Cursor cursor = db.query("email", null, null, null, null, null, "_email")) {
            while (cursor.moveToNext()) {
                rows.append(cursor.getString(1)).append('/').append(cursor.getString(2)).append('/').append(cursor.getString(3)).append(';');
            }
        } finally {
            db.close();
        }
        return rows.toString();
    }

    private void add(String to, String text, String from, int answer) {
        click(R.id.btn1);
        typeInDialog(R.id.editText, to);
        typeInDialog(R.id.editText2, text);
        typeInDialog(R.id.editText3, from);
        clickDialog(BUTTON_POSITIVE);
        assertEquals("是否确定添加？", dialogMessage());
        clickDialog(answer);
    }

    @Test
    public void addEditAndDeleteAMessage() {
        open();
        assertTrue(((ViewFlipper) page.findViewById(R.id.flipper)).isFlipping());
        add("张三", "明天开会", "李四", BUTTON_POSITIVE);
        assertEquals("已成功添加", ShadowToast.getTextOfLatestToast());
        assertEquals("张三/明天开会/李四;", stored());
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("明天开会", row(0, R.id.data2));

        click(R.id.btn3);
        tapRow(0);
        assertEquals("明天开会", ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.editText2)).getText().toString());
        typeInDialog(R.id.editText2, "后天开会");
        clickDialog(BUTTON_POSITIVE);
        clickDialog(BUTTON_POSITIVE);
        assertEquals("已成功修改", ShadowToast.getTextOfLatestToast());
        assertEquals("张三/后天开会/李四;", stored());
        assertEquals("后天开会", row(0, R.id.data2));

        click(R.id.btn2);
        tapRow(0);
        clickDialog(BUTTON_POSITIVE);
        assertEquals("成功删除", ShadowToast.getTextOfLatestToast());
        assertEquals("", stored());
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void oneOfTwoMessagesToTheSameRecipientIsEditedAndDeletedAlone() {
        open();
        add("张三", "明天开会", "李四", BUTTON_POSITIVE);
        add("张三", "周五聚餐", "王五", BUTTON_POSITIVE);

        click(R.id.btn3);
        tapRow(1);
        assertEquals("周五聚餐", ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.editText2)).getText().toString());
        typeInDialog(R.id.editText2, "周六聚餐");
        clickDialog(BUTTON_POSITIVE);
        clickDialog(BUTTON_POSITIVE);
        assertEquals("张三/明天开会/李四;张三/周六聚餐/王五;", stored());

        click(R.id.btn2);
        tapRow(0);
        clickDialog(BUTTON_POSITIVE);
        assertEquals("张三/周六聚餐/王五;", stored());
        assertEquals("周六聚餐", row(0, R.id.data2));
    }

    @Test
    public void aCancelledAddListsNothingNew() {
        open();
        add("张三", "明天开会", "李四", BUTTON_NEGATIVE);
        assertEquals("", stored());
        assertEquals(0, list.getAdapter().getCount());
    }
}
