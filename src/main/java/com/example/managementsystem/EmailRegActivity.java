/*
 * Registers an account by email with a one-time code. The send button makes a six-digit code,
 * keeps it in flag and mails it to the typed address on a worker thread, reporting success or the
 * exception with a toast on the UI thread. The register button then rejects an account already in
 * the database, compares the typed code with flag and, on a match, inserts the account and
 * password into the user table and closes the screen. Send must be pressed before register: flag
 * holds the code that register checks.
 */
package com.example.managementsystem;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.security.SecureRandom;

public class EmailRegActivity extends AppCompatActivity {

    /**
     * Same helper class Login and Modify use, so accounts inserted here are the rows those screens
     * read and update.
     */
    Registered.MyHelper myHelper;

    private EditText userName, userpassword, yzm;

    private Button send, reday, back;

    Intent intent;

    /**
     * Stays null until send is pressed, and "x".equals(null) is false, so registering earlier
     * always shows the wrong-code toast.
     */
    String flag = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_reg);
        myHelper = new Registered.MyHelper(this);

        userName = findViewById(R.id.userid);
        yzm = findViewById(R.id.yzm);
        userpassword = findViewById(R.id.password);
        send = findViewById(R.id.send);
        reday = findViewById(R.id.register);

        back = findViewById(R.id.returnlogin);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String email = userName.getText().toString().trim();
                // Each press replaces the stored code, so only the code from the latest email is
                // accepted; codes from earlier emails stop matching.
                flag = generateVerifyCode();
                final String verifyCode = flag;

                // generateVerifyCode always returns six characters, so in practice only an empty
                // email address reaches this toast.
                if (email.isEmpty() || verifyCode.isEmpty()) {
                    Toast.makeText(EmailRegActivity.this, "请输入内容", Toast.LENGTH_SHORT).show();
                } else {
                    // These are static fields of SendmailUtil, assigned before the worker thread
                    // starts so the sender is configured when it runs.
                    SendmailUtil.authenticCode = "YOUR_SMTP_AUTH_CODE";//SMTP授权码
                    SendmailUtil.HOST = "smtp.qq.com";//设置邮件为qq邮件的服务器地址
                    SendmailUtil.from = "sender@mail.example";//发送者的邮箱

                    // Network I/O is not allowed on Android's main thread, so the send runs here;
                    // both toasts go back through runOnUiThread because widgets may only be
                    // touched on the UI thread.
                    new Thread(new Runnable() {
                        public void run() {

                            try {
                                SendmailUtil mailSedner = new SendmailUtil(email);
                                mailSedner.sendTextEmail(verifyCode);

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(EmailRegActivity.this, "发送成功", Toast.LENGTH_SHORT).show();
                                    }
                                });

                            } catch (Exception e) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(EmailRegActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                                    }
                                });
                                e.printStackTrace();
                            }
                        }

                    }).start();
                }
            }
        });

        reday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The duplicate check comes before the code check, so an existing account gets the
                // "already exists" message even with a correct code.
                if (myHelper.hasAccount(userName.getText().toString())) {
                    Toast.makeText(EmailRegActivity.this, "该账号已存在", Toast.LENGTH_SHORT).show();
                } else if(yzm.getText().toString().equals(flag)) {
                    SQLiteDatabase db = myHelper.getWritableDatabase();
                    ContentValues values = new ContentValues();

                    values.put("account", userName.getText().toString());
                    values.put("password", userpassword.getText().toString());
                    db.insert("user", null, values);

                    // The database is closed right after the single insert; each press opens its
                    // own handle from the helper.
                    db.close();
                    Toast.makeText(EmailRegActivity.this, "注册成功", Toast.LENGTH_SHORT).show();
                    finish();

                } else {
                    Toast.makeText(EmailRegActivity.this, "验证码错误", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * 产生六位数字的验证码
     */
    public static String generateVerifyCode() {
        // Each of the six rounds appends one digit from 0 to 9, leading zeros included; for
        // example the draws 0, 4, 7, 0, 1, 9 produce "047019".
        SecureRandom random = new SecureRandom();
        StringBuilder verfyCodeBuilder = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            verfyCodeBuilder.append(random.nextInt(10));
        }
        return verfyCodeBuilder.toString();
    }
}
