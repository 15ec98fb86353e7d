package com.example.managementsystem;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static com.example.managementsystem.TestSupport.clickDialog;
import static com.example.managementsystem.TestSupport.dialogMessage;
import static com.example.managementsystem.TestSupport.showTab;
import static com.example.managementsystem.TestSupport.typeInDialog;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Clients by group: Fragment2 on the second tab, stored in client.db with its 12 seeded rows. */
@RunWith(RobolectricTestRunner.class)
public class ClientsTest {

    private View page;
    private ListView list;

    private void open() {
        page = showTab(Robolectric.buildActivity(MainActivity.class).setup().get(), 1).getView();
        list = page.findViewById(R.id.lv);
    }

    private void click(int id) {
        page.findViewById(id).performClick();
    }

    private List<String> listed() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.name)).getText().toString());
        }
        return names;
    }

    /** Names of client.db's rows in that group, each with its phone. */
    private List<String> stored(int group) {
        SQLiteDatabase db = new MainActivity.MyHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
        List<String> rows = new ArrayList<>();
        try (Cursor cursor = db.query("client", new String[]{"name", "phone"}, "zt=?", new String[]{String.valueOf(group)}, null, null, "client")) {
            while (cursor.moveToNext()) {
                rows.add(cursor.getString(0) + " " + cursor.getString(1));
            }
        } finally {
            db.close();
        }
        return rows;
    }

    private void fillClientDialog(String name, String age, String phone) {
        typeInDialog(R.id.editText, name);
        typeInDialog(R.id.editText2, age);
        typeInDialog(R.id.editText3, phone);
        typeInDialog(R.id.editText4, "地址");
        typeInDialog(R.id.editText5, "110101199001010000");
        clickDialog(BUTTON_POSITIVE);
    }

    @Test
    public void eachGroupListsItsSeededClientsWithItsIcon() {
        open();
        int[] searches = {R.id.btn1, R.id.btn2, R.id.btn3};
        int[] icons = {R.drawable.l21, R.drawable.l22, R.drawable.l23};
        List<List<String>> groups = asList(
                asList("潜在客户1", "潜在客户2", "潜在客户3", "潜在客户4", "潜在客户5", "待开发客户1"),
                asList("待开发客户2", "待开发客户3", "待开发客户4"),
                asList("待开发客户5", "正式客户1", "正是客户2"));
        for (int group = 0; group < 3; group++) {
            click(searches[group]);
            assertEquals(groups.get(group), listed());
            ImageView icon = list.getAdapter().getView(0, null, list).findViewById(R.id.image);
            assertEquals(icons[group], shadowOf(icon.getBackground()).getCreatedFromResId());
        }
    }

    @Test
    public void addEditAndDeleteAClientInAGroup() {
        open();
        click(R.id.btn1);
        click(R.id.btn4);
        fillClientDialog("新客户", "40", "13900000000");
        assertEquals("是否确定添加？", dialogMessage());
        clickDialog(BUTTON_POSITIVE);
        assertEquals("已成功添加", ShadowToast.getTextOfLatestToast());
        assertEquals("新客户 13900000000", stored(0).get(6));
        assertEquals("新客户", listed().get(6));

        click(R.id.btn6);
        list.performItemClick(null, 6, 6);
        fillClientDialog("老客户", "40", "13700000000");
        clickDialog(BUTTON_POSITIVE);
        assertEquals("已成功修改", ShadowToast.getTextOfLatestToast());
        assertEquals("老客户 13700000000", stored(0).get(6));
        assertEquals("老客户", listed().get(6));

        click(R.id.btn5);
        list.performItemClick(null, 0, 0);
        clickDialog(BUTTON_POSITIVE);
        assertEquals("成功删除", ShadowToast.getTextOfLatestToast());
        assertEquals(asList("潜在客户2 12345678910", "潜在客户3 12345678910", "潜在客户4 12345678910", "潜在客户5 12345678910",
                "待开发客户1 12345678910", "老客户 13700000000"), stored(0));
        assertEquals(6, listed().size());
    }

    @Test
    public void aCancelledAddListsNothingNew() {
        open();
        click(R.id.btn2);
        click(R.id.btn7);
        fillClientDialog("新客户", "40", "13900000000");
        clickDialog(BUTTON_NEGATIVE);
        assertEquals(asList("待开发客户2", "待开发客户3", "待开发客户4"), listed());
        assertEquals(3, stored(1).size());
    }

    @Test
    public void aClientSharingAnotherGroupsNameIsEditedAndDeletedAlone() {
        open();
        click(R.id.btn2);
        click(R.id.btn7);
        fillClientDialog("潜在客户1", "40", "13900000000");
        clickDialog(BUTTON_POSITIVE);

        click(R.id.btn9);
        list.performItemClick(null, 3, 3);
        assertEquals("13900000000", ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.editText3)).getText().toString());
        fillClientDialog("潜在客户1", "41", "13700000000");
        clickDialog(BUTTON_POSITIVE);
        assertEquals("潜在客户1 13700000000", stored(1).get(3));
        assertEquals("潜在客户1 12345678910", stored(0).get(0));

        click(R.id.btn8);
        list.performItemClick(null, 3, 3);
        clickDialog(BUTTON_POSITIVE);
        assertEquals(3, stored(1).size());
        assertEquals(6, stored(0).size());
    }

    @Test
    public void anAgeThatIsNoNumberIsRefused() {
        open();
        click(R.id.btn1);
        click(R.id.btn4);
        fillClientDialog("新客户", "", "13900000000");
        assertEquals("年龄请输入数字", ShadowToast.getTextOfLatestToast());
        assertEquals(6, stored(0).size());

        click(R.id.btn6);
        list.performItemClick(null, 0, 0);
        fillClientDialog("老客户", "四十", "13700000000");
        assertEquals("年龄请输入数字", ShadowToast.getTextOfLatestToast());
        assertEquals("潜在客户1 12345678910", stored(0).get(0));
    }
}
