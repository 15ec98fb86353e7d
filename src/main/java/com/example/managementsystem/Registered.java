/*
 * Form registration: the user enters an account and the password twice. The register button stores
 * the account and password in the user table of user.db only when all three fields are filled, the
 * account is new and both passwords match. MyHelper owns that database and is also used by the
 * phone registration screen, and each operation opens and closes its own connection. The back
 * button, and a successful registration, both start Login.
 */
package com.example.managementsystem;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class Registered extends AppCompatActivity implements View.OnClickListener {
    private Button back,button;   //控件声明
    private EditText edittext,edittext2,edittext3;
    MyHelper myHelper;
    SQLiteDatabase db,db2;//数据库
    ContentValues values;//数据库
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registered);
        myHelper=new MyHelper(this);
        // 控件初始化
        edittext = findViewById(R.id.edittext);
        edittext2 = findViewById(R.id.edittext2);
        edittext3 = findViewById(R.id.edittext3);
        back = findViewById(R.id.back);
        button = findViewById(R.id.button);//变量初始化完成
        back.setOnClickListener(this);//注册中back返回并监听
        button.setOnClickListener(this);
    }//储存名字和密码
    /**
     * onCreate below runs only when user.db does not yet exist at version 1.
     */
    static class MyHelper extends SQLiteOpenHelper {
        public MyHelper(Context context) {
            super(context, "user.db", null,1);
        }
        @Override                 //创建表格
        public void onCreate(SQLiteDatabase db) {
            // _user is generated by the database, so inserts supply only account and password.
            db.execSQL("CREATE TABLE user("
                    + "_user INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "account VARCHAR(20)," + "password VARCHAR(20)"
                    + ")");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        }

        //该账号是否已注册
        boolean hasAccount(String account) {
            SQLiteDatabase db = getReadableDatabase();
            // queryNumEntries counts rows whose account matches exactly, so "abc" and "abc " are
            // different accounts.
            long rows = DatabaseUtils.queryNumEntries(db, "user", "account=?", new String[]{account});
            db.close();
            return rows > 0;
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back://返回
                Intent intent=new Intent(Registered.this, Login.class);//从注册返回到登录界面
                startActivity(intent);
                break;
            case R.id.button://注册
                // The checks run in order: empty fields, existing account, then matching
                // passwords. The first one that fails shows its toast, and nothing is stored.
                if(edittext.getText().toString().isEmpty()||edittext3.getText().toString().isEmpty()||edittext2.getText().toString().isEmpty())//如果有输入框为空
                {
                    Toast.makeText(this, "请输入注册信息", Toast.LENGTH_LONG).show();//显示“请输入注册信息”
                }
                else if(myHelper.hasAccount(edittext.getText().toString()))
                    Toast.makeText(this, "该账号已存在", Toast.LENGTH_LONG).show();
                else if(edittext2.getText().toString().equals(edittext3.getText().toString()))
                {
                    db = myHelper.getWritableDatabase();
                    values = new ContentValues();
                    values.put("account",edittext.getText().toString());//账号
                    values.put("password", edittext2.getText().toString());//密码
                    db.insert("user", null, values);
                    db.close();//关闭数据库
                    // Login is started without finishing this activity, so this screen stays below
                    // it in the back stack.
                    Intent intent2=new Intent(Registered.this, Login.class);
                    startActivity(intent2);//成功回到登录界面
                    Toast.makeText(this,"注册成功",Toast.LENGTH_LONG).show();//注册成功
                }
                else  Toast.makeText(this, "两次密码输入不同", Toast.LENGTH_LONG).show();//密码
                break;
        }
    }
}
