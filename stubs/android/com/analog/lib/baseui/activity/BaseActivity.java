package com.analog.lib.baseui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

/**
 * Stands in for the base activity of the com.analog.lib.baseui library (not served): sets the
 * layout from getLayoutId() and hands the inflated content view to initView.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    protected Activity mActivity;
    /** The library's swipe-back gesture; here only a flag. */
    private boolean swipeBackEnable = true;

    public abstract int getLayoutId();

    protected abstract void initView(View v);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        setContentView(getLayoutId());
        initView(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
    }

    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }

    public View findView(int id) {
        return findViewById(id);
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
    }
}
