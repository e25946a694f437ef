/*
 * Checks the lobby: its dashboard request and market list, the button that opens the Gali screen,
 * an HTTP error, and the two fragments that refer and referrals show in its container. Every test
 * queues one dashboard answer first, because the lobby sends that request as soon as it starts.
 */
package com.calteto.gurumatkaapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

public class MainScreenTest extends AppTest {

    /**
     * Returns only after the dashboard answer has hidden the progress overlay, so the list is
     * final.
     */
    private Main_Screen lobby() throws Exception {
        return loaded(Robolectric.setupActivity(Main_Screen.class));
    }

    @Test
    public void listsTheMarketsThatTheServerReturnsAndOpensTheOtherScreens() throws Exception {
        signIn("TOKEN", "tok-1", "USERNAME", "9876543210");
        answer("{'status':true,'data':[{'game_name':'KALYAN','time1':'09:30 AM','time2':'09:00 PM','open_time':'09:30','close_time':'21:00'},"
                + "{'game_name':'MILAN','time1':'01:00 PM','time2':'03:00 PM','open_time':'13:00','close_time':'15:00'}]}");
        Main_Screen lobby = lobby();

        RecordedRequest request = server.takeRequest();
        assertEquals("/dashboard", request.getPath());
        String body = request.getBody().readUtf8();
        // Token and market reach the body under Basic_SendData's field names.
        assertTrue(body, body.contains("\"market\":\"main\"") && body.contains("\"token\":\"tok-1\""));
        RecyclerView list = lobby.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        // The rows keep the server's order, so the second market's name is on row 1.
        assertEquals("MILAN", text(row(list, 1), R.id.gamename1));

        lobby.findViewById(R.id.gali).performClick();
        assertEquals(GaliDesawar.class.getName(), shadowOf(lobby).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anHttpErrorLeavesTheLobbyEmpty() throws Exception {
        httpError();
        assertNull(((RecyclerView) lobby().findViewById(R.id.recycler_view)).getAdapter());
    }

    @Test
    public void referCopiesTheCodeAndSharesTheLink() throws Exception {
        // Member "1" stands for a member, whose refer fragment shows the code; link is the text
        // that sharing sends.
        signIn("TOKEN", "tok-1", "Member", "1", "link", "https://example.com/j?c=tok-1");
        answer("{'status':false}");
        Main_Screen lobby = lobby();
        lobby.findViewById(R.id.refer).performClick();
        // The fragment transaction commits later on the main looper, so its views appear only
        // after waitUntil idles it.
        waitUntil(() -> lobby.findViewById(R.id.copy) != null);

        assertEquals(View.VISIBLE, lobby.findViewById(R.id.first).getVisibility());
        lobby.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) lobby.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied code is the stored token.
        assertEquals("tok-1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());

        lobby.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(lobby).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share wraps an ACTION_SEND in a chooser, and the text sent is the stored link.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://example.com/j?c=tok-1", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void referHidesTheCodeOfANonMember() throws Exception {
        // Nothing is stored here, so Member reads as an empty string.
        answer("{'status':false}");
        Main_Screen lobby = lobby();
        lobby.findViewById(R.id.refer).performClick();
        waitUntil(() -> lobby.findViewById(R.id.first) != null);

        assertEquals(View.INVISIBLE, lobby.findViewById(R.id.first).getVisibility());
        assertEquals(View.VISIBLE, lobby.findViewById(R.id.buttn).getVisibility());
    }

    @Test
    public void referralsOpensWithAnEmptyList() throws Exception {
        answer("{'status':false}");
        Main_Screen lobby = lobby();
        lobby.findViewById(R.id.referrals).performClick();
        waitUntil(() -> lobby.findViewById(R.id.noreferal) != null);

        assertTrue(lobby.findViewById(R.id.noreferal).isShown());
        // The list is looked up within the container, where the fragment sits, and it has no
        // adapter.
        assertNull(((RecyclerView) lobby.findViewById(R.id.container).findViewById(R.id.recycler_view)).getAdapter());
        // A count of one means only the lobby's dashboard request reached the server; the
        // referrals fragment sent none.
        assertEquals(1, server.getRequestCount());
    }
}
