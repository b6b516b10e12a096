/*
 * Exit confirmation dialog with yes and no buttons above an information-flow ad. Yes calls the
 * listener and then dismisses, while no only dismisses, so any exit step belongs to the caller's
 * listener. initView finds the ad frame before onCreate requests the ad, and onStop releases it.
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

public class ExitDialog extends Dialog implements View.OnClickListener {
	private String TAG = "AddCityDialog";
	private FrameLayout mADLayout;
	private Activity activity;
	/**
	 * Any message delivered here runs the listener and then removes every pending message and
	 * callback on this handler.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (listener != null) {
				listener.onClick();
			}
			mHandler.removeCallbacksAndMessages(null);
		}
	};

	private final OnClickListener listener;
	private   final Context context;

	public ExitDialog(@NonNull Context context, OnClickListener listener) {
		super(context);
		this.listener = listener;
		this.context=context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_exit);
		setCanceledOnTouchOutside(true);
		// Set after setCanceledOnTouchOutside, so neither back nor an outside touch cancels; only
		// yes or no close the dialog.
		setCancelable(false);

		//去掉Dialog默认的padding
		Window dialogWindow = getWindow();
		dialogWindow.setBackgroundDrawable(new ColorDrawable(this.getContext().getResources().getColor(R.color.transparent)));
		dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
		initView();
		// Requested after initView so that mADLayout is set; the width is the converted screen
		// width less 40.
		InformationFlowHelper.create(context).showInfoAd(mADLayout, Tool.px2dip(context, Tool.getScreenWidth(context)) - 40, 0, activity);
	}

	private void initView() {
		this.mADLayout = findViewById(R.id.fl_ad);
		findViewById(R.id.btn_yes).setOnClickListener(this);
		findViewById(R.id.btn_no).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.btn_yes:
				if (listener!=null){
					listener.onClick();
				}
				dismiss();
				break;
			case R.id.btn_no:
				dismiss();
				break;
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		InformationFlowHelper.create(this.getContext()).destroy();
	}


	/**
	 * Callback for the yes button; a null listener makes yes behave like no.
	 */
	public interface OnClickListener {
		void onClick();
	}
}
