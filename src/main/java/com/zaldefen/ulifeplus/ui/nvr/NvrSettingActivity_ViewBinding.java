/*
 * Binds the three setting rows of the NVR settings screen into the activity's fields and sends
 * clicks on each row to its onViewClicked. The constructor looks up each row by id and fails if
 * any is missing or is not a SettingItemView. unbind clears the fields and listeners and may be
 * called only once.
 */
package com.zaldefen.ulifeplus.ui.nvr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.views.SettingItemView;

public class NvrSettingActivity_ViewBinding implements Unbinder {
  private NvrSettingActivity target;

  /**
   * The row views are kept so unbind can detach their listeners after the activity fields are
   * cleared.
   */
  private View devInfoView;

  private View shareView;

  private View delDevView;

  @UiThread
  public NvrSettingActivity_ViewBinding(final NvrSettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.siv_dev_info, "field 'mSivDevInfo' and method 'onViewClicked'");
    target.mSivDevInfo = Utils.castView(view, R.id.siv_dev_info, "field 'mSivDevInfo'", SettingItemView.class);
    devInfoView = view;
    // Clicks are debounced, and all three rows share one handler that branches on view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.siv_share, "field 'mSivShare' and method 'onViewClicked'");
    target.mSivShare = Utils.castView(view, R.id.siv_share, "field 'mSivShare'", SettingItemView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.siv_del_dev, "field 'mSivDelDev' and method 'onViewClicked'");
    target.mSivDelDev = Utils.castView(view, R.id.siv_del_dev, "field 'mSivDelDev'", SettingItemView.class);
    delDevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NvrSettingActivity target = this.target;
    // A null target means unbind already ran, so a repeat call throws; clearing it first makes
    // that check hold for every later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSivDevInfo = null;
    target.mSivShare = null;
    target.mSivDelDev = null;

    devInfoView.setOnClickListener(null);
    devInfoView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    delDevView.setOnClickListener(null);
    delDevView = null;
  }
}
