package com.talbevo.camera.ad.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talbevo.camera.R;

/**
 * Shows the "title" extra and, for flg 1, the privacy statement or, for flg 2, the user
 * agreement; tv_caozuo goes back. The four fields are bound by yinsiActivity_ViewBinding.
 */
public class yinsiActivity extends BaseActivity {
    TextView mTvYinsiTitle;
    TextView mTvYinsi;
    TextView mTvYonghu;
    TextView tvCaozuo;

    @Override
    public int getContentId() {
        return R.layout.activity_yinsi;
    }

    @Override
    protected void initWidget() {
        mTvYinsiTitle.setText(getIntent().getStringExtra("title"));
        boolean privacy = getIntent().getIntExtra("flg", 1) == 1;
        mTvYinsi.setVisibility(privacy ? View.VISIBLE : View.GONE);
        mTvYonghu.setVisibility(privacy ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initClick() {
        tvCaozuo.setOnClickListener(v -> finish());
    }
}
