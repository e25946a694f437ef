/*
 * One history row read by Gson from the payments answer. Amount, date and time stay plain strings
 * with no parsing, and a missing key leaves null.
 */
package com.calteto.gurumatkaapp.model;

public class PaymentResponseData {

    private String mode;
    private String remark;
    private String amount;
    private String date;
    private String time;

    public String getMode() {
        return mode;
    }

    public String getRemark() {
        return remark;
    }

    public String getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }
}
