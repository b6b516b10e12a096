/*
 * Drives the add-V screen end to end in one test: opened from its home tile, it is first saved
 * with nothing chosen, then given a picture through the captured content-picker intent, and
 * finally saved and found again in the photo library screen. Native graphics mode lets the test
 * read real pixels. The shown bitmap and the library's first cell are both checked inside the gold
 * mark, and the shown bitmap is also checked in its untouched blue background.
 */
package com.talbevo.camera.bighead.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ImageView;

import com.talbevo.camera.R;
import com.talbevo.camera.ui.sticker.ui.PhotoListActivity;
import com.talbevo.camera.ui.sticker.ui.PhotoListActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

/** Add-V: a hint before a choice; a chosen picture shows marked and saves into the photo library. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BigHeaderActivityTest {
    /**
     * Compared as an exact colour value, so any change to the mark's colour or placement breaks
     * both pixel checks.
     */
    private static final int GOLD = Color.rgb(0xFF, 0xB3, 0x00);

    @Test
    public void chooseMarkSaveAndList() throws IOException {
        BigHeaderActivity activity = PhotoListActivityTest.openFromTile(R.id.ll_add_v, BigHeaderActivity.class);
        activity.findViewById(R.id.btn_save).performClick();
        assertEquals("请先选择一张图片", ShadowToast.getTextOfLatestToast());
        // The app's own pictures directory is still empty, so the refused save wrote no file.
        assertEquals(0, activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).list().length);

        activity.findViewById(R.id.btn_choose).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        File png = PhotoListActivityTest.writePng(activity.getCacheDir(), "pick.png", 100, 80, Color.BLUE, 1_000L);
        // Hands the picker result back as a file URI to a 100x80 all-blue PNG in the cache
        // directory.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.iv_photo)).getDrawable()).getBitmap();
        assertEquals(Color.BLUE, shown.getPixel(5, 5));
        assertEquals(GOLD, shown.getPixel(84, 70)); // in the mark's circle, beside the V

        activity.findViewById(R.id.btn_save).performClick();
        assertEquals("已保存到照片库", ShadowToast.getTextOfLatestToast());
        // Opening the library from its tile means the saved picture must be found by that screen,
        // not held by this activity.
        PhotoListActivity list = PhotoListActivityTest.openFromTile(R.id.ll_library, PhotoListActivity.class);
        assertEquals(1, ((GridView) list.findViewById(R.id.gv_photo)).getCount());
        assertEquals(GOLD, PhotoListActivityTest.cell(list, 0).getPixel(84, 70));
    }
}
