package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stands in for com.youth.banner's ImageLoader (Banner 1.4): makes and fills each page's view.
 */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public abstract ImageView createImageView(Context context);
}
