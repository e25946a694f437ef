/*
 * One past result of a market; it is Serializable so a list of them can travel to Chart as an
 * intent extra.
 */
package com.calteto.gurumatkaapp.model;

import java.io.Serializable;

public class DashboardGameResult implements Serializable {

    private String date;
    private String one;
    private String two;

    public String getDate() {
        return date;
    }

    public String getOne() {
        return one;
    }

    public String getTwo() {
        return two;
    }
}
