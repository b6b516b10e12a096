/*
 * Policy consent dialog with agree and disagree buttons and two links, each of which opens
 * yinsiActivity. Agree dismisses the dialog, stores true under Constants.IS_FIRST_START and then
 * asks the listener to show an ad. Disagree ends the process with System.exit(0). The links do not
 * dismiss the dialog, so the user must still pick agree or disagree.
 */
package com.talbevo.camera.ad.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.talbevo.camera.R;
import com.talbevo.camera.ad.activity.yinsiActivity;
import com.talbevo.camera.ad.util.Constants;
import com.talbevo.camera.ad.util.SharedPreUtils;

public class UserPolicyDialog extends Dialog implements View.OnClickListener  {
    private   final Context context;

    private OnDialogDismissListener listener;
    private String TAG = "UserPolicyDialog";
    public UserPolicyDialog(@NonNull Context context,OnDialogDismissListener listener) {
        super(context);
        this.context = context;
        this.listener=listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_user_policy);
        setCanceledOnTouchOutside(true);
        // Set after setCanceledOnTouchOutside, so neither back nor an outside touch closes the
        // dialog; only agree or disagree end it.
        setCancelable(false);

        //去掉Dialog默认的padding
        Window dialogWindow = getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(this.getContext().getResources().getColor(R.color.transparent)));
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        initView();
    }

    private void initView() {
        findViewById(R.id.tv_dialog_disagree).setOnClickListener(this);
        findViewById(R.id.tv_dialog_agree).setOnClickListener(this);
        findViewById(R.id.tv_yonghu).setOnClickListener(this);
        findViewById(R.id.tv_yinsi).setOnClickListener(this);

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dialog_agree:
                dismiss();
                // The flag is written before displayAd, so it is already stored when the listener
                // runs.
                SharedPreUtils.getInstance().putBoolean(Constants.IS_FIRST_START, true);
                if (listener!=null){
                    listener.displayAd();
                }
                break;
            case R.id.tv_dialog_disagree:
                System.exit(0);
                break;
            case R.id.tv_yinsi:
                // No FLAG_ACTIVITY_NEW_TASK is added, so the context passed in must be able to
                // start activities without it, such as an Activity.
                Intent intent = new Intent(context, yinsiActivity.class);
                intent.putExtra("title", "隐私声明");
                // The two links differ only in the title string and the flg value, which is 1 here
                // and 2 for tv_yonghu.
                intent.putExtra("flg", 1);
                context.startActivity(intent);
                break;
            case R.id.tv_yonghu:
                Intent intent1 = new Intent(context, yinsiActivity.class);
                intent1.putExtra("title", "用户协议");
                intent1.putExtra("flg", 2);
                context.startActivity(intent1);
                break;
        }
    }




    /**
     * Called only after the user agrees, once the dialog has been dismissed.
     */
    public interface OnDialogDismissListener{
        /**
         * 显示广告
         */
        void displayAd();
    };
}
