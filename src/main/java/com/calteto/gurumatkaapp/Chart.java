package com.calteto.gurumatkaapp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Chart extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chart);
    }
}
