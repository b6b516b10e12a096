/*
 * Tests that the library screen, opened from the home screen's tile, first shows an empty grid
 * with its empty-text line visible, then lists three written pictures newest first with that line
 * gone. openFromTile clicks the tile, checks which activity the captured intent names, builds that
 * activity from the same intent, and drains the main looper. writePng puts single-colour PNGs with
 * chosen modification times in the app's external Pictures folder, and cell reads a grid cell's
 * bitmap back so each colour shows which file landed where.
 */
package com.talbevo.camera.ui.sticker.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.talbevo.camera.R;
import com.talbevo.camera.ui.Main2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The photo library lists the app's pictures newest first, or its empty line. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoListActivityTest {

    /** Clicks a home tile and starts the activity it asks for. */
    public static <T extends Activity> T openFromTile(int tileId, Class<T> type) {
        Main2Activity home = Robolectric.buildActivity(Main2Activity.class).setup().get();
        home.findViewById(tileId).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs work posted to the main looper during setup, so the caller sees the views in their
        // settled state.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Writes a w x h PNG of one colour, last modified at the given time. */
    public static File writePng(File dir, String name, int w, int h, int color, long modified) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Set after the stream is closed, because writing the file would otherwise leave its time
        // at the moment of writing.
        file.setLastModified(modified);
        return file;
    }

    /** The picture in a grid cell. */
    public static Bitmap cell(Activity activity, int position) {
        GridView grid = activity.findViewById(R.id.gv_photo);
        // A null convertView makes the adapter build a fresh cell; the casts require that cell to
        // be an ImageView holding a BitmapDrawable.
        return ((BitmapDrawable) ((ImageView) grid.getAdapter().getView(position, null, grid)).getDrawable()).getBitmap();
    }

    @Test
    public void showsPicturesNewestFirstOrTheLine() throws IOException {
        // Opened before any file is written, so the Pictures folder is still empty.
        PhotoListActivity empty = openFromTile(R.id.ll_library, PhotoListActivity.class);
        assertEquals(0, ((GridView) empty.findViewById(R.id.gv_photo)).getCount());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tv_empty).getVisibility());

        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Written out of time order, and with names whose alphabetical order (mid, new, old)
        // differs from newest first (new, mid, old), so a green first cell shows sorting by
        // modification time.
        writePng(dir, "old.png", 8, 8, Color.RED, 1_000_000L);
        writePng(dir, "new.png", 8, 8, Color.GREEN, 3_000_000L);
        writePng(dir, "mid.png", 8, 8, Color.BLUE, 2_000_000L);
        PhotoListActivity activity = openFromTile(R.id.ll_library, PhotoListActivity.class);
        assertEquals(3, ((GridView) activity.findViewById(R.id.gv_photo)).getCount());
        // The pixel at (4, 4) lies inside the 8 x 8 single-colour image.
        assertEquals(Color.GREEN, cell(activity, 0).getPixel(4, 4));
        assertEquals(Color.BLUE, cell(activity, 1).getPixel(4, 4));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_empty).getVisibility());
    }
}
