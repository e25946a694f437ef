/*
 * Shows one market's bet types and opens a betting screen for three of them only while the
 * market's hours allow it. The market name and its open and close times arrive as intent extras.
 * On each click, those times and the current hour and minute are parsed with the "HH:mm" pattern,
 * so every comparison is by time of day alone. A passing check starts GGameFinal with a game code,
 * the name and an "enable" or "disable" flag that tells whether the open time has passed; a
 * failing check shows "Time Up !".
 */
package com.calteto.gurumatkaapp;

import android.content.Intent;
import android.net.ParseException;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class GGameStage extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ggame_stage);

        ImageView single = findViewById(R.id.single);
        TextView nameText = findViewById(R.id.namee);

        // The extras are read once and captured by all three listeners; opentime and closetime
        // must be hour:minute strings for parsing to succeed.
        final String game = getIntent().getStringExtra("gamename");

        nameText.setText(game);

        final String opentime = getIntent().getStringExtra("opentime");
        final String closetime = getIntent().getStringExtra("closetime");

        single.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                try {
                    // Parsing only hours and minutes puts all three dates on the same base day, so
                    // before and after compare times of day.
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    Date startTime = sdf.parse(opentime);

                    Date endTime = sdf.parse(closetime);
                    Calendar rightNow = Calendar.getInstance();
                    // The current time is built without zero padding, e.g. 9:05 becomes "9:5",
                    // which the pattern still parses because the colon separates the fields.
                    Date currentTime = sdf.parse(rightNow.get(Calendar.HOUR_OF_DAY) + ":" + rightNow.get(Calendar.MINUTE));

                    // The screen opens when now is before either time. With open 10:00 and close
                    // 12:00, it opens at 09:00 and at 11:30, and the toast shows at 12:30.
                    if(currentTime.before(startTime) || currentTime.before(endTime)) {
                        Intent intent = new Intent(GGameStage.this, GGameFinal.class);
                        intent.putExtra("game", "8");
                        // At 11:30 the open time has passed, so "disable" is sent, while at 09:00
                        // "enable" is sent. Exactly 10:00 is not after the open time, so it also
                        // sends "enable".
                        if(currentTime.after(startTime)){
                            intent.putExtra("disable", "disable");
                        }else{
                            intent.putExtra("disable", "enable");
                        }
                        intent.putExtra("gamename", game);
                        startActivity(intent);

                    } else
                    {
                        Toast.makeText(GGameStage.this, "Time Up !", Toast.LENGTH_SHORT).show();
                    }
                } catch (ParseException e) {
                } catch (java.text.ParseException e) {
                    // A malformed time ends here or in the empty catch above. Either way no screen
                    // opens and no toast appears.
                    e.printStackTrace();
                }

            }
        });




        ImageView double1= findViewById(R.id.img2);
        double1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    Date startTime = sdf.parse(opentime);

                    Date endTime = sdf.parse(closetime);
                    Calendar rightNow = Calendar.getInstance();
                    Date currentTime = sdf.parse(rightNow.get(Calendar.HOUR_OF_DAY) + ":" + rightNow.get(Calendar.MINUTE));

                    if(currentTime.before(startTime) || currentTime.before(endTime)) {
                        Intent intent = new Intent(GGameStage.this, GGameFinal.class);
                        // Same time rule as the first bet type; only the game code "9" differs.
                        intent.putExtra("game", "9");
                        if(currentTime.after(startTime)){
                            intent.putExtra("disable", "disable");
                        }else{
                            intent.putExtra("disable", "enable");
                        }
                        intent.putExtra("gamename", game);
                        startActivity(intent);

                    } else
                    {
                        Toast.makeText(GGameStage.this, "Time Up !", Toast.LENGTH_SHORT).show();
                    }
                } catch (ParseException e) {
                } catch (java.text.ParseException e) {
                    e.printStackTrace();
                }

            }
        });
        ImageView halfsangam= findViewById(R.id.img7);
        halfsangam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    Date startTime = sdf.parse(opentime);

                    Date endTime = sdf.parse(closetime);
                    Calendar rightNow = Calendar.getInstance();
                    Date currentTime = sdf.parse(rightNow.get(Calendar.HOUR_OF_DAY) + ":" + rightNow.get(Calendar.MINUTE));


                    // This type opens only before the open time. With open 10:00, 09:59 opens it,
                    // while 10:00 or later shows "Time Up !".
                    if(currentTime.before(startTime) ) {
                        Intent intent = new Intent(GGameStage.this, GGameFinal.class);
                        intent.putExtra("game", "10");
                        // Inside this branch now is before the open time, so this test is false
                        // and "enable" is sent.
                        if(currentTime.after(startTime)){
                            intent.putExtra("disable", "disable");
                        }else{
                            intent.putExtra("disable", "enable");
                        }
                        intent.putExtra("gamename", game);
                        startActivity(intent);

                    } else
                    {
                        Toast.makeText(GGameStage.this, "Time Up !", Toast.LENGTH_SHORT).show();
                    }


                } catch (ParseException e) {
                } catch (java.text.ParseException e) {
                    e.printStackTrace();
                }

            }
        });


    }
}
