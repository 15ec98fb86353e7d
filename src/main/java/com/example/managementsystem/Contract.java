/*
 * Keeps one free-text note in the private preferences file "contract". onCreate copies the stored
 * "data" value into the text field, and the button writes the field back under the same key, so
 * the note survives restarts.
 */
package com.example.managementsystem;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class Contract extends AppCompatActivity implements View.OnClickListener {

    private EditText ed;
    private ImageButton button;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract);

        ed=findViewById(R.id.et);
        button=findViewById(R.id.button);

        button.setOnClickListener(this);

        //生成pre文件对象
        SharedPreferences contract=getSharedPreferences("contract",MODE_PRIVATE);

        // A missing key yields the empty default, so the field keeps whatever text the layout
        // gives it; only a non-empty stored note replaces that text.
        if(contract.getString("data","").length()>0){
            String s=contract.getString("data","");
            ed.setText(s);

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.button:
                SharedPreferences contract=getSharedPreferences("contract",MODE_PRIVATE);
                SharedPreferences.Editor edit=contract.edit();
                edit.putString("data", ed.getText().toString());
                // commit writes synchronously before the toast appears, so the note is already
                // stored when "saved" is shown and onCreate reads it back next time.
                edit.commit();
                Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
        }
    }
}
