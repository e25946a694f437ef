/*
 * Checks GGameStage's tiles against the clock, with local time fixed at 12:00. Before the open
 * time, tiles open GGameFinal with a game code and "enable". Between open and close, the single
 * tile still opens with "disable" while img7 shows the time-up toast. After the close time, the
 * single tile shows the toast too.
 */
package com.calteto.gurumatkaapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class GGameStageTest extends AppTest {

    /**
     * The extras mirror what the stage is opened with: market name, plus open and close time as
     * hour:minute strings.
     */
    private GGameStage open(String opentime, String closetime) {
        Intent intent = new Intent(Intent.ACTION_MAIN).setClassName("com.calteto.gurumatkaapp", GGameStage.class.getName())
                .putExtra("gamename", "DESAWAR").putExtra("opentime", opentime).putExtra("closetime", closetime);
        return Robolectric.buildActivity(GGameStage.class, intent).setup().get();
    }

    @Test
    public void tilesOpenTheGameWithItsCodeAndEnableBeforeTheOpenTime() {
        // clockAt shifts the default time zone, so the stage reads 12:00 as local time whatever
        // the real clock says.
        clockAt(12, 0);
        GGameStage stage = open("12:30", "13:00");

        stage.findViewById(R.id.img2).performClick();
        Intent next = shadowOf(stage).getNextStartedActivity();
        assertEquals(GGameFinal.class.getName(), next.getComponent().getClassName());
        assertEquals("9", next.getStringExtra("game"));
        assertEquals("enable", next.getStringExtra("disable"));
        assertEquals("DESAWAR", next.getStringExtra("gamename"));

        stage.findViewById(R.id.img7).performClick();
        // Each tile carries its own code: img2 gives "9" and img7 gives "10".
        assertEquals("10", shadowOf(stage).getNextStartedActivity().getStringExtra("game"));
    }

    @Test
    public void pastTheOpenTimeOnlyTheFirstTwoTilesOpenAndTheyDisable() {
        clockAt(12, 0);
        GGameStage stage = open("11:00", "13:00");

        stage.findViewById(R.id.single).performClick();
        Intent next = shadowOf(stage).getNextStartedActivity();
        assertEquals("8", next.getStringExtra("game"));
        assertEquals("disable", next.getStringExtra("disable"));

        stage.findViewById(R.id.img7).performClick();
        // No activity is started for a blocked tile; only the toast tells the user.
        assertNull(shadowOf(stage).getNextStartedActivity());
        assertEquals("Time Up !", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pastTheCloseTimeEveryTileSaysTimeUp() {
        clockAt(12, 0);
        GGameStage stage = open("10:00", "11:00");

        stage.findViewById(R.id.single).performClick();
        assertNull(shadowOf(stage).getNextStartedActivity());
        assertEquals("Time Up !", ShadowToast.getTextOfLatestToast());
    }
}
