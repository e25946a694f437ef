/*
 * Request body of both the membership and payments calls, written by Gson under the field names.
 * For the payments call the type field picks the kind of history, such as "winning".
 */
package com.calteto.gurumatkaapp.model;

public class MembershipSendData {

    private String token;
    private String mobile;
    private String amount;
    private String plan;
    private String method;
    private String subdomain;
    private String type;
    private String details;

    public MembershipSendData(String token, String mobile, String amount, String plan, String method,
                              String subdomain, String type, String details) {
        this.token = token;
        this.mobile = mobile;
        this.amount = amount;
        this.plan = plan;
        this.method = method;
        this.subdomain = subdomain;
        this.type = type;
        this.details = details;
    }
}
