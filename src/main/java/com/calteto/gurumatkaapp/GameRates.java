/*
 * Shows three rate pairs read from ShareprefManager, plus a back button to Main_Screen. Each label
 * joins two stored values with a hyphen: "digit1" and "digit11" fill the first label, and so on
 * through the panna pair.
 */
package com.calteto.gurumatkaapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calteto.gurumatkaapp.storage.ShareprefManager;

public class GameRates extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_rates);


        TextView put1= findViewById(R.id.put1);
        TextView put2= findViewById(R.id.put2);
        TextView put3= findViewById(R.id.put3);

        final String digit1 = ShareprefManager.getExamData("digit1",GameRates.this);

        final String digit11 = ShareprefManager.getExamData("digit11",GameRates.this);

        put1.setText(digit1+"-"+digit11);

        final String digit2 = ShareprefManager.getExamData("digit2",GameRates.this);

        final String digit22 = ShareprefManager.getExamData("digit22",GameRates.this);

        put2.setText(digit2+"-"+digit22);
        final String panna1 = ShareprefManager.getExamData("panna1",GameRates.this);

        final String panna11 = ShareprefManager.getExamData("panna11",GameRates.this);

        // The third label uses the panna keys rather than a digit pair.
        put3.setText(panna1+"-"+panna11);
        ImageView image = findViewById(R.id.back);

        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent= new Intent(GameRates.this,Main_Screen.class);
                // CLEAR_TOP closes the activities above an existing Main_Screen in the task, this
                // one included, instead of stacking a fresh copy over them.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
    }
}
