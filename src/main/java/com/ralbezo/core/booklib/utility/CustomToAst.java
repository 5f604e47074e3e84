/*
 * Wraps Toast.makeText with LENGTH_SHORT so callers show a message in one call.
 */
package com.ralbezo.core.booklib.utility;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows short toast messages.
 */
public class CustomToAst {

    public static void ShowToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
