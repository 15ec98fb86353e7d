/*
 * Edits five text fields saved in the private preferences file "infor" under keys data1 to data5.
 * onCreate loads each key into its matching field, the save button writes all five back in one
 * commit, and the back button starts MainActivity.
 */
package com.example.managementsystem;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class Information extends AppCompatActivity implements View.OnClickListener {
    private EditText et_1;
    private EditText et_2;
    private EditText et_3;
    private EditText et_4;
    private EditText et_5;
    private ImageButton button;
    private ImageButton back;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        et_1=findViewById(R.id.et_1);
        et_2=findViewById(R.id.et_2);
        et_3=findViewById(R.id.et_3);
        et_4=findViewById(R.id.et_4);
        et_5=findViewById(R.id.et_5);

        button=findViewById(R.id.button);
        back=findViewById(R.id.back);





        button.setOnClickListener(this);
        back.setOnClickListener(this);

        //生成pre文件对象
        SharedPreferences infor=getSharedPreferences("infor",MODE_PRIVATE);
      // Keys never saved read as the empty string, so a first visit shows five blank fields.
      String info1,info2,info3,info4,info5;
        info1=infor.getString("data1","");
        info2=infor.getString("data2","");
        info3=infor.getString("data3","");
        info4=infor.getString("data4","");
        info5=infor.getString("data5","");
        et_1.setText(info1);
        et_2.setText(info2);
        et_3.setText(info3);
        et_4.setText(info4);
        et_5.setText(info5);
    }

    @Override
    public void onClick(View v) {  SharedPreferences.Editor edit;
        // One listener serves both buttons, and the view id selects the action; the editor
        // variable is only assigned in the save branch.
        switch (v.getId()){



            case R.id.button:
                SharedPreferences sp=getSharedPreferences("infor",MODE_PRIVATE);
                edit=sp.edit();
                edit.putString("data1", et_1.getText().toString());
                edit.putString("data2", et_2.getText().toString());
                edit.putString("data3", et_3.getText().toString());
                edit.putString("data4", et_4.getText().toString());
                edit.putString("data5", et_5.getText().toString());

                // All five values are written in a single synchronous commit, so a reopen always
                // sees a full set from the same save.
                edit.commit();
                Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
                break;
            case R.id.back:
                // This starts a new MainActivity instead of calling finish, so the Information
                // screen stays on the back stack beneath it.
                startActivity(new Intent(Information.this,MainActivity.class));
                break;


        }

    }
}
