package com.calteto.gurumatkaapp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Main_Screen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_screen);
    }
}
