/*
 * Confirmation dialog showing a caller-supplied title, yes and no buttons, and an information-flow
 * ad in a frame. Yes calls the listener and then dismisses, while no only dismisses. The ad is
 * requested in onCreate after initView has found the ad frame, and it is released in onStop.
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
import android.widget.TextView;

import com.talbevo.camera.R;
import com.talbevo.camera.ad.helper.InformationFlowHelper;
import com.talbevo.camera.ad.util.Tool;

public class DeleteDialog extends Dialog implements View.OnClickListener {
	private String TAG = "AddCityDialog";
	private  TextView title;
	private String mTv_title;
	private FrameLayout mADLayout;
	private Activity activity;
	private   final Context context;

	/**
	 * Any message delivered here runs the listener, then removes every pending message and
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

	public DeleteDialog(@NonNull Context context,String tv_title, OnClickListener listener) {
		super(context);
		this.listener = listener;
		mTv_title=tv_title;
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_delete);
		setCanceledOnTouchOutside(true);
		// Called after setCanceledOnTouchOutside, so neither back nor an outside touch cancels the
		// dialog; the buttons are the only way out.
		setCancelable(false);

		//去掉Dialog默认的padding
		Window dialogWindow = getWindow();
		// A transparent background and a full-width, full-height window let the layout's own
		// background fill the screen.
		dialogWindow.setBackgroundDrawable(new ColorDrawable(this.getContext().getResources().getColor(R.color.transparent)));
		dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
		initView();
		// The ad width is the screen width passed through Tool.px2dip, less 40; if that gives 360,
		// the ad is asked for at 320.
		InformationFlowHelper.create(context).showInfoAd(mADLayout, Tool.px2dip(context, Tool.getScreenWidth(context)) - 40, 0, activity);
	}

	private void initView() {
		mADLayout = findViewById(R.id.fl_ad);
		findViewById(R.id.btn_yes).setOnClickListener(this);
		findViewById(R.id.btn_no).setOnClickListener(this);
		title = findViewById(R.id.tv_title);
		title.setText(mTv_title);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.btn_yes:
				if (listener!=null){
					listener.onClick();
				}
				// The listener runs before dismiss; with a null listener, yes acts like no.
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
		// Releases the ad through a fresh create call on the dialog's context, because the
		// instance used in onCreate is not kept.
		InformationFlowHelper.create(this.getContext()).destroy();
	}


	/**
	 * Callback fired when the user confirms with yes.
	 */
	public interface OnClickListener {
		void onClick();
	}
}
