/*
 * Reading settings: radio buttons pick background type 1 to 4, and two buttons step the font size
 * by 2. Each change is written to the shared Config at once and announced by an in-app broadcast,
 * so the open reader can redraw while this screen is still up. Every control reads its starting
 * state from Config, so the screen opens showing the saved values.
 */
package com.ralbezo.core.booklib.activity.read;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.base.CustumApplication;
import com.ralbezo.core.booklib.utility.Config;

/**
 * Background type 1 to 4 and font size of the reading screen. Each change is saved in Config and
 * the reading screen redraws through the updateui broadcast.
 */
public class ReadSettingsActivity extends Activity {
    /**
     * Bounds for the font buttons: a tap can't move the size outside 12 to 30.
     */
    private static final int MIN_FONT = 12;
    private static final int MAX_FONT = 30;
    private Config config;
    private TextView font_size;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_readsettings);
        config = ((CustumApplication) getApplication()).getconfig();
        ((TextView) findViewById(R.id.center_title)).setText(R.string.text_readsettings);
        findViewById(R.id.ll_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        int[] types = {R.id.bg_type1, R.id.bg_type2, R.id.bg_type3, R.id.bg_type4};
        for (int i = 0; i < types.length; i++) {
            // Button index i maps to type i + 1, so bg_type1 is type 1 and bg_type4 is type 4.
            // type is final so each listener keeps its own value.
            final int type = i + 1;
            RadioButton button = findViewById(types[i]);
            // Checked to match the saved type; a saved type outside 1 to 4 leaves all four
            // unchecked.
            button.setChecked(config.getBookBgType() == type);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    config.setBookBgType(type);
                    updateReader();
                }
            });
        }
        font_size = findViewById(R.id.font_size);
        font_size.setText(String.valueOf(config.getFontSize()));
        findViewById(R.id.font_smaller).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeFontSize(-2);
            }
        });
        findViewById(R.id.font_bigger).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeFontSize(2);
            }
        });
    }

    private void changeFontSize(int step) {
        // The size is clamped to 12 to 30. From 29, +2 gives 31, which is stored as 30; from 12,
        // -2 stays 12. The saved value isn't clamped until a tap, so a saved 11 becomes 12 after
        // one smaller tap.
        int size = Math.max(MIN_FONT, Math.min(MAX_FONT, config.getFontSize() + step));
        config.setFontSize(size);
        font_size.setText(String.valueOf(size));
        // The broadcast is sent even when clamping left the size unchanged, so every tap makes the
        // reader redraw.
        updateReader();
    }

    private void updateReader() {
        Intent intent = new Intent("android.intent.action.read.updateui");
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }
}
