package com.talbevo.camera.ui.sticker.ui;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.GridView;

import com.talbevo.camera.R;
import com.talbevo.camera.ui.adapter.PhotoAdapter;
import com.talbevo.camera.ui.sticker.App;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Photo library: a grid of the pictures in the app's own photo folder, newest first, or a line
 * of text when there are none.
 */
public class PhotoListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_list);
        loadPhotos();
    }

    /** The folder whose pictures the grid shows. */
    protected File getFolder() {
        return App.getApp().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    }

    protected void loadPhotos() {
        List<File> photos = new ArrayList<>();
        // listFiles gives null when the folder does not exist yet.
        File[] files = getFolder().listFiles((dir, name) -> name.toLowerCase().matches(".+\\.(png|jpe?g)"));
        if (files != null) {
            photos.addAll(Arrays.asList(files));
        }
        Collections.sort(photos, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        ((GridView) findViewById(R.id.gv_photo)).setAdapter(new PhotoAdapter(photos));
        findViewById(R.id.tv_empty).setVisibility(photos.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
