/*
 * Wraps one private SharedPreferences file behind typed getters and setters. Each setter writes a
 * single key with apply, so later getters see the change at once while the disk write finishes in
 * the background. Getters fall back to 0, or to an empty read sex, when nothing was saved.
 */
package com.ralbezo.core.booklib.utility.db;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small local values kept in the SharedPreferences file "localdata": the reading language
 * (0 follows the system, 1 simplified, 2 traditional), the saved seconds of the three
 * reading-reward bars and the chosen read sex (category id).
 */
public class LocalData {
    private static LocalData instance = null;

    private Context appContext;
    private SharedPreferences preferences;

    private LocalData(Context appContext) {
        this.appContext = appContext;
        preferences = appContext.getSharedPreferences("localdata", Context.MODE_PRIVATE);
    }

    /**
     * One instance per application object.
     */
    public static synchronized LocalData getInstance(Context context) {
        Context app = context.getApplicationContext();
        // As in BookDbHelper, the cached instance is replaced when the application context
        // changes, so preferences are read through the current application.
        if (instance == null || instance.appContext != app) {
            instance = new LocalData(app);
        }
        return instance;
    }

    public int getLanguage() {
        return preferences.getInt("language", 0);
    }

    public void setLanguage(int language) {
        preferences.edit().putInt("language", language).apply();
    }

    public int getProgress1() {
        return preferences.getInt("progress1", 0);
    }

    public void setProgress1(int progress) {
        preferences.edit().putInt("progress1", progress).apply();
    }

    public int getProgress2() {
        return preferences.getInt("progress2", 0);
    }

    public void setProgress2(int progress) {
        preferences.edit().putInt("progress2", progress).apply();
    }

    public int getProgress3() {
        return preferences.getInt("progress3", 0);
    }

    public void setProgress3(int progress) {
        preferences.edit().putInt("progress3", progress).apply();
    }

    public String getReadSex() {
        // An empty string comes back both when nothing was saved and when an empty value was
        // saved.
        return preferences.getString("readSex", "");
    }

    public void setReadSex(String readSex) {
        preferences.edit().putString("readSex", readSex).apply();
    }
}
