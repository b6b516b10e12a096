package com.talbevo.camera.ui.sticker.camera.ui;

import android.Manifest;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.widget.Toast;

import com.talbevo.camera.ui.sticker.ui.PhotoListActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;

/**
 * Album for stickers: the photo grid over the device's camera pictures (DCIM/Camera), shown once
 * the storage permission is granted; a refusal toasts and, while Android can still prompt, asks
 * again, like the camera tile.
 */
public class AlbumActivity extends PhotoListActivity {

    @Override
    protected File getFolder() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
    }

    @Override
    protected void loadPhotos() {
        new RxPermissions(this).request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                super.loadPhotos();
            } else {
                Toast.makeText(this, "权限获取失败，无法读取相册！", Toast.LENGTH_SHORT).show();
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    loadPhotos();
                }
            }
        });
    }
}
