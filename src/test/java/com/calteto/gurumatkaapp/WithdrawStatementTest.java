/*
 * Loads WithdrawStatement against a scripted backend answer and checks the request it sends and
 * how each history row is bound. It covers a tint per mode, the amount and date text, and a
 * distinct look for the winning record that must not carry over to a row bound after it.
 */
package com.calteto.gurumatkaapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WithdrawStatementTest extends AppTest {

    /**
     * Reads the divider background as a ColorDrawable; the winner row has none, so it is checked
     * for null instead.
     */
    private static int tint(View row) {
        return ((ColorDrawable) row.findViewById(R.id.div).getBackground()).getColor();
    }

    @Test
    public void listsThePaymentHistoryWithTintsAndTheWinnerRow() throws Exception {
        signIn("TOKEN", "tok-1", "USERNAME", "9876543210");
        answer("{'status':true,'data':[{'mode':'withdraw','remark':'Withdraw Google Pay','amount':'500','date':'16/12/2026','time':'10:00'},"
                + "{'mode':'deposit','remark':'Deposit','amount':'1000','date':'15/12/2026','time':'09:00'},"
                + "{'mode':'winning','remark':'Won Crossing 47','amount':'950','date':'1','time':''}]}");
        WithdrawStatement screen = loaded(Robolectric.setupActivity(WithdrawStatement.class));

        String body = server.takeRequest().getBody().readUtf8();
        // The request carries the signed-in token and mobile plus a subdomain of demo.
        assertTrue(body, body.contains("\"token\":\"tok-1\"") && body.contains("\"mobile\":\"9876543210\"")
                && body.contains("\"subdomain\":\"demo\""));
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        View withdraw = row(list, 0);
        assertEquals(Color.parseColor("#23F33B3B"), tint(withdraw));
        assertEquals("₹ 500", text(withdraw, R.id.amount));
        // Date and time are joined with two spaces.
        assertEquals("16/12/2026  10:00", text(withdraw, R.id.date));
        assertNull(((TextView) withdraw.findViewById(R.id.remark)).getCompoundDrawables()[0]);
        assertEquals(Color.parseColor("#224CAF50"), tint(row(list, 1)));

        View winner = row(list, 2);
        // Crossing in the remark is shown as Jodi. The row also gains a left drawable, hides the
        // date and drops the divider background.
        assertEquals("Won Jodi 47", text(winner, R.id.remark));
        assertNotNull(((TextView) winner.findViewById(R.id.remark)).getCompoundDrawables()[0]);
        assertEquals(View.GONE, winner.findViewById(R.id.date).getVisibility());
        assertNull(winner.findViewById(R.id.div).getBackground());

        // Given positions 2 then 0, the row helper must return a row without the drawable and with
        // its date visible again.
        View rowAfterWinner = row(list, 2, 0);
        assertNull(((TextView) rowAfterWinner.findViewById(R.id.remark)).getCompoundDrawables()[0]);
        assertEquals(View.VISIBLE, rowAfterWinner.findViewById(R.id.date).getVisibility());
    }

    @Test
    public void anHttpErrorLeavesTheListEmpty() throws Exception {
        httpError();
        WithdrawStatement screen = loaded(Robolectric.setupActivity(WithdrawStatement.class));
        assertEquals(View.GONE, screen.findViewById(R.id.progress).getVisibility());
        // On an HTTP error the progress is hidden and no adapter is ever set.
        assertNull(((RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter());
    }
}
