package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

/**
 * Stands in for com.youth.banner.Banner (Banner 1.4, not served): a ViewFlipper with one page per
 * image from the ImageLoader, turning to the next page every delay while it is on screen; a click
 * reports the shown page.
 * Indicators are not drawn, so their style and gravity are accepted and left.
 */
public class Banner extends ViewFlipper {
    private ImageLoader imageLoader;
    private List<?> images;
    private boolean autoPlay = true;
    private int delayTime = 2000;
    /** Own timer: ViewFlipper's flipping waits for window-visibility events Robolectric never sends. */
    private final Runnable play = new Runnable() {
        @Override
        public void run() {
            showNext();
            postDelayed(this, delayTime);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBannerStyle(int style) {
    }

    public void setIndicatorGravity(int gravity) {
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setImages(List<?> images) {
        this.images = images;
    }

    public void setBannerAnimation(Transformer transformer) {
    }

    public void isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    /** Builds the pages and starts playing. */
    public void start() {
        removeAllViews();
        for (Object path : images) {
            ImageView page = imageLoader.createImageView(getContext());
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageLoader.displayImage(getContext(), path, page);
            addView(page);
        }
        removeCallbacks(play);
        if (autoPlay) {
            postDelayed(play, delayTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(play);
    }

    public void setOnBannerListener(OnBannerListener listener) {
        setOnClickListener(v -> listener.OnBannerClick(getDisplayedChild()));
    }
}
