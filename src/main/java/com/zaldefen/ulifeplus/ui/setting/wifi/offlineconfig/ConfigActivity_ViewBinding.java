/*
 * Binds the views of ConfigActivity's layout to the activity's fields. It routes clicks on the
 * back image and the next-step button to the activity's onClick, and checkbox toggles to its
 * onCheckedChanged. The constructor looks up each required view and casts it to the field's type.
 * It keeps the three interactive views so that unbind can detach their listeners before it clears
 * every field.
 */
package com.zaldefen.ulifeplus.ui.setting.wifi.offlineconfig;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.jp.kkcustom.carecam.R;

public class ConfigActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  private ConfigActivity target;

  private View backImgView;

  /**
   * Stored as a plain View and cast back to CompoundButton when the listener is set or removed.
   */
  private View showPwdView;

  private View nextStepView;

  @UiThread
  public ConfigActivity_ViewBinding(final ConfigActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw with this description, naming the field and the
    // method that depend on it.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    // mEtWifiSsid is bound as a plain TextView, matching its field type in ConfigActivity.
    target.mEtWifiSsid = Utils.findRequiredViewAsType(source, R.id.et_wifi_ssid, "field 'mEtWifiSsid'", TextView.class);
    target.mEtWifiPsw = Utils.findRequiredViewAsType(source, R.id.et_wifi_psw, "field 'mEtWifiPsw'", EditText.class);
    target.mLeftText = Utils.findRequiredViewAsType(source, R.id.left_text, "field 'mLeftText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cbox_showPwd, "field 'mCboxShowPwd' and method 'onCheckedChanged'");
    target.mCboxShowPwd = Utils.castView(view, R.id.cbox_showPwd, "field 'mCboxShowPwd'", CheckBox.class);
    showPwdView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    target.mTv5gNotice = Utils.findRequiredViewAsType(source, R.id.tv_5g_notice, "field 'mTv5gNotice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_dev_next_step, "field 'mBtnNextStep' and method 'onClick'");
    target.mBtnNextStep = Utils.castView(view, R.id.btn_add_dev_next_step, "field 'mBtnNextStep'", Button.class);
    nextStepView = view;
    // Debouncing stops a fast double tap within one frame from calling connect twice.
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
    ConfigActivity target = this.target;
    // Calling unbind a second time throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mTextTitle = null;
    target.mEtWifiSsid = null;
    target.mEtWifiPsw = null;
    target.mLeftText = null;
    target.mCboxShowPwd = null;
    target.mTv5gNotice = null;
    target.mBtnNextStep = null;

    backImgView.setOnClickListener(null);
    backImgView = null;
    ((CompoundButton) showPwdView).setOnCheckedChangeListener(null);
    showPwdView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
  }
}
