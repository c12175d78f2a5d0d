/*
 * Binds the views of WifiSettingActivity's layout to the activity's fields and routes clicks on
 * the back image and both option rows to its onViewClicked. The constructor looks up each required
 * view in the source tree and casts it to the field's type. It keeps the clickable views so that
 * unbind can detach their listeners and clear the activity's fields.
 */
package com.zaldefen.ulifeplus.ui.setting.wifi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.jp.kkcustom.carecam.R;

public class WifiSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set back to null by unbind, which also marks the bindings as cleared.
   */
  private WifiSettingActivity target;

  /**
   * Kept only so that unbind can remove the click listener again.
   */
  private View backImgView;

  private View offlineButtonView;

  private View onlineButtonView;

  @UiThread
  public WifiSettingActivity_ViewBinding(final WifiSettingActivity target, View source) {
    this.target = target;

    View view;
    // Butterknife's findRequiredView throws an IllegalStateException naming this description when
    // the id is missing from the layout, so a renamed id fails here rather than later.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backImgView = view;
    // Butterknife's debouncing listener ignores further clicks until the next frame, so a double
    // tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title has no listener, so no view reference is kept for it.
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_wifi_setting_offline, "field 'mBtnWifiSettingOffline' and method 'onViewClicked'");
    target.mBtnWifiSettingOffline = Utils.castView(view, R.id.btn_wifi_setting_offline, "field 'mBtnWifiSettingOffline'", RelativeLayout.class);
    offlineButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wifi_setting_online, "field 'mBtnWifiSettingOnline' and method 'onViewClicked'");
    target.mBtnWifiSettingOnline = Utils.castView(view, R.id.btn_wifi_setting_online, "field 'mBtnWifiSettingOnline'", RelativeLayout.class);
    onlineButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiSettingActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mTextTitle = null;
    target.mBtnWifiSettingOffline = null;
    target.mBtnWifiSettingOnline = null;

    // Detaching the listeners stops the rows from calling into an activity that no longer holds
    // its views.
    backImgView.setOnClickListener(null);
    backImgView = null;
    offlineButtonView.setOnClickListener(null);
    offlineButtonView = null;
    onlineButtonView.setOnClickListener(null);
    onlineButtonView = null;
  }
}
