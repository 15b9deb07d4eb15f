/*
 * Loads images into ImageViews with Glide. Each URL method goes through load, which sets the same
 * grey ColorDrawable as placeholder and error image, then adds its own crop or transform before
 * into. The resource-id overload of bitmapBanner does not use load, so it has no placeholder.
 * bitmap, bitmapBanner, bitmapBanner2 and bitmapLoad add no transformation of their own.
 */
package com.ixvirel.mylibrary.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/** Image loading through Glide, one method per look. */
public final class BitmapUtils {

    /** Corner radius of setRadiusPhoto, in dp. */
    private static final int RADIUS_DP = 8;

    /** Plain grey shown while a picture loads and where it fails (the image hosts may not answer). */
    private static final int PLACEHOLDER_COLOR = 0xFFCCCCCC;

    private BitmapUtils() {
    }

    private static RequestBuilder<Drawable> load(Context context, String url) {
        // A new drawable is made on each call, so no two requests share one drawable instance; the
        // same one serves for both placeholder and error.
        Drawable shape = new ColorDrawable(PLACEHOLDER_COLOR);
        return Glide.with(context).load(url).placeholder(shape).error(shape);
    }

    public static void bitmap(Context context, ImageView imageView, String url) {
        load(context, url).into(imageView);
    }

    /** Banner picture, scaled as the ImageView's scale type says. */
    public static void bitmapBanner(Context context, ImageView imageView, String url) {
        load(context, url).into(imageView);
    }

    public static void bitmapBanner(Context context, ImageView imageView, int resId) {
        Glide.with(context).load(resId).into(imageView);
    }

    public static void bitmapBanner2(Context context, ImageView imageView, String url) {
        load(context, url).into(imageView);
    }

    public static void bitmapBannerCenterCrop(Context context, ImageView imageView, String url) {
        // centerCrop scales the picture to fill the view and cuts off what overflows.
        load(context, url).centerCrop().into(imageView);
    }

    public static void bitmapCircle(Context context, ImageView imageView, String url) {
        // circleCrop cuts the largest centred circle from the picture; a 200×100 picture gives a
        // circle 100 across.
        load(context, url).circleCrop().into(imageView);
    }

    public static void bitmapCircle2(Context context, ImageView imageView, String url) {
        load(context, url).circleCrop().into(imageView);
    }

    public static void bitmapLoad(Context context, ImageView imageView, String url) {
        load(context, url).into(imageView);
    }

    /** Center-cropped picture with rounded corners. */
    public static void setRadiusPhoto(Context context, ImageView imageView, String url) {
        // dp to pixels, truncated: at density 2.75, 8 dp becomes 22 px, and at 1.5 it becomes 12
        // px.
        int radius = (int) (RADIUS_DP * context.getResources().getDisplayMetrics().density);
        // Glide applies the transformations in order, so the corners are rounded on the already
        // cropped bitmap that fills the view.
        load(context, url).transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
    }
}
