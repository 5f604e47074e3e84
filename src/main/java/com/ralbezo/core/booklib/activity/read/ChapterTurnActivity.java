/*
 * Screen shown between chapters. On creation it loads the chapter-turn ad into its ad container,
 * and its continue button sends the goread broadcast inside this app and closes the screen.
 */
package com.ralbezo.core.booklib.activity.read;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.utility.ThirdAdUtility;

/**
 * Shown between chapters every chapter-turn interval: the chapter-turn ad and a continue button
 * that lets the reading screen show the held-back chapter.
 */
public class ChapterTurnActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapterturn);
        // The ad is requested before the button is wired, into the chapterturn_ad container.
        new ThirdAdUtility(this, new Handler()).ad_chapterturn((ViewGroup) findViewById(R.id.chapterturn_ad), false, null, null);
        findViewById(R.id.chapterturn_goread).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent("android.intent.action.chapterturn.goread.received");
                // setPackage limits delivery to receivers in this app.
                intent.setPackage(getPackageName());
                sendBroadcast(intent);
                finish();
            }
        });
    }
}
