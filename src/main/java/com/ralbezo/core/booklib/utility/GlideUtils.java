package com.ralbezo.core.booklib.utility;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads remote images into image views through Glide.
 */
public class GlideUtils {

    public static void load(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    /**
     * Loads the image with its corners rounded by radius dp.
     */
    public static void loadradius(String url, ImageView imageView, int radius) {
        int radiusPx = DisplayUtility.dip2px(imageView.getContext(), radius);
        Glide.with(imageView.getContext())
                .load(url)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(radiusPx)))
                .into(imageView);
    }
}
