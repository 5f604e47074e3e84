/*
 * Builds a two-item menu in a focusable PopupWindow and shows it centred over the activity's decor
 * view. Each instance owns its window. The static shownPopup remembers the window on screen, so
 * the static HidePopup can close it from anywhere, including the callback's owner.
 */
package com.ralbezo.core.booklib.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralbezo.core.base.CommandHelper;
import com.ralbezo.core.booklib.utility.DisplayUtility;

/**
 * The reader's "more" menu, shown in the centre of the screen. "阅读设置" sends message 10000007
 * to the callback, whose owner opens the reading settings and calls HidePopup; "取消" or a tap
 * outside closes the menu.
 */
public class ReadMorePopUp {
    /**
     * Shared by all instances, so at most one menu is tracked as shown, and HidePopup closes
     * whichever instance set it.
     */
    private static PopupWindow shownPopup = null;

    private PopupWindow popupWindow;
    /**
     * Kept for the click listener; each message sent from here goes to this handler.
     */
    private Handler callback;

    public ReadMorePopUp(Activity activity, Handler callback, CommandHelper helper, String bookid) {
        this.callback = callback;

        LinearLayout menu = new LinearLayout(activity);
        menu.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(DisplayUtility.dip2px(activity, 8));
        menu.setBackground(background);

        TextView settings = createItem(activity, "阅读设置");
        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg = Message.obtain();
                msg.what = 10000007;
                // The click only sends the message; the menu stays open until the owner calls
                // HidePopup.
                ReadMorePopUp.this.callback.sendMessage(msg);
            }
        });
        menu.addView(settings);

        TextView cancel = createItem(activity, "取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The static close works here because a menu on screen is the one recorded in
                // shownPopup.
                HidePopup();
            }
        });
        menu.addView(cancel);

        // The true flag makes the window focusable, which with outside touch lets an outside tap
        // dismiss it. That dismiss leaves shownPopup set, and HidePopup then only clears the
        // reference. The width is 200 dp.
        popupWindow = new PopupWindow(menu, DisplayUtility.dip2px(activity, 200), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
    }

    private TextView createItem(Activity activity, String text) {
        TextView item = new TextView(activity);
        item.setText(text);
        item.setTextSize(16);
        item.setTextColor(Color.parseColor("#333333"));
        item.setGravity(Gravity.CENTER);
        int padding = DisplayUtility.dip2px(activity, 14);
        item.setPadding(padding, padding, padding, padding);
        return item;
    }

    public void ShowPopupFromCenter(Activity activity) {
        // Closing any shown menu first, this one included, keeps a single menu on screen and a
        // single reference in shownPopup.
        HidePopup();
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // Recorded after showing, so HidePopup can reach this window.
        shownPopup = popupWindow;
    }

    public static void HidePopup() {
        if (shownPopup != null) {
            if (shownPopup.isShowing()) {
                shownPopup.dismiss();
            }
            shownPopup = null;
        }
    }
}
