/*
 * Checks that History asks the payments call for the kind of rows it was opened for, titles itself
 * and lists the answer. It also checks that an HTTP error leaves the list empty.
 */
package com.calteto.gurumatkaapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class HistoryTest extends AppTest {

    @Test
    public void asksForTheRowsOfItsKindAndListsThem() throws Exception {
        signIn("TOKEN", "tok-1", "USERNAME", "9876543210");
        answer("{'status':true,'data':[{'mode':'winning','remark':'Won GALI','amount':'950','date':'16/12/2026','time':'18:00'}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), History.class)
                .putExtra("type", "Winning History").putExtra("types", "winning").putExtra("para", "1");
        History history = loaded(Robolectric.buildActivity(History.class, intent).setup().get());

        String body = server.takeRequest().getBody().readUtf8();
        // The kind comes from "types", not "type", and mobile is the stored USERNAME value.
        assertTrue(body, body.contains("\"type\":\"winning\"") && body.contains("\"mobile\":\"9876543210\""));
        assertEquals("Winning History", text(history.getWindow().getDecorView(), R.id.title));
        RecyclerView list = history.findViewById(R.id.recycler_view);
        // row binds the first answer row, whose remark shows as given.
        assertEquals("Won GALI", text(row(list, 0), R.id.remark));
    }

    @Test
    public void anHttpErrorLeavesTheListEmpty() throws Exception {
        httpError();
        // Opened with no extras, so the request goes out with no type; the 500 answer still hides
        // the overlay, which loaded waits for.
        History history = loaded(Robolectric.buildActivity(History.class).setup().get());
        assertEquals(View.GONE, history.findViewById(R.id.progress).getVisibility());
        assertNull(((RecyclerView) history.findViewById(R.id.recycler_view)).getAdapter());
    }
}
