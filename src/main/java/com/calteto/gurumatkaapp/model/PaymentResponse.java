/*
 * The payments answer: a status that is false when absent, and the history rows that History
 * lists.
 */
package com.calteto.gurumatkaapp.model;

import java.util.List;

public class PaymentResponse {

    private boolean status;
    private List<PaymentResponseData> data;

    public boolean isStatus() {
        return status;
    }

    public List<PaymentResponseData> getData() {
        return data;
    }
}
