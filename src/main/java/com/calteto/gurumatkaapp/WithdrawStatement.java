/*
 * Shows the user's payment history: on creation it posts the stored token and username with the
 * app's subdomain, leaving the other request fields empty, and fills a vertical RecyclerView with
 * WalletHistoryAdapter built from the response data. The progress indicator is hidden in every
 * outcome. The list is set only when the response has a body whose status is true, so any other
 * result leaves it empty with no message.
 */
package com.calteto.gurumatkaapp;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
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

public class WithdrawStatement extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_statement);
        ImageView back = findViewById(R.id.back);

        api apiService = RetrofitClient.getRetrofit().create(api.class);
        String token = ShareprefManager.getExamData("TOKEN",WithdrawStatement.this);
        String mobile = ShareprefManager.getExamData("USERNAME", WithdrawStatement.this);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(WithdrawStatement.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        ProgressBar pb = findViewById(R.id.progress);
        // The request is sent from onCreate, so each time the activity is created it fetches the
        // history again.
        apiService.PAYMENT_RESPONSE_CALL(new MembershipSendData(token,mobile, "", "", "",getString(R.string.subdomain), "", "")).enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                if (response.body() != null && response.body().isStatus()){
                    // The adapter is created only once data has arrived; until then the
                    // RecyclerView has a layout manager but no adapter, so it shows nothing.
                    WalletHistoryAdapter adapter = new WalletHistoryAdapter(getBaseContext(), response.body().getData());
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    pb.setVisibility(View.GONE);
                }
                else {
                    pb.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<PaymentResponse> call, Throwable t) {
                pb.setVisibility(View.GONE);
            }
        });

        // Back is wired after the request is queued; the callbacks run later on the main thread,
        // so this order has no effect on them.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
}
