/*
 * Checks GaliDesawar's rates header, its dashboard request and rows, the play button's time window
 * and the winning-history button, with the backend answering through MockWebServer.
 */
package com.calteto.gurumatkaapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class GaliDesawarTest extends AppTest {

    private GaliDesawar open() throws Exception {
        return loaded(Robolectric.setupActivity(GaliDesawar.class));
    }

    @Test
    public void listsTheGaliMarketsAndARowInItsWindowPlays() throws Exception {
        clockAt(12, 0);
        // The stored pairs digit3/digit33 and digit5/digit55 show as "10-95" and "2-90" in the
        // header.
        signIn("TOKEN", "tok-1", "digit3", "10", "digit33", "95", "digit4", "1", "digit44", "9", "digit5", "2", "digit55", "90");
        answer("{'status':true,'data':[{'game_name':'GALI','time1':'11 AM','time2':'1 PM','open_time':'11:00','close_time':'13:00','result':'83'},"
                + "{'game_name':'DESAWAR','time1':'2 PM','time2':'4 AM','open_time':'14:00','close_time':'04:00'}]}");
        GaliDesawar screen = open();

        assertEquals("10-95", text(screen.getWindow().getDecorView(), R.id.put1));
        assertEquals("2-90", text(screen.getWindow().getDecorView(), R.id.put3));
        String body = server.takeRequest().getBody().readUtf8();
        // The request names the Galidisswar market, and the version sent is "1.0" under the test
        // runner.
        assertTrue(body, body.contains("\"market\":\"Galidisswar\"") && body.contains("\"version\":\"1.0\""));
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());

        View open = row(list, 0);
        assertEquals("83", text(open, R.id.result1));
        // Rebinding the GALI row's holder to DESAWAR, which has no result, must clear the "83"
        // left in it.
        assertEquals("", text(row(list, 0, 1), R.id.result1));
        // 12:00 lies outside DESAWAR's 14:00 to 04:00 window, so its row hides the play button.
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.play).getVisibility());
        open.findViewById(R.id.play).performClick();
        Intent game = shadowOf(screen).getNextStartedActivity();
        assertEquals(GameFinal.class.getName(), game.getComponent().getClassName());
        assertEquals("GALI", game.getStringExtra("gamename"));

        // The clock moves after binding and the same button then refuses, so the time is checked
        // at each tap rather than when the row was bound.
        clockAt(13, 30);
        open.findViewById(R.id.play).performClick();
        assertEquals("Time Up !", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aFalseStatusOrAnHttpErrorLeavesTheListEmptyAndHidesTheOverlay() throws Exception {
        // Two answers are queued in order: the first open gets a false status and the second an
        // HTTP 500. Both must leave no adapter and a hidden overlay.
        answer("{'status':false}");
        httpError();
        for (int i = 0; i < 2; i++) {
            GaliDesawar screen = open();
            assertNull(((RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter());
            assertEquals(View.GONE, screen.findViewById(R.id.progress).getVisibility());
        }
    }

    @Test
    public void winningHistoryOpensTheHistoryOfWinnings() throws Exception {
        answer("{'status':false}");
        GaliDesawar screen = open();
        screen.findViewById(R.id.win).performClick();

        Intent history = shadowOf(screen).getNextStartedActivity();
        assertEquals(History.class.getName(), history.getComponent().getClassName());
        assertEquals("Winning History", history.getStringExtra("type"));
        assertEquals("winning", history.getStringExtra("types"));
        // History also gets para "1" besides its title and kind.
        assertEquals("1", history.getStringExtra("para"));
    }
}
