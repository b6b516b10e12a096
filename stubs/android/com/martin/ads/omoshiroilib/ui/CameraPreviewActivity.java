package com.martin.ads.omoshiroilib.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stands in for the omoshiroilib camera filter preview: it needs a camera device and a GL
 * renderer, which this host lacks, so the screen only says so.
 */
public class CameraPreviewActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("相机预览需要相机设备和 GL 渲染，此环境没有");
        setContentView(text);
    }
}
