package com.ralbezo.core.booklib.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralbezo.core.booklib.utility.DisplayUtility;

/**
 * A short hint near the bottom of the reading screen, shown when the reading-reward area is
 * tapped before any bar is full. It closes by itself after two seconds or on an outside tap.
 */
public class LightClickPopUp {
    private PopupWindow popupWindow;

    public LightClickPopUp(Activity activity) {
        TextView hint = new TextView(activity);
        hint.setText("阅读奖励进度还未满，继续阅读即可领取");
        hint.setTextColor(Color.WHITE);
        hint.setTextSize(14);
        int padding = DisplayUtility.dip2px(activity, 12);
        hint.setPadding(padding, padding / 2, padding, padding / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(DisplayUtility.dip2px(activity, 6));
        hint.setBackground(background);

        popupWindow = new PopupWindow(hint, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
    }

    public void ShowPopupFromButton(Activity activity) {
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, DisplayUtility.dip2px(activity, 120));
        popupWindow.getContentView().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        }, 2000);
    }
}
