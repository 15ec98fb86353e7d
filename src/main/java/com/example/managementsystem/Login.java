/*
 * Signs a user in against the user table of Registered.MyHelper and routes to the other account
 * screens. onCreate first checks the "spUtils" preferences: if both a stored account and password
 * exist, it sets config.account and flag and jumps straight to MainActivity. Otherwise the login
 * button either handles the fixed pair 10001/123456, which it inserts into the table and remembers
 * in preferences, or scans every table row for a match. The static flag carries the signed-in
 * account to Modify; other buttons open email, phone or plain registration.
 */
package com.example.managementsystem;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.managementsystem.config.config;

public class Login extends AppCompatActivity implements View.OnClickListener {
    private TextView red;
    private Button button;
    Registered.MyHelper myHelper;
    ContentValues values;
    SQLiteDatabase db;
    /**
     * Static so Modify can read it as the account key when changing a password; it keeps its value
     * only while the process lives.
     */
    public static String flag;
    private EditText editText,editText2;
    private SharedPreferences sp;
    private SharedPreferences.Editor edit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
     //实例化
        myHelper =new Registered.MyHelper(this);

        editText=findViewById(R.id.edittext);
        editText2=findViewById(R.id.edittext2);
        button=findViewById(R.id.button);
        red=findViewById(R.id.red);

        button.setOnClickListener(this);
        red.setOnClickListener(this);

        //传值

        edit=getSharedPreferences("spUtils",MODE_PRIVATE).edit();

        // The editor above and this reader use the same "spUtils" file; the editor is kept in a
        // field so onClick can store credentials later.
        sp=getSharedPreferences("spUtils",MODE_PRIVATE);
        String account=sp.getString("account","");
        String password=sp.getString("password","");
        // Auto-login needs both values non-empty; in this class only the fixed 10001 branch stores
        // them, so other accounts still see this screen on the next launch.
        if(!(account.isEmpty()||password.isEmpty())){
            config.account=account;
            flag=account;
            startActivity(new Intent(Login.this, MainActivity.class));
            // finish removes this screen, so back from MainActivity does not return to the login
            // form.
            finish();
        }

        findViewById(R.id.ebtn).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent=new Intent(Login.this,EmailRegActivity.class);
                        startActivity(intent);
                    }
                });

        findViewById(R.id.pbtn).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent=new Intent(Login.this,PhoneRegActivity.class);
                        startActivity(intent);
                    }
                });

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.button:
                db=myHelper.getReadableDatabase();

                String acc=editText.getText().toString();
                String pass=editText2.getText().toString();
                // The fixed pair is handled without searching the table: it is written to the user
                // table, remembered in preferences and marked as signed in.
                if(acc.equals("10001") && pass.equals("123456")){
                    db=myHelper.getWritableDatabase();
                    values=new ContentValues();
                    values.put("account","10001");
                    values.put("password","123456");
                    db.insert("user",null,values);
                    db.close();

                    edit.putString("account","10001");
                    edit.putString("password","123456");
                    edit.commit();
                    config.account="10001";
                    startActivity(new Intent(Login.this, MainActivity.class));
                    Toast.makeText(this, "登录成功", Toast.LENGTH_LONG).show();
                    flag=editText.getText().toString();
                }else {


                    // No filter is given, so every row is read and compared one by one; column
                    // indexes 1 and 2 are matched against account and password, so this depends on
                    // the table's column order.
                    Cursor cursor=db.query("user",null,null,null,null,null,null);
                    if (cursor.moveToFirst()){
                        do {
                            // The comparison is exact and case-sensitive, with no trimming; when
                            // no row matches, the loop ends with no message and the form stays
                            // open.
                            if(editText.getText().toString().equals(cursor.getString(1))&& editText2.getText().toString().equals(cursor.getString(2))){
                                config.account=editText.getText().toString();

                                startActivity(new Intent(Login.this, MainActivity.class));
                                Toast.makeText(this, "登录成功", Toast.LENGTH_LONG).show();
                                flag=editText.getText().toString();
                                // This break leaves only the do-while, so the cursor and database
                                // are still closed below after a match.
                                break;
                            }
                        }while (cursor.moveToNext());
                    }
                    cursor.close();
                    db.close();
                }
                break;
                //点注册账号跳转页面
            case R.id.red:
                // Opens the plain registration screen; the email and phone buttons wired in
                // onCreate open the other two registration paths.
                startActivity(new Intent(Login.this,Registered.class));
                break;

        }
    }

}
