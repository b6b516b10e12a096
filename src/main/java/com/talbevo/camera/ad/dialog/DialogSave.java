/*
 * Dialog with an information-flow ad, a yes button and a close icon that the caller can hide. Yes
 * dismisses the dialog and opens RewardVideoActivity as a new task, while the close icon only
 * dismisses. The ad is requested once initView has found the ad frame, and it is released in
 * onStop.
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
import android.widget.ImageView;

import com.talbevo.camera.R;
import com.talbevo.camera.ad.activity.RewardVideoActivity;
import com.talbevo.camera.ad.helper.InformationFlowHelper;
import com.talbevo.camera.ad.util.Tool;

public class DialogSave extends Dialog implements View.OnClickListener {
	private FrameLayout mADLayout;
	private Activity activity;
	private   final Context context;
	/**
	 * When true, the close icon is made INVISIBLE, which keeps its space in the layout. Since the
	 * dialog is not cancelable, yes is then the only way out.
	 */
	private boolean hideClose=false;
	private   ImageView mIv_close;
	public DialogSave(@NonNull Context context, boolean hideClose) {
		super(context);
		this.context = context;
		this.hideClose=hideClose;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_save);
		setCanceledOnTouchOutside(true);
		setCancelable(false);

		//去掉Dialog默认的padding
		Window dialogWindow = getWindow();
		dialogWindow.setBackgroundDrawable(new ColorDrawable(this.getContext().getResources().getColor(R.color.transparent)));
		dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
		initView();
		// Same width rule as the other ad dialogs: the converted screen width less 40, so 360
		// gives 320.
		InformationFlowHelper.create(context).showInfoAd(mADLayout, Tool.px2dip(context, Tool.getScreenWidth(context)) - 40, 0, activity);
	}

	private void initView() {
		findViewById(R.id.btn_yes).setOnClickListener(this);
		findViewById(R.id.iv_close).setOnClickListener(this);
		mIv_close = findViewById(R.id.iv_close);
		if (hideClose){
			mIv_close.setVisibility(View.INVISIBLE);
		}else {
			mIv_close.setVisibility(View.VISIBLE);
		}
		this.mADLayout = findViewById(R.id.fl_ad);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.btn_yes:
				dismiss();
				Intent intent = new Intent(context, RewardVideoActivity.class);
				// FLAG_ACTIVITY_NEW_TASK is required when the stored context is not an Activity,
				// such as the application context.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
				break;
			case R.id.iv_close:
				dismiss();
			break;
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		InformationFlowHelper.create(this.getContext()).destroy();
	}

	public interface OnClickListener {
		void onClick();
	}
}
