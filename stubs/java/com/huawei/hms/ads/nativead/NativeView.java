// Stand-in for Huawei HMS Ads Kit, which no registry serves: the root view of a native ad template.
// It holds the registered title, media, source and call-to-action views; setNativeAd adds the
// close mark at the configured choices position, and a tap on it reports the dislike and hides
// the ad.
package com.huawei.hms.ads.nativead;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class NativeView extends FrameLayout {
    private static final int[] CHOICES_GRAVITY = {Gravity.TOP | Gravity.START, Gravity.TOP | Gravity.END,
            Gravity.BOTTOM | Gravity.END, Gravity.BOTTOM | Gravity.START};

    private View titleView;
    private MediaView mediaView;
    private View adSourceView;
    private View callToActionView;
    private TextView choicesView;

    public NativeView(Context context) {
        super(context);
    }

    public NativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitleView(View view) {
        titleView = view;
    }

    public View getTitleView() {
        return titleView;
    }

    public void setMediaView(MediaView view) {
        mediaView = view;
    }

    public MediaView getMediaView() {
        return mediaView;
    }

    public void setAdSourceView(View view) {
        adSourceView = view;
    }

    public View getAdSourceView() {
        return adSourceView;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setNativeAd(final NativeAd ad) {
        if (choicesView != null) {
            removeView(choicesView);
            choicesView = null;
        }
        setVisibility(VISIBLE);
        if (ad.choicesPosition < 0 || ad.choicesPosition >= CHOICES_GRAVITY.length) {
            return;
        }
        choicesView = new TextView(getContext());
        choicesView.setText("×");
        choicesView.setTextColor(Color.WHITE);
        choicesView.setBackgroundColor(0x80000000);
        choicesView.setPadding(12, 0, 12, 0);
        choicesView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(GONE);
                ad.dislike();
            }
        });
        addView(choicesView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                CHOICES_GRAVITY[ad.choicesPosition]));
    }
}
