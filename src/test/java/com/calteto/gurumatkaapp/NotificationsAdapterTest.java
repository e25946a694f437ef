/*
 * Checks that the notifications adapter binds each record's remark and date to its own row. Two
 * records are parsed by Gson, passed to the adapter, and the rows at positions 0 and 1 are read
 * back through the shared helpers.
 */
package com.calteto.gurumatkaapp;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.calteto.gurumatkaapp.Adapter.NotificationsAdapter;
import com.calteto.gurumatkaapp.model.PaymentResponseData;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

public class NotificationsAdapterTest extends AppTest {

    @Test
    public void eachRowShowsItsRemarkAndDate() {
        // Gson parses a String leniently, so the single-quoted JSON is accepted. Only remark and
        // date are set on each record.
        PaymentResponseData[] rows = new Gson().fromJson(
                "[{'remark':'Result declared','date':'16/12/2026'},{'remark':'Market closed','date':'17/12/2026'}]",
                PaymentResponseData[].class);
        RecyclerView list = listOf(new NotificationsAdapter(RuntimeEnvironment.getApplication(), Arrays.asList(rows)));

        assertEquals("Result declared", text(row(list, 0), R.id.remark));
        assertEquals("17/12/2026", text(row(list, 1), R.id.date));
        assertEquals("Market closed", text(row(list, 1), R.id.remark));
    }
}
