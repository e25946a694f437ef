/*
 * Shows a market's past results: the title comes from the "gamename" extra, and the rows are the
 * serialized "list" extra of DashboardGameResult entries, handed with the "ins" extra to the
 * GameResult adapter. The back button closes the screen.
 */
package com.calteto.gurumatkaapp;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calteto.gurumatkaapp.Adapter.GameResult;
import com.calteto.gurumatkaapp.model.DashboardGameResult;

import java.util.List;

/**
 * A market's chart: its past results, opened from a market row with "gamename", "ins" and "list".
 */
public class Chart extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chart);

        ((TextView) findViewById(R.id.gamename)).setText(getIntent().getStringExtra("gamename"));

        // This works only because DashboardGameResult is Serializable, so the caller must put a
        // serializable list such as an ArrayList. A missing extra yields null here.
        List<DashboardGameResult> list = (List<DashboardGameResult>) getIntent().getSerializableExtra("list");
        RecyclerView mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the list exactly as it came out of the intent, with no copy or
        // filtering.
        mRecyclerView.setAdapter(new GameResult(this, list, getIntent().getStringExtra("ins")));

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
