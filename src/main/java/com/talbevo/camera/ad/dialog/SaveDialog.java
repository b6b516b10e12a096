/*
 * Dialog showing an information-flow ad above a single tv_dialog_know button; a click dismisses it
 * and starts RewardVideoActivity in a new task. Unlike the other dialogs here, the caller supplies
 * the Activity passed to showInfoAd. The window also wraps its content height instead of filling
 * the screen.
 */
package com.talbevo.camera.ad.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.talbevo.camera.R;
import com.talbevo.camera.ad.activity.RewardVideoActivity;
import com.talbevo.camera.ad.helper.InformationFlowHelper;
import com.talbevo.camera.ad.util.Tool;

public class SaveDialog extends Dialog implements View.OnClickListener {


    private Activity activity;
    private FrameLayout mADLayout;

    private   final Context context;

    /**
     * The second argument is kept as activity and handed to the ad request in onCreate.
     */
    public SaveDialog(@NonNull Context context, Activity video) {
        super(context);
        this.context = context;
        this.activity=video;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ad);
        setCanceledOnTouchOutside(true);
        setCancelable(false);

        //去掉Dialog默认的padding
        Window dialogWindow = getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(this.getContext().getResources().getColor(R.color.transparent)));
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        initView();
        // Margin of 60: a converted width of 360 gives 300.
        InformationFlowHelper.create(context).showInfoAd(mADLayout, Tool.px2dip(context, Tool.getScreenWidth(context)) - 60, 0, activity);
    }

    private void initView() {
        mADLayout = findViewById(R.id.ll_ad_layout);
         findViewById(R.id.tv_dialog_know).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // There is no switch on the view id because the only listener registered is on
        // tv_dialog_know, so every click here comes from it.
        dismiss();
        Intent intent = new Intent(context, RewardVideoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onStop() {
        super.onStop();
        InformationFlowHelper.create(this.getContext()).destroy();
    }
}
