package com.talbevo.camera.ui.sticker.camera.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Color;
import android.os.Environment;
import android.widget.GridView;

import com.talbevo.camera.R;
import com.talbevo.camera.ui.sticker.ui.PhotoListActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.IOException;

/** With the storage permission granted, the album shows the DCIM/Camera pictures. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumActivityTest {

    @Test
    public void grantedShowsCameraPictures() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        PhotoListActivityTest.writePng(camera, "IMG_1.jpg", 8, 8, Color.RED, 1_000_000L);
        PhotoListActivityTest.writePng(camera, "IMG_2.png", 8, 8, Color.BLUE, 2_000_000L);
        AlbumActivity activity = PhotoListActivityTest.openFromTile(R.id.ll_paster, AlbumActivity.class);
        assertEquals(2, ((GridView) activity.findViewById(R.id.gv_photo)).getCount());
        assertEquals(Color.BLUE, PhotoListActivityTest.cell(activity, 0).getPixel(4, 4));
    }
}
