/*
 * The membership call's answer: a status flag and a message from the server.
 */
package com.calteto.gurumatkaapp.model;

public class RegistrationResponse {

    private boolean status;
    private String message;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
