/*
 * Inflates a screen with a vertical list, a progress bar and a not-found label. It then builds a
 * service client and reads the saved phone number and Member value from the "Login" preferences.
 * The method attaches no adapter and sends no request, so the returned view shows an empty list.
 */
package com.calteto.gurumatkaapp;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calteto.gurumatkaapp.api.RetrofitClient;
import com.calteto.gurumatkaapp.api.api;

public class Frag11 extends Fragment {

    public Frag11() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_11, container, false);

        final RecyclerView mRecyclerView = view.findViewById(R.id.recycler_view);

        // Vertical is LinearLayoutManager's default orientation, so this call only states the list
        // direction explicitly.
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());

        mLayoutManager.setOrientation(RecyclerView.VERTICAL);

        final LinearLayout fullfirstlayout = view.findViewById(R.id.mainlayout);
        final RelativeLayout main = view.findViewById(R.id.main);
        final TextView notfound = view.findViewById(R.id.noreferal);
        final ProgressBar pb = view.findViewById(R.id.progress);
        mRecyclerView.setLayoutManager(mLayoutManager);

        api api = RetrofitClient.getRetrofit().create(api.class);

        // getContext() is available here because onCreateView runs while the fragment is attached
        // to its host.
        SharedPreferences prefs =  getContext().getSharedPreferences("Login", Context.MODE_PRIVATE);
        // Both reads fall back to an empty string when the key was never stored.
        final String number = prefs.getString("number", "");
        final String member= prefs.getString("Member","");

        return view;
    }

}
