/*
 * Lists one kind of account history: the title comes from the "type" extra and the kind asked for
 * from "types". That kind goes to the payments call with the stored token and username. The answer
 * arrives on the main looper, where it fills the list on success and in every case hides the
 * progress overlay.
 */
package com.calteto.gurumatkaapp;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calteto.gurumatkaapp.Adapter.WalletHistoryAdapter;
import com.calteto.gurumatkaapp.api.RetrofitClient;
import com.calteto.gurumatkaapp.api.api;
import com.calteto.gurumatkaapp.model.MembershipSendData;
import com.calteto.gurumatkaapp.model.PaymentResponse;
import com.calteto.gurumatkaapp.storage.ShareprefManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Winning or bid history, opened with "type" (the title) and "types" (the kind of rows asked for).
 */
public class History extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_statement);

        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("type"));
        final RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(History.this));
        final ProgressBar pb = findViewById(R.id.progress);

        // Both values are read from the "Login" preferences; a value never stored arrives as an
        // empty string, not null.
        String token = ShareprefManager.getExamData("TOKEN", History.this);
        String mobile = ShareprefManager.getExamData("USERNAME", History.this);
        // Only token, mobile, subdomain and type are filled; amount, plan, method and details go
        // as empty strings.
        RetrofitClient.getRetrofit().create(api.class).PAYMENT_RESPONSE_CALL(new MembershipSendData(token, mobile, "", "", "",
                getString(R.string.subdomain), getIntent().getStringExtra("types"), "")).enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                // A missing body, as from an HTTP error, or a false status leaves the list without
                // an adapter, so it shows nothing.
                if (response.body() != null && response.body().isStatus()) {
                    recyclerView.setAdapter(new WalletHistoryAdapter(History.this, response.body().getData()));
                }
                pb.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<PaymentResponse> call, Throwable t) {
                // Hiding the overlay on failure too keeps the screen from spinning forever when
                // there is no network.
                pb.setVisibility(View.GONE);
            }
        });

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
