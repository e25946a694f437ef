/*
 * Shows the market name from "gamename" and, below it, every other extra the screen was opened
 * with, one "key: value" line each. The back button just finishes.
 */
package com.calteto.gurumatkaapp;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.TreeSet;

/**
 * The game screen of a market row: shows the market name and every extra it was opened with
 * (game code, times, enable/disable).
 */
public class GameFinal extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_final);

        ((TextView) findViewById(R.id.gamename)).setText(getIntent().getStringExtra("gamename"));

        StringBuilder details = new StringBuilder();
        if (getIntent().getExtras() != null) {
            // A TreeSet sorts the keys, so lines come out in alphabetical order whatever order the
            // caller used: extras game=9 and disable=enable give "disable: enable" then "game: 9".
            for (String key : new TreeSet<>(getIntent().getExtras().keySet())) {
                if (!key.equals("gamename")) {
                    // A non-String extra reads as null here, and StringBuilder appends that as the
                    // text "null".
                    details.append(key).append(": ").append(getIntent().getStringExtra(key)).append("\n");
                }
            }
        }
        ((TextView) findViewById(R.id.details)).setText(details.toString().trim());

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
