/*
 * Binds UpdateActivity's two text views and two buttons from a root view and sends both buttons'
 * clicks to onViewClicked with the clicked view, so the activity can switch on its id; unbind
 * undoes the bindings and may run only once.
 */
package com.zaldefen.ulifeplus.ui.update;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.jp.kkcustom.carecam.R;

public class UpdateActivity_ViewBinding implements Unbinder {
  private UpdateActivity target;

  private View viewBtnUpdate;

  private View viewBtnNextTime;

  @UiThread
  public UpdateActivity_ViewBinding(final UpdateActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type fails with an exception naming the quoted field, so
    // the layout must hold all four ids.
    target.mTvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_versionName, "field 'mTvVersionName'", TextView.class);
    target.mTvUpdateContent = Utils.findRequiredViewAsType(source, R.id.tv_updateContent, "field 'mTvUpdateContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'mBtnUpdate' and method 'onViewClicked'");
    target.mBtnUpdate = Utils.castView(view, R.id.btn_update, "field 'mBtnUpdate'", Button.class);
    // Each button view is kept in its own field so unbind can remove its listener;
    // DebouncingOnClickListener ignores a click that comes right after another.
    viewBtnUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_nextTime, "field 'mBtnNextTime' and method 'onViewClicked'");
    target.mBtnNextTime = Utils.castView(view, R.id.btn_nextTime, "field 'mBtnNextTime'", Button.class);
    viewBtnNextTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateActivity target = this.target;
    // Clearing target before anything else makes it the bound flag, so a second unbind throws
    // instead of touching released fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvVersionName = null;
    target.mTvUpdateContent = null;
    target.mBtnUpdate = null;
    target.mBtnNextTime = null;

    viewBtnUpdate.setOnClickListener(null);
    viewBtnUpdate = null;
    viewBtnNextTime.setOnClickListener(null);
    viewBtnNextTime = null;
  }
}
