package com.talbevo.camera.bighead.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.Toast;

import com.talbevo.camera.R;
import com.talbevo.camera.ui.adapter.PhotoAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Add-V: picks a picture, shows it with a V mark over its bottom-right corner and saves that as a
 * PNG into the app's photo folder, where the photo library lists it.
 */
public class BigHeaderActivity extends AppCompatActivity {
    /** The chosen picture with the mark drawn on it; null until one is chosen. */
    private Bitmap mMarked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_header);
        findViewById(R.id.btn_choose).setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1));
        findViewById(R.id.btn_save).setOnClickListener(v -> save());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap picture = resultCode == RESULT_OK ? PhotoAdapter.decode(getContentResolver(), data.getData(), 2048) : null;
        if (picture == null) {
            return;
        }
        // A white V on a gold circle in the bottom-right corner.
        mMarked = picture.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(mMarked);
        float r = Math.min(mMarked.getWidth(), mMarked.getHeight()) / 10f;
        float cx = mMarked.getWidth() - r * 1.2f;
        float cy = mMarked.getHeight() - r * 1.2f;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(0xFF, 0xB3, 0x00));
        canvas.drawCircle(cx, cy, r, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(r * 1.4f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("V", cx, cy - (paint.ascent() + paint.descent()) / 2, paint);
        ((ImageView) findViewById(R.id.iv_photo)).setImageBitmap(mMarked);
    }

    private void save() {
        if (mMarked == null) {
            Toast.makeText(this, "请先选择一张图片", Toast.LENGTH_SHORT).show();
            return;
        }
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "V_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            mMarked.compress(Bitmap.CompressFormat.PNG, 100, out);
            Toast.makeText(this, "已保存到照片库", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
        }
    }
}
