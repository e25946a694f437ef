package com.calteto.gurumatkaapp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class GameFinal extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_final);
    }
}
