/*
 * Opens Chart with a two-row result list and checks each row's date and joined digits, including a
 * reused row for a result that has no second part.
 */
package com.calteto.gurumatkaapp;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calteto.gurumatkaapp.model.DashboardGameResult;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

public class ChartTest extends AppTest {

    @Test
    public void joinsBothPartsAndLeavesARowWithoutASecondPartEmpty() {
        // The rows are built through Gson because DashboardGameResult only has getters.
        DashboardGameResult[] results = new Gson().fromJson(
                "[{'date':'15/12','one':'12','two':'34'},{'date':'16/12','one':'90','two':''}]",
                DashboardGameResult[].class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Chart.class)
                .putExtra("gamename", "KALYAN").putExtra("ins", "1")
                .putExtra("list", new ArrayList<>(Arrays.asList(results)));
        RecyclerView list = Robolectric.buildActivity(Chart.class, intent).setup().get().findViewById(R.id.recycler_view);

        View first = row(list, 0);
        assertEquals("15/12", text(first, R.id.date));
        // One "12" and two "34" show joined as "1234".
        assertEquals("1234", text(first, R.id.digit));
        View second = row(list, 1);
        assertEquals("16/12", text(second, R.id.date));
        assertEquals("", text(second, R.id.digit));
        // Binding position 0 then 1 into one holder checks that an empty second part clears the
        // digits left from the earlier row instead of keeping "1234".
        assertEquals("", text(row(list, 0, 1), R.id.digit));
    }
}
