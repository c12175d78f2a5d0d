/*
 * Connects the activity's annotated fields and its onClick handler to views in an inflated layout,
 * and undoes that connection. The constructor looks up each required view and throws an exception
 * naming the field if an id is absent or has the wrong type. It wraps the three clickable views in
 * debouncing listeners that all forward to the same onClick. unbind may run only once: it clears
 * the target first, nulls every bound field and detaches the listeners whose views it kept.
 */
package com.zaldefen.ulifeplus.ui.wifi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.jp.kkcustom.carecam.R;

public class WifiToolActivity_ViewBinding implements Unbinder {
  private WifiToolActivity target;

  /**
   * Kept, like the two view fields below it, only so that unbind can remove the click listener.
   */
  private View btnNextStepView;

  private View backImgView;

  private View wifiSsidView;

  @UiThread
  public WifiToolActivity_ViewBinding(final WifiToolActivity target, View source) {
    this.target = target;

    View view;
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", AppCompatSpinner.class);
    target.et_user = Utils.findRequiredViewAsType(source, R.id.et_user, "field 'et_user'", EditText.class);
    target.et_wifi_ssid = Utils.findRequiredViewAsType(source, R.id.et_wifi_ssid, "field 'et_wifi_ssid'", EditText.class);
    target.et_wifi_psw = Utils.findRequiredViewAsType(source, R.id.et_wifi_psw, "field 'et_wifi_psw'", EditText.class);
    // The button is both a bound field and a click target, so it is found untyped first and then
    // cast.
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btn_next_step' and method 'onClick'");
    target.btn_next_step = Utils.castView(view, R.id.btn_next_step, "field 'btn_next_step'", Button.class);
    btnNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_qrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'iv_qrcode'", ImageView.class);
    target.mCboxShowPwd = Utils.findRequiredViewAsType(source, R.id.cbox_showPwd, "field 'mCboxShowPwd'", CheckBox.class);
    // The back image and the SSID label are click targets only and have no field on the activity.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wifi_ssid, "method 'onClick'");
    wifiSsidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiToolActivity target = this.target;
    // A second call finds target already null and throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner = null;
    target.et_user = null;
    target.et_wifi_ssid = null;
    target.et_wifi_psw = null;
    target.btn_next_step = null;
    target.iv_qrcode = null;
    target.mCboxShowPwd = null;

    btnNextStepView.setOnClickListener(null);
    btnNextStepView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
    wifiSsidView.setOnClickListener(null);
    wifiSsidView = null;
  }
}
