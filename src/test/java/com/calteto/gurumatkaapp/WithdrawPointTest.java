/*
 * Drives the WithdrawPoint screen at noon for a signed-in user whose preferences set the amount
 * limits and the daily withdraw window. Each test opens the activity with optional number extras
 * and fills the form through submit. The outcome is read from the latest toast, the request the
 * test server recorded, or the next started activity, and validation failures must arrive before
 * any request.
 */
package com.calteto.gurumatkaapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class WithdrawPointTest extends AppTest {

    @Before
    public void signedIn() {
        clockAt(12, 0);
        // MW and MAW give the 500 and 10000 limits, and WOPEN/WCLOSE give the 09:00 to 21:00
        // window that noon falls inside, as the messages below show.
        signIn("TOKEN", "tok-1", "USERNAME", "9876543210", "MW", "500", "MAW", "10000", "WOPEN", "09:00", "WCLOSE", "21:00");
    }

    /**
     * Extras come as key, value pairs, so an odd count throws on the last key.
     */
    private static WithdrawPoint open(String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithdrawPoint.class);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(WithdrawPoint.class, intent).setup().get();
    }

    /**
     * pay4 takes bank fields in the order account name, account number, confirmation, IFSC; any
     * other method takes one number field. Method 0 leaves the radio selection untouched.
     */
    private static String submit(WithdrawPoint screen, String amount, int method, String... fields) {
        ((EditText) screen.findViewById(R.id.name)).setText(amount);
        if (method != 0) {
            ((RadioButton) screen.findViewById(method)).setChecked(true);
        }
        int[] ids = method == R.id.pay4 ? new int[]{R.id.accountname, R.id.account1, R.id.account2, R.id.ifsc} : new int[]{R.id.upiid};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) screen.findViewById(ids[i])).setText(fields[i]);
        }
        // Resetting first makes the return value the toast from this click, or null when the click
        // shows none.
        ShadowToast.reset();
        screen.findViewById(R.id.submit).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    private String sent() throws Exception {
        // Waiting for the toast means the response has been handled before the recorded request is
        // read.
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        return server.takeRequest().getBody().readUtf8();
    }

    @Test
    public void aGooglePayWithdrawalIsSentAndReturnsToTheLobby() throws Exception {
        // The digit55 preference supplies the notice shown in ntext.
        signIn("digit55", "Withdrawals are paid within a day");
        answer("{'status':true,'message':'Request received'}");
        WithdrawPoint screen = open("wgoogle", "9876500000");
        assertTrue(screen.findViewById(R.id.ntext).isShown());
        assertEquals("Withdrawals are paid within a day", text(screen.getWindow().getDecorView(), R.id.ntext));

        ((RadioButton) screen.findViewById(R.id.pay1)).setChecked(true);
        // No number is typed: checking pay1 filled the field from the wgoogle extra, which the
        // details carry as 'Google - 9876500000'.
        submit(screen, "600", 0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.progressBar).getVisibility());
        String body = sent();
        assertTrue(body, body.contains("\"amount\":\"600\"") && body.contains("\"method\":\"Google Pay\"")
                && body.contains("\"type\":\"withdraw\"") && body.contains("\"details\":\"Google - 9876500000\""));
        assertEquals("Request received", ShadowToast.getTextOfLatestToast());
        Intent lobby = shadowOf(screen).getNextStartedActivity();
        assertEquals(Main_Screen.class.getName(), lobby.getComponent().getClassName());
        // The flags must be exactly CLEAR_TOP, with no other flag set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, lobby.getFlags());
    }

    @Test
    public void aBankWithdrawalSendsTheAccountDetails() throws Exception {
        answer("{'status':true,'message':'ok'}");
        submit(open(), "700", R.id.pay4, "Asha", "12345", "12345", "ABCD0123");
        String body = sent();
        assertTrue(body, body.contains("\"method\":\"Bank\"") && body.contains("\"details\":\" - Asha - 12345 ABCD0123\""));
    }

    @Test
    public void aRefusalOrAnHttpErrorShowsTheServersWordsAndNoNetworkSaysSo() throws Exception {
        answer("{'status':false,'message':'Balance too low'}");
        WithdrawPoint screen = open();
        submit(screen, "600", R.id.pay2, "9876500000");
        sent();
        assertEquals("Balance too low", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(screen).getNextStartedActivity());

        httpError();
        submit(open(), "600", R.id.pay2, "9876500000");
        sent();
        assertEquals("Server Error", ShadowToast.getTextOfLatestToast());

        noNetwork();
        submit(open(), "600", R.id.pay3, "9876500000");
        // With no network nothing reaches the server, so only the toast is awaited rather than a
        // recorded request.
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("No Internet !", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachMissingOrWrongFieldIsRefusedBeforeAnyRequest() {
        WithdrawPoint screen = open("wphone", "9000000002", "wpaytm", "9000000003");
        assertEquals(View.GONE, screen.findViewById(R.id.ntext).getVisibility());

        // Checks run in the order amount, limits, method, fields: 499 and 10001 fail the limits
        // while 500 and 10000 reach the method check, so both bounds are inclusive.
        assertEquals("Fill Amount", submit(screen, "", 0));
        assertEquals("Minimum Amount Withdraw is 500 Rs", submit(screen, "499", 0));
        assertEquals("Maximum Amount Withdraw is 10000 Rs", submit(screen, "10001", 0));
        assertEquals("Select Method", submit(screen, "500", 0));
        assertEquals("Select Method", submit(screen, "10000", 0));
        // Without a wgoogle extra, pay1 has no number to fill.
        assertEquals("Enter Number", submit(screen, "600", R.id.pay1));
        ((RadioButton) screen.findViewById(R.id.pay2)).setChecked(true);
        // pay2 fills the number field from the wphone extra, and pay3 from wpaytm.
        assertEquals("9000000002", text(screen.getWindow().getDecorView(), R.id.upiid));
        ((RadioButton) screen.findViewById(R.id.pay3)).setChecked(true);
        assertEquals("9000000003", text(screen.getWindow().getDecorView(), R.id.upiid));
        assertEquals("Account Number & Confirm Account Number Not Match", submit(screen, "600", R.id.pay4, "Asha", "12345", "12346", "X"));
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void outsideTheWithdrawWindowNothingIsSent() {
        clockAt(22, 0);
        // 22:00 is past WCLOSE, so even a complete form is refused with the window message.
        assertEquals("Withdraw Will be possible from 09:00 to this 21:00 time", submit(open(), "600", R.id.pay1, "9876500000"));
        assertEquals(0, server.getRequestCount());
    }
}
