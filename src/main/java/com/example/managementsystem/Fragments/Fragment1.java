/*
 * Shows the rows of the email table in a list, with a rotating banner and three buttons: one adds
 * a row, one switches item taps to delete mode and one switches them to edit mode. onCreateView
 * loads every row into four parallel static lists: ids plus the three text columns. The adapter
 * reads those lists by position, so they must keep the same length and order. The add, delete and
 * edit handlers each change the database first, then change the same index in the lists, then call
 * notifyDataSetChanged. Every change must pass one or two confirmation dialogs, and the mode set
 * by the last mode button stays until another mode button is pressed.
 */
package com.example.managementsystem.Fragments;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;

import com.example.managementsystem.MainActivity;
import com.example.managementsystem.R;

import java.util.ArrayList;
import java.util.List;

public class Fragment1 extends Fragment implements View.OnClickListener {
    private View layoutView1;
    /**
     * Taken from the inflated root view, so it is null until onCreateView runs; the adapter,
     * dialogs and toasts all use it.
     */
    private Context context;

    private ListView mListView;
    private ImageButton btn1;
    private ImageButton btn2;
    private ImageButton btn3;
    /**
     * The adapter keeps no data of its own and reads the static lists directly, so refreshing it
     * only needs the lists changed first.
     */
    MyBaseAdapter mAdapter = new MyBaseAdapter();

    /**
     * Each onCreateView makes a new helper, and every operation below opens and then closes its
     * own database connection.
     */
    MainActivity.MyHelper2 myHelper;

    //0为删除模式，1为编辑模式
    private int flag = 2;

    /**
     * Index i in datas1, datas2, datas3 and ids always describes the same row. They are static, so
     * they outlive this fragment instance and are shared by every instance.
     */
    public static List<String> datas1 = new ArrayList<>();
    public static List<String> datas2 = new ArrayList<>();
    public static List<String> datas3 = new ArrayList<>();
    //每条信息在email表中的_email
    public static List<Long> ids = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        layoutView1 = inflater.inflate(R.layout.fragment1, container, false);
        context = layoutView1.getContext();
        // The static lists are cleared before reloading so that creating the view again does not
        // append a second copy of every row.
        datas1.clear();
        datas2.clear();
        datas3.clear();
        ids.clear();

        mListView = layoutView1.findViewById(R.id.lv);
        myHelper = new MainActivity.MyHelper2(getContext());
        btn1 = layoutView1.findViewById(R.id.btn1);
        btn2 = layoutView1.findViewById(R.id.btn2);
        btn3 = layoutView1.findViewById(R.id.btn3);
        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
        btn3.setOnClickListener(this);

        ViewFlipper flipper;//滑块
        flipper = layoutView1.findViewById(R.id.flipper);
        // startFlipping makes the flipper cycle through its children on its own timer.
        flipper.startFlipping();

        //打开数据库
        SQLiteDatabase db;
        db = myHelper.getReadableDatabase();


        //打开email表并将数据赋值
        Cursor cursor = db.query("email", null, null, null, null, null, null);
        //游标点到第一条记录如果失败则表中为空
        if (cursor.moveToFirst()) {
            // With null columns the query returns every column in table order. The loop takes
            // column 0 as the row id and columns 1 to 3 as text, so it relies on that order.
            // Example: a row (5, "a", "b", "c") appends 5 to ids and "a", "b", "c" at the same
            // index of the three lists.
            do {
                //遍历Cursor对象，取出数据并存入list列表
                datas1.add(cursor.getString(1));
                datas2.add(cursor.getString(2));
                datas3.add(cursor.getString(3));
                ids.add(cursor.getLong(0));
            }
            //当游标无法向下移动时循环结束
            while (cursor.moveToNext());

        }
        // Closing the cursor and database before the adapter is set is fine because the rows are
        // already copied into the lists.
        cursor.close();
        db.close();
        mListView.setAdapter(mAdapter);

        //列表单击动作
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override

            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // A tap in mode 0 asks before deleting and a tap in mode 1 opens an edit dialog.
                // The start value 2 matches neither, so taps do nothing until the delete or edit
                // button is pressed.
                if(flag == 0)
                {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(context)
                            .setTitle("请问")//设置对话框标题
                            .setIcon(R.mipmap.ic_launcher)//设置对话框图标
                            .setMessage("是否确定删除？")//设置显示的内容
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {//添加确定按钮

                                @Override
                                public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
                                    // position is captured as a final value, so the row deleted is
                                    // the one tapped when the dialog opened.
                                    SQLiteDatabase db = myHelper.getReadableDatabase();
                                    // The table row is chosen by the id stored at this index of
                                    // ids, not by the list position.
                                    db.delete("email", "_email=?", new String[]{String.valueOf(ids.get(position))});
                                    db.close();
                                    // All four lists drop the same index so they stay aligned.
                                    // Later rows shift down by one; with three rows, deleting
                                    // position 1 moves the old position 2 to 1.
                                    datas1.remove(position);
                                    datas2.remove(position);
                                    datas3.remove(position);
                                    ids.remove(position);
                                    // notifyDataSetChanged makes the ListView call getCount and
                                    // getView again, so the removed row disappears.
                                    mAdapter.notifyDataSetChanged();
                                    Toast.makeText(context, "成功删除", Toast.LENGTH_SHORT).show();

                                }
                            });

                    // The empty listener does nothing; pressing the button just closes the dialog.
                    dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {//添加取消按钮
                        //取消按钮的响应事件
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    dialog.show();//在按键响应事件中显示确认框
                }
                else if(flag == 1){
                    // The edit dialog reuses the same three-field layout as the add dialog, filled
                    // in below with the tapped row's current values.
                    View view2 = View.inflate(context,R.layout.activity_dialog2,null); //用于修改于完成布局到视图转化过程
                    final EditText inputServer = view2.findViewById(R.id.editText);//初始化输入布局的组件对象（接件人）
                    final EditText inputServer2 = view2.findViewById(R.id.editText2);//初始化输入布局的组件对象（内容）
                    final EditText inputServer3 = view2.findViewById(R.id.editText3);//初始化输入布局的组件对象（发件人）

                    SQLiteDatabase db2;
                    db2 = myHelper.getReadableDatabase();
                    //连接到数据库
                    //打开email表并将数据赋值
                    Cursor cursor2 = db2.query("email", null, null, null, null, null, null);
                    //游标点到第一条记录如果失败则表中为空
                    if (cursor2.moveToFirst()) {
                        // The prefilled texts come from querying the whole table again and
                        // scanning for the row whose column 0 equals the id at this position, not
                        // from the lists. If no row matches, the fields stay empty. Any exception
                        // during the scan only shows a toast.
                        try {
                        do {
                            // The Long from ids is unboxed here, so ids are compared by value.
                            if (ids.get(position) == cursor2.getLong(0)) {

                                inputServer.setText(cursor2.getString(1));
                                inputServer2.setText(cursor2.getString(2));
                                inputServer3.setText(cursor2.getString(3));
                                // The scan stops at the first matching row.
                                break;
                            }
                        }
                        //遍历email表直到找到相互对应的
                        while (cursor2.moveToNext());
                    }catch (Exception E){
                            Toast.makeText(context, "未选择信息", Toast.LENGTH_SHORT).show();

                        }
                    }
                    cursor2.close();
                    db2.close();
                    AlertDialog.Builder inputDialog2 = new AlertDialog.Builder(context);
                    inputDialog2.setTitle("输入客户信息").setIcon(android.R.drawable.ic_dialog_info).setView(view2).setNegativeButton("取消",//取消键单击事件
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {//dialog表示当前面板
                                    dialog.dismiss();//取消按钮回到原本面板
                                }
                            });
                    inputDialog2.setPositiveButton("确定",//确定键单击事件
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {//dialog表示当前面板
                                    //获取输入框中的数据
                                    String data1 = inputServer.getText().toString();
                                    // The three texts are read when the first dialog's OK is
                                    // pressed; the second confirmation then saves exactly these
                                    // values.
                                    String data2 = inputServer2.getText().toString();
                                    String data3 = inputServer3.getText().toString();
                                    //确认按钮的响应事件
                                    new AlertDialog.Builder(context)
                                            .setTitle("请问")//设置对话框标题
                                            .setIcon(R.mipmap.ic_launcher)//设置对话框图标
                                            .setMessage("是否确定修改？")//设置显示的内容
                                            .setNegativeButton("取消", null)//添加取消按钮，单击取消即为取消对话框
                                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {//添加确定按钮

                                                @Override
                                                public void onClick(DialogInterface dialog, int which) { //确定按钮的响应事件
                                                    //修改数据库
                                                    SQLiteDatabase db2;
                                                    // Writing needs a writable database, unlike the
                                                    // reads above.
                                                    db2 = myHelper.getWritableDatabase();
                                                    ContentValues values = new ContentValues();
                                                    values.put("data1", data1);//接件人
                                                    values.put("data2", data2);//内容
                                                    values.put("data3", data3);//发件人
                                                    // The update sets the columns named data1, data2 and
                                                    // data3 on the row whose _email equals the id stored
                                                    // at this position.
                                                    String[] args = {String.valueOf(ids.get(position))};
                                                    db2.update("email", values, "_email=?", args);
                                                    db2.close();
                                                    //修改list
                                                    datas1.set(position, data1);
                                                    datas2.set(position, data2);
                                                    datas3.set(position, data3);
                                                    mAdapter.notifyDataSetChanged();
                                                    Toast.makeText(context, "已成功修改", Toast.LENGTH_SHORT).show();//显示已经成功修改
                                                }

                                            }).show();//在按键响应事件中显示此对话框
                                }
                            }).show();//在按键响应事件中显示此对话框
                }
            }
        });


        return layoutView1;
    }

    @Override
    public void onClick(View v) {
        // Each button is matched by its view id; btn1 does the work itself, while btn2 and btn3
        // only set the tap mode.
        switch (v.getId()) {
            case R.id.btn1:
                /*套在对话框上的布局对象*/
                View view = View.inflate(context, R.layout.activity_dialog2, null);
                // Each press inflates a fresh layout, so the fields start empty and show these
                // hints.
                final EditText inputServer = view.findViewById(R.id.editText);//初始化输入布局的组件对象（接件人）
                inputServer.setHint("请输入接收人");
                final EditText inputServer2 = view.findViewById(R.id.editText2);//初始化输入布局的组件对象（内容）
                inputServer2.setHint("请输入内容");
                final EditText inputServer3 = view.findViewById(R.id.editText3);//初始化输入布局的组件对象（发件人）
                inputServer3.setHint("请输入发件人");
                AlertDialog.Builder inputDialog = new AlertDialog.Builder(context);//实例化弹出框界面的builder对象
                inputDialog.setTitle("输入站内信息").setIcon(android.R.drawable.ic_dialog_info).setView(view).setNegativeButton("取消",//因为取消按钮的响应较为简单，所以可以直接完成
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {//这里的dialog表示的是当前的面板，即父界面
                                dialog.dismiss();
                            }
                        });
                inputDialog.setPositiveButton("确定",//确定键,单击事件
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {//这里的dialog表示的是当前的面板，即父界面

                                //获取输入框中的数据
                                String data1 = inputServer.getText().toString();
                                // The entered texts are read when the first OK is pressed and
                                // captured by the confirmation dialog below.
                                String data2 = inputServer2.getText().toString();
                                String data3 = inputServer3.getText().toString();

                                //确定按钮的响应事件
                                new AlertDialog.Builder(context)
                                        .setTitle("请问")//设置对话框标题
                                        .setIcon(R.mipmap.ic_launcher)//设置对话框图标
                                        .setMessage("是否确定添加？")//设置显示的内容
                                        .setNegativeButton("取消", null)//添加取消按钮，单击取消即为取消对话框
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {//添加确定按钮

                                            @Override

                                            public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件

                                                //将输入框中的数据添加进SQL
                                                SQLiteDatabase db2;
                                                db2 = myHelper.getWritableDatabase();
                                                ContentValues values = new ContentValues();
                                                values.put("data1", data1);//接件人
                                                values.put("data2", data2);//内容
                                                values.put("data3", data3);//发件人
                                                // SQLiteDatabase.insert returns the new row's id, or
                                                // -1 on error. That value is appended to ids in the
                                                // same step as the three texts below, so the new row
                                                // sits at the end of all four lists.
                                                ids.add(db2.insert("email", null, values));
                                                db2.close();
                                                //将输入框中的数据添加进list列表
                                                datas1.add(data1);
                                                datas2.add(data2);
                                                datas3.add(data3);
                                                // The adapter is refreshed before MainActivity
                                                // starts, so the list already shows the new row.
                                                mAdapter.notifyDataSetChanged();
                                                //页面刷一刷
                                                Intent intent = new Intent(context,MainActivity.class);//重新打开主界面
                                                startActivity(intent);
                                                Toast.makeText(context, "已成功添加", Toast.LENGTH_SHORT).show();
                                            }
                                        }).show();
                            }
                        }).show();
                break;
            case R.id.btn2:
                // Only the mode changes here; the actual delete happens on the next item tap.
                Toast.makeText(getContext(), "请您在选择要删除的站内信息", Toast.LENGTH_SHORT).show();
                flag = 0;
                break;
            case R.id.btn3:
                // Like delete mode, this lasts until another mode button is pressed.
                Toast.makeText(getContext(), "请您在选择要编辑的站内信息", Toast.LENGTH_SHORT).show();
                flag = 1;
                break;
            default:
                break;
        }
    }

    /*适配器类*/
    class MyBaseAdapter extends BaseAdapter {
        //返回条目数量
        @Override
        public int getCount() {
            // The count comes from datas1 alone, so all four lists must have the same size.
            return datas1.size();
        }

        //返回条目对象
        @Override
        public Object getItem(int position) {
            // Only the column 1 text is returned as the item.
            return datas1.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The list position is used as the item id, not the table's row id.
            return position;
        }

        //返回每一个条目对应的视图View对象
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            /*使用布局文件转化成一个View对象*/
            View view = View.inflate(context, R.layout.list_item3, null);
            /*获取相应的组件*/
            try {
                // A new view is inflated on every call and convertView is never reused. Any
                // exception while filling it, such as an index outside the lists, shows a toast
                // and returns the view unfilled.
                TextView tvdata1 = view.findViewById(R.id.data1);
                TextView tvdata2 = view.findViewById(R.id.data2);
                TextView tvdata3 = view.findViewById(R.id.data3);
                tvdata1.setText(datas1.get(position));
                tvdata2.setText(datas2.get(position));
                tvdata3.setText(datas3.get(position));
            } catch (Exception e) {
                Toast.makeText(context, "已经滑到尽头啦", Toast.LENGTH_SHORT).show();
            }
            return view;
        }
    }
}
