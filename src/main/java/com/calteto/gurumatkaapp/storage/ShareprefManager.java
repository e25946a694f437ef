package com.calteto.gurumatkaapp.storage;

import android.content.Context;

/**
 * Reads the values that the sign-in stored in the "Login" preferences.
 */
public class ShareprefManager {

    public static String getExamData(String key, Context context) {
        return context.getSharedPreferences("Login", Context.MODE_PRIVATE).getString(key, "");
    }
}
