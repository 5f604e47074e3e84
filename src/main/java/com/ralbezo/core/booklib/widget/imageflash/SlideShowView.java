/*
 * Shows a list of banner images stacked in one frame, with one visible at a time. startPlay builds
 * the image views and shows the first. A runnable that reposts itself then advances currentItem in
 * a loop, and the detach and attach callbacks stop it and restart it.
 */
package com.ralbezo.core.booklib.widget.imageflash;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralbezo.core.base.CommandHelper;
import com.ralbezo.core.booklib.bean.BannerDataBean;
import com.ralbezo.core.booklib.utility.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner slideshow: one image per banner, shown in turn every few seconds. Tapping the image
 * runs the banner's recom through the CommandHelper.
 */
public class SlideShowView extends FrameLayout {
    private static final int INTERVAL_MS = 4000;

    private List<ImageView> imageViews = new ArrayList<>();
    private int currentItem = 0;

    /**
     * Each run shows the next image, wrapping to the first after the last: with 3 banners, index 2
     * goes to (2+1)%3 = 0. It then posts itself again. It is only posted when there are at least
     * two images, so the modulo never divides by zero.
     */
    private Runnable nextTask = new Runnable() {
        @Override
        public void run() {
            showItem((currentItem + 1) % imageViews.size());
            postDelayed(this, INTERVAL_MS);
        }
    };

    public SlideShowView(Context context) {
        super(context);
    }

    public SlideShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces the shown banners with the given ones and starts from the first. With more than
     * one banner the images change every few seconds. A banner without a recom does nothing when
     * tapped.
     */
    public void startPlay(Context context, final CommandHelper helper, Handler callback, List<BannerDataBean> banners) {
        // The pending advance is cancelled before the list is cleared, so it cannot fire against
        // the old list or an empty one.
        removeCallbacks(nextTask);
        removeAllViews();
        imageViews.clear();
        for (final BannerDataBean banner : banners) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (banner.getRecom() != null) {
                        helper.HandleOp(banner.getRecom());
                    }
                }
            });
            GlideUtils.load(banner.getBannerimg(), imageView);
            addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            imageViews.add(imageView);
        }
        // An empty banner list leaves the frame empty, with no timer.
        if (imageViews.size() == 0) {
            return;
        }
        showItem(0);
        if (imageViews.size() > 1) {
            postDelayed(nextTask, INTERVAL_MS);
        }
    }

    private void showItem(int index) {
        currentItem = index;
        for (int i = 0; i < imageViews.size(); i++) {
            // Hidden images are set to GONE rather than INVISIBLE, so they take no part in layout.
            imageViews.get(i).setVisibility(i == index ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(nextTask);
        if (imageViews.size() > 1) {
            postDelayed(nextTask, INTERVAL_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(nextTask);
        super.onDetachedFromWindow();
    }
}
