package com.ralbezo.core.booklib.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import com.ralbezo.core.booklib.utility.DisplayUtility;

/**
 * One loading indicator in the centre of the screen at a time. ShowPopup may be called while the
 * activity is still being created: the popup appears once the window is attached, unless
 * HidePopup was called first. HidePopup does nothing when no popup is shown.
 */
public class LoadingPopUp {
    private static PopupWindow popupWindow = null;

    public static void ShowPopup(final Activity activity) {
        HidePopup();
        FrameLayout box = new FrameLayout(activity);
        int padding = DisplayUtility.dip2px(activity, 16);
        box.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#99000000"));
        background.setCornerRadius(DisplayUtility.dip2px(activity, 8));
        box.setBackground(background);
        box.addView(new ProgressBar(activity));

        final PopupWindow popup = new PopupWindow(box, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow = popup;
        final View parent = activity.getWindow().getDecorView();
        parent.post(new Runnable() {
            @Override
            public void run() {
                if (popupWindow == popup && !activity.isFinishing()) {
                    popup.showAtLocation(parent, Gravity.CENTER, 0, 0);
                }
            }
        });
    }

    public static void HidePopup() {
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            popupWindow = null;
        }
    }
}
