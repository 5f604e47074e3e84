package com.ralbezo.core.booklib.utility;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reading settings kept in the SharedPreferences file "readconfig": background type (1 to 4,
 * default 1), font size (default 18) and extra line spacing (default 10). Every getter reads the
 * stored value, so a change saved through another Config instance is seen at once.
 */
public class Config {
    private SharedPreferences preferences;

    public Config(Context context) {
        preferences = context.getSharedPreferences("readconfig", Context.MODE_PRIVATE);
    }

    public int getBookBgType() {
        return preferences.getInt("bookBgType", 1);
    }

    public void setBookBgType(int bookBgType) {
        preferences.edit().putInt("bookBgType", bookBgType).apply();
    }

    public int getFontSize() {
        return preferences.getInt("fontSize", 18);
    }

    public void setFontSize(int fontSize) {
        preferences.edit().putInt("fontSize", fontSize).apply();
    }

    public int getLinespace() {
        return preferences.getInt("linespace", 10);
    }
}
