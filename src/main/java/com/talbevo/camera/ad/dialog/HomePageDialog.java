/*
 * Home-page dialog with tv_yes and tv_no text buttons and an information-flow ad in ll_ad_layout.
 * The buttons are the reverse of the other dialogs here: tv_yes only dismisses, while tv_no
 * dismisses and then reports onRemoteSuccess. The ad is requested after initView finds its frame,
 * and it is released in onStop.
 */
package com.talbevo.camera.ad.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.talbevo.camera.R;
import com.talbevo.camera.ad.helper.InformationFlowHelper;
import com.talbevo.camera.ad.util.Tool;

public class HomePageDialog extends Dialog implements View.OnClickListener {

    private Activity activity;
    private FrameLayout mADLayout;
    /**
     * Any message delivered here reports onRemoteSuccess and clears every remaining message and
     * callback on this handler.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (listener != null) {
                listener.onRemoteSuccess();
            }
            mHandler.removeCallbacksAndMessages(null);
        }
    };

    private final OnRemoteListener listener;
    private   final Context context;

    public HomePageDialog(@NonNull Context context, OnRemoteListener listener) {
        super(context);
        this.listener = listener;
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_home_page);
        setCanceledOnTouchOutside(true);
        setCancelable(false);

        //去掉Dialog默认的padding
        Window dialogWindow = getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(this.getContext().getResources().getColor(R.color.transparent)));
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        initView();
        // Uses a margin of 90 rather than 40, so the ad is narrower: a converted width of 360
        // gives 270.
        InformationFlowHelper.create(context).showInfoAd(mADLayout, Tool.px2dip(context, Tool.getScreenWidth(context)) - 90, 0, activity);
    }

    private void initView() {
        mADLayout = findViewById(R.id.ll_ad_layout);
        findViewById(R.id.tv_yes).setOnClickListener(this);
        findViewById(R.id.tv_no).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_yes:
                dismiss();
                break;
            case R.id.tv_no:
                // Dismiss comes first here, so the listener runs after the dialog has started
                // closing.
                dismiss();
                if (listener!=null){
                    listener.onRemoteSuccess();
                }
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases the ad through a new create call, because the instance used in onCreate is not
        // kept.
        InformationFlowHelper.create(this.getContext()).destroy();
    }

    /**
     * Reported only from tv_no or the handler; tv_yes never calls it.
     */
    public interface OnRemoteListener {
        void onRemoteSuccess();
    }
}
