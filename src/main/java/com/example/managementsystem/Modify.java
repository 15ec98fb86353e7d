/*
 * Changes the signed-in user's password in the user table. The button writes the typed text as the
 * new password for the row whose account equals Login.flag, then opens Login and shows a
 * confirmation.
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

public class Modify extends AppCompatActivity implements View.OnClickListener {
    private EditText ed;
    private Button button;

    Registered.MyHelper myHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify);

        button=findViewById(R.id.button);
        myHelper = new Registered.MyHelper(this);
        ed=findViewById(R.id.et);
        button.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.button:
                SQLiteDatabase db=myHelper.getWritableDatabase();
                ContentValues values=new ContentValues();

                values.put("password",ed.getText().toString());
                // Login.flag is static and set during sign-in, so this relies on a login earlier
                // in the same process; every row with that account is updated, and none if no
                // account matches.
                db.update("user",values,"account=?",new String[]{Login.flag});
                db.close();
                // Login's onCreate forwards straight to MainActivity when "spUtils" holds
                // credentials, and those stored values are not changed here.
                startActivity(new Intent(Modify.this, Login.class));
                Toast.makeText(this, "已成功修改", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
