/*
 * Adapts a list of picture files to a grid of cropped image views. The static decode is also used
 * by the Add-V screen for the chosen picture. decode opens the stream twice: once to read only the
 * size, and once to decode pixels at a power-of-two sample size that keeps the longer side within
 * the limit.
 */
package com.talbevo.camera.ui.adapter;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Grid adapter of picture files, shown as scaled-down thumbnails 120dp high. */
public class PhotoAdapter extends BaseAdapter {
    private final List<File> mFiles;

    public PhotoAdapter(List<File> files) {
        mFiles = files;
    }

    @Override
    public int getCount() {
        return mFiles.size();
    }

    @Override
    public File getItem(int position) {
        return mFiles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an item's id changes when the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because this adapter only ever hands out ImageViews, so any recycled view
        // is one of its own.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (120 * parent.getResources().getDisplayMetrics().density)));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Each bind decodes on the calling thread, at up to 480px on the longer side, whether the
        // view is new or recycled.
        imageView.setImageBitmap(decode(parent.getContext().getContentResolver(),
                Uri.fromFile(getItem(position)), 480));
        return imageView;
    }

    /** Decodes the picture at uri halved until its longer side is at most maxSide; null if unreadable. */
    public static Bitmap decode(ContentResolver resolver, Uri uri, int maxSide) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = resolver.openInputStream(uri)) {
                // With inJustDecodeBounds set, this returns no bitmap and only fills outWidth and
                // outHeight. If the data can't be decoded they stay -1, so the loop below ends at
                // once and the second decode returns null.
                BitmapFactory.decodeStream(in, null, options);
            }
            options.inSampleSize = 1;
            // Example: a 4000x3000 picture with maxSide 480 goes through sizes 1, 2, 4 and 8
            // (4000/8 is 500, still above 480) and stops at 16 (4000/16 is 250), so it decodes at
            // about 250x187.
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > maxSide) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException e) {
            return null;
        }
    }
}
