/*
 * Binds UserGuideActivity's pager, indicator and start button from a root view and routes button
 * clicks to the activity's onClick; unbind reverses this and may be called only once.
 */
package com.zaldefen.ulifeplus.ui.splash.userguide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.jp.kkcustom.carecam.R;

import me.relex.circleindicator.CircleIndicator;

public class UserGuideActivity_ViewBinding implements Unbinder {
  private UserGuideActivity target;

  private View viewBtnStart;

  @UiThread
  public UserGuideActivity_ViewBinding(final UserGuideActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type fails with an exception naming the quoted field, so
    // the layout must contain all three ids.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", CircleIndicator.class);
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'mBtnStart' and method 'onClick'");
    target.mBtnStart = Utils.castView(view, R.id.btn_start, "field 'mBtnStart'", Button.class);
    // The button is kept so unbind can detach its listener; DebouncingOnClickListener ignores a
    // click that comes right after another.
    viewBtnStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserGuideActivity target = this.target;
    // Clearing target first makes it the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mIndicator = null;
    target.mBtnStart = null;

    viewBtnStart.setOnClickListener(null);
    viewBtnStart = null;
  }
}
