/*
 * Connects Main2Activity's iv_xuanfu view to its onViewClicked method: the constructor finds the
 * view and routes its clicks through a debouncing listener. It keeps the view so that unbind can
 * detach the listener and clear both references.
 */
package com.talbevo.camera.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbevo.camera.R;

public class Main2Activity_ViewBinding<T extends Main2Activity> implements Unbinder {
  protected T target;

  private View ivXuanfuView;

  @UiThread
  public Main2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the string only names the bound method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.iv_xuanfu, "method 'onViewClicked'");
    ivXuanfuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    ivXuanfuView.setOnClickListener(null);
    ivXuanfuView = null;

    this.target = null;
  }
}
