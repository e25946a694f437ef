/*
 * The dashboard answer; when status is absent Gson leaves it false, so callers show nothing.
 */
package com.calteto.gurumatkaapp.model;

import java.util.List;

public class DashboardResponse {

    private boolean status;
    private List<DashboardGame> data;

    public boolean isStatus() {
        return status;
    }

    public List<DashboardGame> getData() {
        return data;
    }
}
