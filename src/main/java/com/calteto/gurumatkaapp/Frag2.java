/*
 * Shows the user's referral screen, with two terms texts, a code and share and copy actions, all
 * filled from the "Login" preferences. The stored Member value decides which layout is visible.
 * Both click listeners capture the link and token strings read once while the view is built, so a
 * later preference change appears only after the view is recreated.
 */
package com.calteto.gurumatkaapp;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

public class Frag2 extends Fragment {

    public Frag2() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_frag2, container, false);
        final Button copy = view.findViewById(R.id.copy);
        final RelativeLayout visi = view.findViewById(R.id.visi);
        final ProgressBar pb = view.findViewById(R.id.progress);
        final Button share = view.findViewById(R.id.share);
        final TextView referCode = view.findViewById(R.id.reffercode);
        final TextView part1 = view.findViewById(R.id.part1);
        final TextView part2 = view.findViewById(R.id.part6);

        final Button button1 = view.findViewById(R.id.buttn);
        final RelativeLayout fullfirstlayout = view.findViewById(R.id.first);

        // Every key falls back to "", so a missing value shows an empty label, shares an empty
        // text or copies an empty clip rather than throwing.
        SharedPreferences prefs = getContext().getSharedPreferences("Login", Context.MODE_PRIVATE);
        final String token = prefs.getString("TOKEN", "");
        final String link =prefs.getString("link", "");
        final String tc1 =prefs.getString("tc", "");
        final String tc2 =prefs.getString("tcc", "");

        part1.setText(tc1);
        part2.setText(tc2);

        String number = prefs.getString("number", "");
        final String member= prefs.getString("Member","");


        // An empty Member hides the first layout and shows button1, and any other value, e.g. "1",
        // does the reverse. INVISIBLE keeps the first layout's space reserved, unlike GONE. Both
        // branches show visi and remove the progress bar, so the spinner is gone once this method
        // returns.
        if(member.isEmpty())
        {
            fullfirstlayout.setVisibility(View.INVISIBLE);
            button1.setVisibility(View.VISIBLE);
            visi.setVisibility(View.VISIBLE);
            pb.setVisibility(View.GONE);

        }else
        {
            fullfirstlayout.setVisibility(View.VISIBLE);
            button1.setVisibility(View.GONE);
            visi.setVisibility(View.VISIBLE);
            pb.setVisibility(View.GONE);
        }

        // The code shown to the user is the stored TOKEN string, the same value the copy button
        // puts on the clipboard.
        referCode.setText(token);

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An ACTION_SEND intent of type text/plain carries the stored link as its body and
                // a fixed subject. Wrapping it in a chooser shows the app picker titled "Share
                // via" on every tap instead of going to a remembered default.
                Intent sendIntent = new Intent();

                sendIntent.setAction(Intent.ACTION_SEND);

                sendIntent.putExtra(Intent.EXTRA_TEXT, link);

                sendIntent.setType("text/plain");

                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Tellpals");

                startActivity(Intent.createChooser(sendIntent, "Share via"));


            }
        });

        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The clip is labelled "label", and setting it replaces whatever the primary clip
                // held before; a short toast then confirms.
                ClipboardManager myClipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData myClip = ClipData.newPlainText("label",token);
                myClipboard.setPrimaryClip(myClip);

                Toast.makeText(getContext(), "Copied", Toast.LENGTH_SHORT).show();

            }
        });

        return view;
    }

}
