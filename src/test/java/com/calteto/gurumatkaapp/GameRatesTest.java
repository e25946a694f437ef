/*
 * Checks that GameRates joins each stored pair of rates with a dash, such as digit1 "10" and
 * digit11 "95" into "10-95", and that back returns to the lobby.
 */
package com.calteto.gurumatkaapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class GameRatesTest extends AppTest {

    @Test
    public void showsTheStoredPairsAndGoesBackToTheLobby() {
        signIn("digit1", "10", "digit11", "95", "digit2", "10", "digit22", "950", "panna1", "10", "panna11", "1500");
        GameRates activity = Robolectric.setupActivity(GameRates.class);

        assertEquals("10-95", ((TextView) activity.findViewById(R.id.put1)).getText().toString());
        assertEquals("10-950", ((TextView) activity.findViewById(R.id.put2)).getText().toString());
        assertEquals("10-1500", ((TextView) activity.findViewById(R.id.put3)).getText().toString());

        activity.findViewById(R.id.back).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Main_Screen.class.getName(), next.getComponent().getClassName());
        // The flags must be exactly FLAG_ACTIVITY_CLEAR_TOP, so any screens above an existing
        // lobby are cleared.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags());
    }
}
