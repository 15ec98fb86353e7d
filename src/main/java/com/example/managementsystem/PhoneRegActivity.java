/*
 * Registers an account by phone number after an SMS code check through the SMSSDK library, storing
 * it in the user table that Registered.MyHelper manages. The send button asks SMSSDK for a code.
 * The register button checks that the number and code are filled in and that the number is not
 * taken, then submits the code. Results come back to the EventHandler set up in regist; after a
 * successful submit it inserts the number as the account with the entered password and closes the
 * screen. The handler is registered in onCreate and unregistered in onDestroy.
 */
package com.example.managementsystem;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.mob.MobSDK;

public class PhoneRegActivity extends AppCompatActivity {
    private EditText userName;//手机号
    private EditText yzm;//验证码
    private EditText userpassword;//密码
    private Button send;//获取验证码
    private Button reday;//准备提交
    private Button back;//返回登录界面
    Intent intent;
    /**
     * This helper comes from Registered, so both registration screens share the user table and the
     * same hasAccount check.
     */
    Registered.MyHelper myHelper;

    String flag = "";
    /**
     * The handler is kept in a field so onDestroy can unregister the same instance.
     */
    EventHandler eventHandler;

    //注册
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_reg);
        //设置隐私协议
        MobSDK.submitPolicyGrantResult(true, null);
        myHelper = new Registered.MyHelper(this);
        userName = findViewById(R.id.userid);
        yzm = findViewById(R.id.yzm);
        userpassword = findViewById(R.id.password);
        send = findViewById(R.id.send);
        reday = findViewById(R.id.register);
        back = findViewById(R.id.returnlogin);
        // The handler is registered before any button listener exists, so the result of the first
        // request already has somewhere to go.
        regist();

        //返回登录
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //发送验证码
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取手机号
                String phone = userName.getText().toString().trim();
                // Because the text is trimmed, a number made only of spaces counts as empty.
                if (TextUtils.isEmpty(phone)){
                    Toast.makeText(getApplicationContext(),"输入的手机号不能为空",Toast.LENGTH_LONG).show();
                }
                else{
                    //获取验证码
                    SMSSDK.getVerificationCode("86",phone);
                }
            }
        });

        //提交验证码
        reday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = userName.getText().toString().trim();
                String code = yzm.getText().toString().trim();

                if (TextUtils.isEmpty(phone)||TextUtils.isEmpty(code)){
                    Toast.makeText(getApplicationContext(),"请检验您输入的信息",Toast.LENGTH_LONG).show();
                }
                else if (myHelper.hasAccount(userName.getText().toString())){
                    Toast.makeText(getApplicationContext(),"该账号已存在",Toast.LENGTH_LONG).show();
                }
                else{
                    // No account is written here; the insert waits for the submit event in
                    // afterEvent.
                    SMSSDK.submitVerificationCode("86",phone,code);
                }
            }
        });
    }
    //注册验证码结果的回调
    public void regist() {
        SMSSDK.registerEventHandler(eventHandler = new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                // Only RESULT_COMPLETE counts as success. Any other result goes to the failure
                // branch, which handles send and submit failures the same way.
                if (result == SMSSDK.RESULT_COMPLETE) {
                    //如果是提交验证码
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                        // UI work and view reads are posted with runOnUiThread so they run on the
                        // main thread, whatever thread calls afterEvent.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //数据库的相关代码
                                    SQLiteDatabase db;
                                    db = myHelper.getWritableDatabase();
                                    ContentValues values = new ContentValues();
                                    // The fields are read when the callback runs, not when the
                                    // register button was pressed.
                                    values.put("account", userName.getText().toString());
                                    values.put("password", userpassword.getText().toString());
                                    db.insert("user", null, values);
                                    db.close();
                                    Toast.makeText(PhoneRegActivity.this, "注册成功", Toast.LENGTH_SHORT).show();
                                    // finish returns to the screen that opened this one.
                                    finish();
                            }
                        });
                        //如果是获取验证码
                    } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getApplication(), "已发送验证码，请注意查收", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
                //失败时
                else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getApplication(), "操作失败，重新获取验证码", Toast.LENGTH_SHORT).show();
                        }
                    });
                    ((Throwable) data).printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the SDK from calling into this activity after it is destroyed.
        SMSSDK.unregisterEventHandler(eventHandler);
    }
}
