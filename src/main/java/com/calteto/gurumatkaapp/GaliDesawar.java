/*
 * Shows the Gali Desawar market list and its rate card. The rate pairs, login token and username
 * come from ShareprefManager. The list is filled by a Dashboard request that sends those
 * credentials with the app's subdomain string, a fixed market key and the installed version name.
 * The progress overlay stays up until that request answers or fails, while the back, winning and
 * bid controls open Main_Screen or History.
 */
package com.calteto.gurumatkaapp;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calteto.gurumatkaapp.Adapter.GReferal;
import com.calteto.gurumatkaapp.api.RetrofitClient;
import com.calteto.gurumatkaapp.api.api;
import com.calteto.gurumatkaapp.model.Basic_SendData;
import com.calteto.gurumatkaapp.model.DashboardResponse;
import com.calteto.gurumatkaapp.storage.ShareprefManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GaliDesawar extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gali_desawar);

        // This one service proxy, built from the shared Retrofit instance, serves the Dashboard
        // call further down.
        api api = RetrofitClient.getRetrofit().create(api.class);

        final String token = ShareprefManager.getExamData("TOKEN",GaliDesawar.this);

        final String username = ShareprefManager.getExamData("USERNAME",GaliDesawar.this);


        final RecyclerView mRecyclerView = findViewById(R.id.recycler_view);

        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);

        mLayoutManager.setOrientation(RecyclerView.VERTICAL);


        // The layout manager has to be in place before the adapter arrives, since RecyclerView
        // lays out no items without one.
        mRecyclerView.setLayoutManager(mLayoutManager);


        // The overlay is visible from the layout until the request completes, and every outcome
        // hides it.
        final RelativeLayout progressBar = findViewById(R.id.progress);


        ImageView image = findViewById(R.id.back);

        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent= new Intent(GaliDesawar.this,Main_Screen.class);
                // CLEAR_TOP closes the activities above an existing Main_Screen in the task, this
                // one included, rather than stacking a new screen on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        TextView put1= findViewById(R.id.put1);
        TextView put2= findViewById(R.id.put2);
        TextView put3= findViewById(R.id.put3);

        final String digit3 = ShareprefManager.getExamData("digit3",GaliDesawar.this);

        final String digit33 = ShareprefManager.getExamData("digit33",GaliDesawar.this);

        // Each rate shows as two stored values joined by a hyphen, e.g. "10" and "950" give
        // "10-950".
        put1.setText(digit3+"-"+digit33);

        final String digit4 = ShareprefManager.getExamData("digit4",GaliDesawar.this);

        final String digit44 = ShareprefManager.getExamData("digit44",GaliDesawar.this);

        put2.setText(digit4+"-"+digit44);
        final String digit5 = ShareprefManager.getExamData("digit5",GaliDesawar.this);

        final String digit55 = ShareprefManager.getExamData("digit55",GaliDesawar.this);

        put3.setText(digit5+"-"+digit55);

        final TextView winning = findViewById(R.id.win);
        final TextView bid= findViewById(R.id.bid);

        winning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // History receives a display title, a type key and para "1". The bid listener
                // below sends the same para with "Bid History" and "bid".
                Intent intent =  new Intent(GaliDesawar.this,History.class);
                intent.putExtra("type","Winning History");
                intent.putExtra("types","winning");
                intent.putExtra("para","1");

                startActivity(intent);
            }
        });
        bid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =  new Intent(GaliDesawar.this,History.class);
                intent.putExtra("type","Bid History");
                intent.putExtra("types","bid");
                intent.putExtra("para","1");

                startActivity(intent);
            }
        });

        PackageInfo pInfo = null;

        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }

        // The version name of this installed package goes out with the request.
        final String version = pInfo.versionName;

        // Basic_SendData takes username, token, the subdomain resource string, the market key
        // "Galidisswar" and the version, in that order.
        Call<DashboardResponse> call = api.Dashboard(new Basic_SendData(username,token,getString(R.string.subdomain),"Galidisswar",version));

        call.enqueue(new Callback<DashboardResponse>() {
            @Override
            public void onResponse(Call<DashboardResponse> call, Response<DashboardResponse> response) {
                // A true status lists the markets; the progress overlay is hidden either way.
                if (response.body() == null || response.body().isStatus() == false) {

                    progressBar.setVisibility(View.GONE);

                } else {
                    // GReferal receives this activity as its context and the returned data list as
                    // its rows.
                    mRecyclerView.setAdapter(new GReferal(GaliDesawar.this, response.body().getData()));
                    progressBar.setVisibility(View.GONE);
                }
            }


            @Override
            public void onFailure(Call<DashboardResponse> call, Throwable t) {
                // A network or conversion failure only hides the overlay, leaving the list empty
                // with no message.
                progressBar.setVisibility(View.GONE);
            }
        });

    }
}
