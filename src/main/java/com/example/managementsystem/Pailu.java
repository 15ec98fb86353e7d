package com.example.managementsystem;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Pailu extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pailu);
    }
}
