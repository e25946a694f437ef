/*
 * The dashboard request body; Gson writes each field under its own name, so market "main" appears
 * as "market":"main", and a null field is left out.
 */
package com.calteto.gurumatkaapp.model;

public class Basic_SendData {

    private String username;
    private String token;
    private String subdomain;
    private String market;
    private String version;

    public Basic_SendData(String username, String token, String subdomain, String market, String version) {
        this.username = username;
        this.token = token;
        this.subdomain = subdomain;
        this.market = market;
        this.version = version;
    }
}
