/*
 * Opens the album from its home tile under two permission states. With read-storage granted, the
 * two pictures written to DCIM/Camera with different modification times are listed, and the first
 * cell's colour shows that the newest comes first. Without a grant, each refusal is delivered
 * through the request's result intent. Whether the album then asks again depends on the
 * shouldShowRequestPermissionRationale flag the test sets.
 */
package com.talbevo.camera.ui.sticker.camera.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

/** With the storage permission granted, the album shows the DCIM/Camera pictures; a refusal toasts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumActivityTest {

    @Test
    public void grantedShowsCameraPictures() throws IOException {
        // Granted before the activity opens, so the album can load the pictures as it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        // Red gets the older timestamp and blue the newer one, so the order of the cells shows how
        // the album sorts.
        PhotoListActivityTest.writePng(camera, "IMG_1.jpg", 8, 8, Color.RED, 1_000_000L);
        PhotoListActivityTest.writePng(camera, "IMG_2.png", 8, 8, Color.BLUE, 2_000_000L);
        AlbumActivity activity = PhotoListActivityTest.openFromTile(R.id.ll_paster, AlbumActivity.class);
        assertEquals(2, ((GridView) activity.findViewById(R.id.gv_photo)).getCount());
        // Cell 0 is blue, the newer file, so the grid lists the newest first.
        assertEquals(Color.BLUE, PhotoListActivityTest.cell(activity, 0).getPixel(4, 4));
    }

    @Test
    public void refusalAsksAgainOnlyWhileAndroidCanPrompt() {
        // No grant is given here, so a storage request is already pending when the activity
        // returns; refuse() reads that request.
        AlbumActivity activity = PhotoListActivityTest.openFromTile(R.id.ll_paster, AlbumActivity.class);
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        ShadowActivity.PermissionsRequest asked = refuse(activity);
        assertEquals("权限获取失败，无法读取相册！", ShadowToast.getTextOfLatestToast());
        // A new request object means the album asked again after the toast.
        assertNotSame(asked, shadowOf(activity).getLastRequestedPermission());

        // After "never ask again" Android refuses at once, so the album stops asking.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, false);
        asked = refuse(activity);
        // The request object is unchanged, so no new request followed once the rationale flag was
        // off.
        assertSame(asked, shadowOf(activity).getLastRequestedPermission());
    }

    /** Answers the pending storage request with a refusal; returns that request. */
    private static ShadowActivity.PermissionsRequest refuse(AlbumActivity activity) {
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        Intent ask = shadowOf(activity).getNextStartedActivity();
        // Echoes the requested names back with a single denied result, which matches a request for
        // one permission.
        shadowOf(activity).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{PackageManager.PERMISSION_DENIED}));
        return asked;
    }
}
