/*
 * Shows the settings screen: a version label, four clickable rows handled by one onClick, and an
 * information-flow ad placed in a frame layout at start and destroyed with the activity. The
 * privacy row and the user-agreement row open the same yinsiActivity and differ only in the title
 * and in the flg extra, 1 or 2.
 */
package com.talbevo.camera.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talbevo.camera.R;
import com.talbevo.camera.ad.activity.IssueHelpActivity;
import com.talbevo.camera.ad.activity.yinsiActivity;
import com.talbevo.camera.ad.helper.InformationFlowHelper;
import com.talbevo.camera.ad.util.Tool;

public class SettingActivity extends AppCompatActivity implements View.OnClickListener {
    private FrameLayout mInfoFlowLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        mInfoFlowLayout =  findViewById(R.id.fl_infoFlow_layout);

        findViewById(R.id.rl_yinsi).setOnClickListener(this);
        findViewById(R.id.rl_user).setOnClickListener(this);
        findViewById(R.id.iv_onBack).setOnClickListener(this);
        findViewById(R.id.ll_issue).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_version_code)).setText("V" + Tool.getVersionCode(this));

        // The ad width is the screen width passed through Tool.px2dip, minus 20; for example, if
        // that conversion gives 360, the ad is requested at 340.
        InformationFlowHelper.create(this).showInfoAd(mInfoFlowLayout,
                Tool.px2dip(this, Tool.getScreenWidth(this)) - 20, 0, this);
    }

    @Override
    public void onClick(View view) {
        // Every listener set in onCreate points here, so a new clickable row needs both a
        // setOnClickListener call and a case below.
        switch (view.getId()) {
            case R.id.rl_yinsi:
                Intent mIntent = new Intent(this, yinsiActivity.class);
                mIntent.putExtra("title", "隐私声明");
                mIntent.putExtra("flg", 1);
                startActivity(mIntent);
                break;
            case R.id.rl_user:
                Intent intent = new Intent(this, yinsiActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("flg", 2);
                startActivity(intent);
                break;
            case R.id.iv_onBack:
                finish();
                break;
            case R.id.ll_issue:
                startActivity(new Intent(this, IssueHelpActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the information-flow ad through InformationFlowHelper when the screen is
        // destroyed.
        InformationFlowHelper.create(this).destroy();
    }
}
