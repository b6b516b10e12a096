/*
 * Binds four TextView fields of a yinsiActivity to views looked up in a source view, and clears
 * those fields again on unbind. The constructor fills the fields, and unbind may run only once: it
 * nulls target, so a second call throws IllegalStateException.
 */
package com.talbevo.camera.ad.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbevo.camera.R;

public class yinsiActivity_ViewBinding<T extends yinsiActivity> implements Unbinder {
	protected T target;

	@UiThread
	public yinsiActivity_ViewBinding(T target, View source) {
		this.target = target;

		// Each lookup fails with an error naming the field if the id is missing from the source
		// view or the view found there is not a TextView.
		target.mTvYinsiTitle = Utils.findRequiredViewAsType(source, R.id.tv_yinsi_title, "field 'mTvYinsiTitle'", TextView.class);
		target.mTvYinsi = Utils.findRequiredViewAsType(source, R.id.tv_yinsi, "field 'mTvYinsi'", TextView.class);
		target.mTvYonghu = Utils.findRequiredViewAsType(source, R.id.tv_yonghu, "field 'mTvYonghu'", TextView.class);
		target.tvCaozuo = Utils.findRequiredViewAsType(source, R.id.tv_caozuo, "field 'tvCaozuo'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mTvYinsiTitle = null;
		target.mTvYinsi = null;
		target.mTvYonghu = null;
		target.tvCaozuo = null;

		this.target = null;
	}
}
