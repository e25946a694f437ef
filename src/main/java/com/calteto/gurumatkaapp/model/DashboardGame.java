/*
 * One market row of the dashboard answer, filled by Gson by matching JSON keys to field names. A
 * key the server leaves out stays null, as result does for a market with no result yet.
 */
package com.calteto.gurumatkaapp.model;

import java.util.List;

public class DashboardGame {

    private String game_name;
    private String game_name_hindi;
    private String time1;
    private String time2;
    private String open_time;
    private String close_time;
    private String max_time;
    private String result;
    private String result2;
    /**
     * Each entry is one past result, the same type Chart receives as its list extra.
     */
    private List<DashboardGameResult> chart;

    public String getGame_name() {
        return game_name;
    }

    public String getGame_name_hindi() {
        return game_name_hindi;
    }

    public String getTime1() {
        return time1;
    }

    public String getTime2() {
        return time2;
    }

    public String getOpen_time() {
        return open_time;
    }

    public String getClose_time() {
        return close_time;
    }

    public String getMax_time() {
        return max_time;
    }

    public String getResult() {
        return result;
    }

    public String getResult2() {
        return result2;
    }

    public List<DashboardGameResult> getChart() {
        return chart;
    }
}
