/*
 * Collects a withdrawal request: the user enters an amount, picks one of four payout options,
 * fills in either the single number field or the bank fields, and the request is posted to the
 * server only inside a daily time window read from shared preferences. All wiring happens in
 * onCreate. The submit listener runs its checks in a fixed order (amount present, within the
 * stored minimum and maximum, an option picked, that option's fields filled, current time inside
 * the window) and stops at the first failure with a toast. The progress overlay is shown at the
 * start of each tap and hidden on every exit path, including both network callbacks.
 */
package com.calteto.gurumatkaapp;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.calteto.gurumatkaapp.api.RetrofitClient;
import com.calteto.gurumatkaapp.api.api;
import com.calteto.gurumatkaapp.model.MembershipSendData;
import com.calteto.gurumatkaapp.model.RegistrationResponse;
import com.calteto.gurumatkaapp.storage.ShareprefManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reads optional intent extras wgoogle, wphone and wpaytm, each of which prefills the number field
 * when its matching option is picked.
 */
public class WithdrawPoint extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_point);
        TextView ntext = findViewById(R.id.ntext);
        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The text stored under "digit55" is shown only when non-empty; otherwise ntext keeps its
        // layout visibility. It is selected so that, if the layout uses marquee ellipsizing, the
        // text scrolls.
        if (!TextUtils.isEmpty(ShareprefManager.getExamData("digit55",WithdrawPoint.this))) {
                ntext.setText(ShareprefManager.getExamData("digit55",WithdrawPoint.this));
                ntext.setSelected(true);
                ntext.setVisibility(View.VISIBLE);
        }


        Button submit = findViewById(R.id.submit);
        // Token and username are read once here and captured by the submit listener, so changes to
        // the stored values after creation do not reach this screen's request.
        String token = ShareprefManager.getExamData("TOKEN",WithdrawPoint.this);
        String mobile = ShareprefManager.getExamData("USERNAME",WithdrawPoint.this);
        LinearLayout screen1 = findViewById(R.id.screen1);
        LinearLayout  screen2 = findViewById(R.id.screen2);
        RadioButton pay1 = findViewById(R.id.pay1);
        RadioButton pay2 = findViewById(R.id.pay2);
        RadioButton pay3 = findViewById(R.id.pay3);
        RadioButton pay4 = findViewById(R.id.pay4);
        EditText upiid = findViewById(R.id.upiid);

        // Each option listener acts only when its own button becomes checked and ignores the
        // uncheck event, so the switch of visible panel is done by the newly checked option. The
        // first three options show screen1, which holds the shared number field upiid.
        pay1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (pay1.isChecked()){
                    screen1.setVisibility(View.VISIBLE);
                    screen2.setVisibility(View.GONE);
                    // The extra overwrites whatever was typed in upiid each time this option is
                    // picked, but only when the extra is non-empty.
                    if (!TextUtils.isEmpty(getIntent().getStringExtra("wgoogle"))){
                        upiid.setText(getIntent().getStringExtra("wgoogle"));
                    }
                }
            }
        });

        // Same pattern as the first option, prefilling from the wphone extra.
        pay2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (pay2.isChecked()){
                    screen1.setVisibility(View.VISIBLE);
                    screen2.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(getIntent().getStringExtra("wphone"))){
                        upiid.setText(getIntent().getStringExtra("wphone"));
                    }
                }
            }
        });

        // Same pattern again, prefilling from the wpaytm extra.
        pay3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (pay3.isChecked()){
                    screen1.setVisibility(View.VISIBLE);
                    screen2.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(getIntent().getStringExtra("wpaytm"))){
                        upiid.setText(getIntent().getStringExtra("wpaytm"));
                    }
                }
            }
        });

        // The bank option shows screen2 with the account fields and leaves upiid untouched.
        pay4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (pay4.isChecked()){
                    screen2.setVisibility(View.VISIBLE);
                    screen1.setVisibility(View.GONE);
                }
            }
        });
        // The overlay is a RelativeLayout; the amount input has the id name.
        RelativeLayout progressBar = findViewById(R.id.progressBar);
        EditText amount = findViewById(R.id.name);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shown before any check, which is why every rejecting branch below hides it again
                // before its toast.
                progressBar.setVisibility(View.VISIBLE);
                if (amount.getText().toString().isEmpty()){
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(WithdrawPoint.this, "Fill Amount", Toast.LENGTH_SHORT).show();
                }
                else {
                    // Limits are stored as strings under "MW" and "MAW" and parsed on every tap.
                    // Both bounds are inclusive: with MW 500 and MAW 10000, both 500 and 10000
                    // pass, while 499 gets the minimum message and 10001 the maximum message.
                    Integer minw = Integer.parseInt(ShareprefManager.getExamData("MW",WithdrawPoint.this));
                    Integer maxw = Integer.parseInt(ShareprefManager.getExamData("MAW",WithdrawPoint.this));
                    if (Integer.parseInt(amount.getText().toString()) < minw){
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(WithdrawPoint.this, "Minimum Amount Withdraw is "+minw+" Rs", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        if (Integer.parseInt(amount.getText().toString()) > maxw){
                            progressBar.setVisibility(View.GONE);
                            Toast.makeText(WithdrawPoint.this, "Maximum Amount Withdraw is "+maxw+" Rs", Toast.LENGTH_SHORT).show();
                        }
                        else {
                            // None of the four options checked means no payout target, so the tap
                            // ends here.
                            if (!pay1.isChecked() && !pay2.isChecked() && !pay3.isChecked() && !pay4.isChecked()){
                                progressBar.setVisibility(View.GONE);
                                Toast.makeText(WithdrawPoint.this, "Select Method", Toast.LENGTH_SHORT).show();
                            }
                            else {
                                // The bank fields are looked up at tap time because only the bank
                                // option uses them.
                                EditText accountname = findViewById(R.id.accountname);
                                EditText account1 = findViewById(R.id.account1);
                                EditText account2 = findViewById(R.id.account2);
                                EditText ifsc = findViewById(R.id.ifsc);

                                // method is the label sent in its own field; details is the
                                // combined text holding the payout target.
                                String method = "";
                                String details = "";
                                // The three number-based options share the upiid field, so a
                                // single empty check covers all of them.
                                if (pay1.isChecked() || pay2.isChecked() || pay3.isChecked() ){
                                    if (upiid.getText().toString().isEmpty()){
                                        progressBar.setVisibility(View.GONE);
                                        Toast.makeText(WithdrawPoint.this, "Enter Number", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    else {
                                        // Each option sets both strings; the number is appended
                                        // after the if-blocks, so details always ends with it.
                                        if (pay1.isChecked()){
                                            details = "Google";
                                            method = "Google Pay";
                                        }

                                        if (pay2.isChecked()){
                                            details = "PhonePe";
                                            method = "PhonePe";
                                        }

                                        if (pay3.isChecked()){
                                            details = "Paytm";
                                            method = "Paytm";
                                        }

                                        // Produces e.g. "Google - 9876543210". method carries the
                                        // plain label sent separately.
                                        details+=" - " + upiid.getText().toString();
                                    }
                                }
                                // Bank checks run in order: holder name, account number,
                                // confirmation, IFSC. Each stops at the first empty field.
                                if (pay4.isChecked()){
                                    if (accountname.getText().toString().isEmpty()){
                                        progressBar.setVisibility(View.GONE);
                                        Toast.makeText(WithdrawPoint.this, "Fill Account Holder Name", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    else {
                                        if (account1.getText().toString().isEmpty()){
                                            progressBar.setVisibility(View.GONE);
                                            Toast.makeText(WithdrawPoint.this, "Fill Account Number", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        else {
                                            if (account2.getText().toString().isEmpty()){
                                                progressBar.setVisibility(View.GONE);
                                                Toast.makeText(WithdrawPoint.this, "Fill Confirm Account Number", Toast.LENGTH_SHORT).show();
                                                return;
                                            }
                                            else {
                                                // Compared with String.equals on the raw text, so a
                                                // stray space or any difference in characters counts
                                                // as a mismatch.
                                                if (!account2.getText().toString().equals(account1.getText().toString())){
                                                    progressBar.setVisibility(View.GONE);
                                                    Toast.makeText(WithdrawPoint.this, "Account Number & Confirm Account Number Not Match", Toast.LENGTH_SHORT).show();
                                                    return;
                                                }
                                                else {

                                                    if (ifsc.getText().toString().isEmpty()) {
                                                        progressBar.setVisibility(View.GONE);
                                                        Toast.makeText(WithdrawPoint.this, "Fill IFSC Code", Toast.LENGTH_SHORT).show();
                                                        return;
                                                    }
                                                    else {
                                                    // details starts empty here, so the result begins
                                                    // with the separator, e.g. " - Name - 12345
                                                    // ABCD0123".
                                                    details+= " - "+ accountname.getText().toString() + " - " + account1.getText().toString()+" " + ifsc.getText().toString();
                                                    method = "Bank";}
                                                }
                                            }
                                        }
                                    }

                                }
                                // Window bounds are stored as strings in the HH:mm pattern used
                                // below.
                                String wOpen = ShareprefManager.getExamData("WOPEN",WithdrawPoint.this);
                                String wClose = ShareprefManager.getExamData("WCLOSE",WithdrawPoint.this);
                                try {
                                    Date open;
                                    Date close;
                                    Date currenttime;
                                    // Both bounds and the current time are parsed with the same
                                    // pattern, so they all fall on the same base day and only hour
                                    // and minute are compared. onlyTime has no zero padding (9:05
                                    // becomes "9:5"), which SimpleDateFormat's default lenient
                                    // parsing still reads as 09:05.
                                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");

                                    open = sdf.parse(wOpen);
                                    close = sdf.parse(wClose);

                                    Calendar time = Calendar.getInstance();
                                    String onlyTime = time.get(Calendar.HOUR_OF_DAY) + ":" + time.get(Calendar.MINUTE);

                                    currenttime = sdf.parse(onlyTime);

                                    // Both comparisons are strict: with WOPEN "10:00" and WCLOSE
                                    // "22:00", times from 10:01 to 21:59 pass, and 10:00 and 22:00
                                    // themselves are rejected with the window message.
                                    if (currenttime.after(open) && currenttime.before(close)) {
                                        // The amount is sent as the raw entered text. method is
                                        // the category and details holds the payout details.
                                        RetrofitClient.getRetrofit().create(api.class).SubscribeMembership(new MembershipSendData(token, mobile, amount.getText().toString(), "", method, getString(R.string.subdomain), "withdraw", details)).enqueue(new Callback<RegistrationResponse>() {
                                            @Override
                                            public void onResponse(Call<RegistrationResponse> call, Response<RegistrationResponse> response) {
                                                // The button is made unclickable once any response
                                                // arrives, whether it is a success or a rejection; a
                                                // failed call leaves it clickable.
                                                submit.setClickable(false);
                                                if (response.body() != null && response.body().isStatus()) {
                                                    Toast.makeText(WithdrawPoint.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                                    // With FLAG_ACTIVITY_CLEAR_TOP, if Main_Screen is
                                                    // already in the task, the activities above it, this
                                                    // one included, are finished and that instance is
                                                    // brought forward.
                                                    Intent lobbyIntent = new Intent(WithdrawPoint.this, Main_Screen.class);
                                                    lobbyIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                    startActivity(lobbyIntent);
                                                } else {
                                                    // An HTTP error has no body: its status line is shown.
                                                    Toast.makeText(WithdrawPoint.this, response.body() != null ? response.body().getMessage() : response.message(), Toast.LENGTH_SHORT).show();
                                                }
                                                progressBar.setVisibility(View.GONE);
                                            }

                                            @Override
                                            public void onFailure(Call<RegistrationResponse> call, Throwable t) {
                                                // Retrofit calls onFailure for transport or
                                                // conversion errors, not for HTTP error codes, which
                                                // arrive in onResponse; every such error shows the
                                                // same message.
                                                progressBar.setVisibility(View.GONE);
                                                Toast.makeText(WithdrawPoint.this, "No Internet !", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }
                                    else {
                                        progressBar.setVisibility(View.GONE);
                                        Toast.makeText(WithdrawPoint.this, "Withdraw Will be possible from "+wOpen+" to this "+wClose+" time", Toast.LENGTH_SHORT).show();
                                   }

                                } catch (ParseException e) {
                                    // A bound that fails to parse ends the tap with only a logged
                                    // stack trace and no toast.
                                    progressBar.setVisibility(View.GONE);
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }
        });
    }
}
