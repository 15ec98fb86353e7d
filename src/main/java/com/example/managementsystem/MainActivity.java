/*
 * Hosts a three-tab main screen: a ViewPager2 pages through three fragments supplied by
 * SectionsPagerAdaper, and TabLayoutMediator links it to a TabLayout whose tabs take their title
 * and icon by position. Two nested SQLiteOpenHelper classes define local databases: client.db,
 * created with twelve seed customer rows, and an empty email.db. Both are version 1 with an empty
 * onUpgrade.
 */
package com.example.managementsystem;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.example.managementsystem.Adaper.SectionsPagerAdaper;
import com.example.managementsystem.Fragments.Fragment1;
import com.example.managementsystem.Fragments.Fragment2;
import com.example.managementsystem.Fragments.Fragment3;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    private TabLayout myTab;
    private ViewPager2 myPager2;

    /**
     * The three lists are read in parallel by position: page n shows fragments n, and its tab
     * shows titles n and icons n. A new tab must be added to all three at the same index, or
     * get(position) throws.
     */
    List<String> titles=new ArrayList<>();
    List<Integer> icons=new ArrayList<>();
    List<Fragment> fragments=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        myTab=findViewById(R.id.tab);
        myPager2=findViewById(R.id.viewpager2);

        titles.add("站内信息");
        titles.add("客户中心");
        titles.add("设置中心");

        icons.add(R.drawable.btn1);
        icons.add(R.drawable.btn2);
        icons.add(R.drawable.btn3);

        fragments.add(new Fragment1());
        fragments.add(new Fragment2());
        fragments.add(new Fragment3());

        // Fixed mode gives every tab an equal share of the width, which suits a small, fixed set
        // like these three.
        myTab.setTabMode(TabLayout.MODE_FIXED);
        SectionsPagerAdaper adaper=new SectionsPagerAdaper(getSupportFragmentManager(),getLifecycle(),fragments);

        // The adapter must be set before attach below, because TabLayoutMediator.attach throws if
        // the ViewPager2 has no adapter.
        myPager2.setAdapter(adaper);

        //绑定模块use
        new TabLayoutMediator(myTab, myPager2, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setText(titles.get(position));

                tab.setIcon(icons.get(position));
            }
        }).attach();

    }


    /**
     * Opens client.db at version 1. onCreate runs only when the file does not exist yet, so the
     * seed rows are inserted once per install; a schema change needs a higher version and code in
     * the empty onUpgrade.
     */
    public static class MyHelper extends SQLiteOpenHelper {
        Context context;

        public MyHelper(Context context) {
            super(context, "client.db", null, 1);
        }


        @Override
        public void onCreate(SQLiteDatabase db) {
            // client is an autoincrement key, so on a fresh table the twelve inserts below get ids
            // 1 to 12 in order. Their zt values are six 0s, three 1s and three 2s.
            db.execSQL("CREATE TABLE client(client INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "name VARCHAR(20)," +
                    "age int," +
                    "phone VARCHAR(20)," +
                    "address VARCHAR(50)," +
                    "idcard VARCHAR(50)," +
                    "zt int)");

            db.execSQL("insert into client(name,age,phone,address,idcard,zt) Values('潜在客户1',30,'12345678910','地址1','1234567891012345678', 0)");
            db.execSQL("insert into client(name,age,phone,address,idcard,zt) Values('潜在客户2',22,'12345678910','地址2','1234567891012345678', 0)");
            db.execSQL("insert into client(name,age,phone,address,idcard,zt) Values('潜在客户3',30,'12345678910','地址3','1234567891012345678', 0)");
            db.execSQL("insert into client(name,age,phone,address,idcard,zt) Values('潜在客户4',35,'12345678910','地址4','1234567891012345678', 0)");
            db.execSQL("insert into client(name,age,phone,address,idcard,zt) Values('潜在客户5',33,'12345678910','地址5','1234567891012345678', 0)");

            db.execSQL("insert into client(name,age,phone,address,idcard,zt) Values('待开发客户1',43,'12345678910','地址6','1234567891012345678', 0)");
            db.execSQL("insert into client(name,age,phone,address,idcard,zt) Values('待开发客户2',44,'12345678910','地址7','1234567891012345678', 1)");
            db.execSQL("insert into client(name,age,phone,address,idcard,zt) Values('待开发客户3',33,'12345678910','地址8','1234567891012345678', 1)");
            db.execSQL("insert into client(name,age,phone,address,idcard,zt) Values('待开发客户4',29,'12345678910','地址9','1234567891012345678', 1)");
            db.execSQL("insert into client(name,age,phone,address,idcard,zt) Values('待开发客户5',38,'12345678910','地址10','1234567891012345678', 2)");

            db.execSQL("insert into client(name,age,phone,address,idcard,zt) Values('正式客户1',37,'12345678910','地址11','1234567891012345678', 2)");
            db.execSQL("insert into client(name,age,phone,address,idcard,zt) Values('正是客户2',35,'12345678910','地址12','1234567891012345678', 2)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }


    /**
     * Opens email.db at version 1 with one table holding an autoincrement key and three text
     * columns; unlike client.db, it starts with no rows.
     */
    public static class MyHelper2 extends SQLiteOpenHelper {
        Context context;

        public MyHelper2(Context context) {
            super(context, "email.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE email(_email INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "data1 VARCHAR(50)," +
                    "data2 VARCHAR(50)," +
                    "data3 VARCHAR(50))");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
