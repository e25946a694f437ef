/*
 * The lobby: on start it posts the dashboard request for the "main" market with the stored
 * username, token and this app's version. On a true status it fills the list through the Referal
 * adapter, and the overlay is hidden either way. Four buttons start other screens through open,
 * and the refer and referrals buttons put a fragment into the container through show.
 */
package com.calteto.gurumatkaapp;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calteto.gurumatkaapp.Adapter.Referal;
import com.calteto.gurumatkaapp.api.RetrofitClient;
import com.calteto.gurumatkaapp.api.api;
import com.calteto.gurumatkaapp.model.Basic_SendData;
import com.calteto.gurumatkaapp.model.DashboardResponse;
import com.calteto.gurumatkaapp.storage.ShareprefManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The lobby: lists the markets of the dashboard and opens every other screen.
 */
public class Main_Screen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_screen);

        final RecyclerView mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        final ProgressBar progressBar = findViewById(R.id.progress);

        // Each button gets its own listener that starts a fresh instance of the given screen, with
        // no extras.
        open(R.id.rates, GameRates.class);
        open(R.id.gali, GaliDesawar.class);
        open(R.id.withdraw, WithdrawPoint.class);
        open(R.id.statement, WithdrawStatement.class);

        findViewById(R.id.refer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(new Frag2());
            }
        });
        findViewById(R.id.referrals).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(new Frag11());
            }
        });

        // Stays null if the package lookup fails; Gson then leaves the version key out of the
        // request body.
        String version = null;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }

        api api = RetrofitClient.getRetrofit().create(api.class);
        // Argument order matters: Basic_SendData takes username first and token second, the
        // reverse of the token-then-mobile order of the History request.
        api.Dashboard(new Basic_SendData(ShareprefManager.getExamData("USERNAME", this),
                ShareprefManager.getExamData("TOKEN", this), getString(R.string.subdomain), "main", version))
                .enqueue(new Callback<DashboardResponse>() {
            @Override
            public void onResponse(Call<DashboardResponse> call, Response<DashboardResponse> response) {
                // A null body from an HTTP error, or a false status, keeps the list without an
                // adapter.
                if (response.body() != null && response.body().isStatus()) {
                    mRecyclerView.setAdapter(new Referal(Main_Screen.this, response.body().getData()));
                }
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<DashboardResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    private void open(int button, final Class<?> screen) {
        findViewById(button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Main_Screen.this, screen));
            }
        });
    }

    private void show(Fragment fragment) {
        // Replacing rather than adding means a second tap swaps the shown fragment, and the
        // back-stack entry lets Back remove it. The commit runs later on the main looper, so the
        // fragment's views are not there right after the tap.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit();
    }
}
