/*
 * Exercises the Referal adapter over DashboardGame records: each test parses a game with Gson,
 * binds it into a RecyclerView and reads the row back. The helper-set clock decides whether a row
 * offers play or pause. Clicks are judged by the activity they start and its extras, or by the
 * toast shown instead.
 */
package com.calteto.gurumatkaapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.calteto.gurumatkaapp.Adapter.Referal;
import com.calteto.gurumatkaapp.model.DashboardGame;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

public class ReferalTest extends AppTest {

    /**
     * Its window opens at 22:00 and closes at 02:00, across midnight, with max_time 01:45 before
     * the close; it carries one chart entry, which is what the chart test's list size of 1 counts.
     */
    private static final String NIGHT = "{'game_name':'NIGHT','game_name_hindi':'Raat','time1':'10 PM','time2':'2 AM',"
            + "'open_time':'22:00','close_time':'02:00','max_time':'01:45','chart':[{'date':'16/12','one':'12','two':'34'}]}";

    /**
     * Parses one game and returns the view bound at position 0, so the clock must be set before
     * calling it.
     */
    private static View bind(String game) {
        DashboardGame data = new Gson().fromJson(game, DashboardGame.class);
        return row(listOf(new Referal(RuntimeEnvironment.getApplication(), Arrays.asList(data))), 0);
    }

    @Test
    public void aRowInsideItsWindowPlaysAndOpensTheGameWithItsExtras() {
        clockAt(23, 0);
        View row = bind(NIGHT);
        assertEquals("NIGHT", text(row, R.id.gamename1));
        assertEquals(View.VISIBLE, row.findViewById(R.id.play).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.pause).getVisibility());

        row.findViewById(R.id.play).performClick();
        Intent game = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GameFinal.class.getName(), game.getComponent().getClassName());
        assertEquals("22:00", game.getStringExtra("opentime"));
        assertEquals("01:45", game.getStringExtra("maxtime"));
        assertEquals("enable", game.getStringExtra("disabled"));

        // Building GameFinal from the captured intent shows those extras are enough for it to
        // render the name and a details text with the close time.
        GameFinal screen = Robolectric.buildActivity(GameFinal.class, game).setup().get();
        assertEquals("NIGHT", text(screen.getWindow().getDecorView(), R.id.gamename));
        String details = text(screen.getWindow().getDecorView(), R.id.details);
        assertTrue(details, details.contains("game: 1") && details.contains("closetime: 02:00"));

        // The same row, bound at 23:00, is clicked at 03:00, past both 01:45 and 02:00; the click
        // checks the clock itself, so it toasts and starts nothing even though play was left
        // visible.
        clockAt(3, 0);
        row.findViewById(R.id.play).performClick();
        assertEquals("Time Up !", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aRecycledRowShowsNoResultOfTheGameBefore() {
        DashboardGame[] games = new Gson().fromJson("[{'game_name':'MILAN','result':'123-6','result2':'4-130','open_time':'13:00','close_time':'15:00'},"
                + NIGHT + "]", DashboardGame[].class);
        // The row helper is given positions 0 and 1; MILAN at 0 has results and NIGHT at 1 has
        // none, and the returned row must show both result fields empty.
        View row = row(listOf(new Referal(RuntimeEnvironment.getApplication(), Arrays.asList(games))), 0, 1);
        assertEquals("", text(row, R.id.result1));
        assertEquals("", text(row, R.id.result2));
    }

    @Test
    public void aWindowThatCrossesMidnightIsOpenOnBothSidesOfIt() {
        // 01:30 is after midnight but before both 01:45 and 02:00, so the window still counts as
        // open; noon falls outside it.
        clockAt(1, 30);
        assertEquals(View.VISIBLE, bind(NIGHT).findViewById(R.id.play).getVisibility());
        clockAt(12, 0);
        View row = bind(NIGHT);
        assertEquals(View.GONE, row.findViewById(R.id.play).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.pause).getVisibility());
    }

    @Test
    public void theChartImageOpensTheChartWithTheResults() {
        bind(NIGHT).findViewById(R.id.chart).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Chart.class.getName(), intent.getComponent().getClassName());
        assertEquals("NIGHT", intent.getStringExtra("gamename"));
        assertEquals(1, ((List<?>) intent.getSerializableExtra("list")).size());
    }
}
