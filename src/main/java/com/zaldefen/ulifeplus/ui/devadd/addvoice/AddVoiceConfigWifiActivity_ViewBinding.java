/*
 * Connects AddVoiceConfigWifiActivity's annotated fields and its next-step click handler to views
 * found under the given root view, and unbind undoes all of that wiring.
 */
package com.zaldefen.ulifeplus.ui.devadd.addvoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.jp.kkcustom.carecam.R;

public class AddVoiceConfigWifiActivity_ViewBinding implements Unbinder {
  private AddVoiceConfigWifiActivity target;

  /**
   * Kept only so unbind can detach the click listener from the button.
   */
  private View nextStepView;

  @UiThread
  public AddVoiceConfigWifiActivity_ViewBinding(final AddVoiceConfigWifiActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing under source or the view has another type, so the
    // layout must hold all seven views.
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
    target.mEtWifiSsid = Utils.findRequiredViewAsType(source, R.id.et_wifi_ssid, "field 'mEtWifiSsid'", EditText.class);
    target.mEtWifiPsw = Utils.findRequiredViewAsType(source, R.id.et_wifi_psw, "field 'mEtWifiPsw'", EditText.class);
    target.mCboxShowPwd = Utils.findRequiredViewAsType(source, R.id.cbox_showPwd, "field 'mCboxShowPwd'", CheckBox.class);
    target.mRgHz = Utils.findRequiredViewAsType(source, R.id.rg_hz, "field 'mRgHz'", RadioGroup.class);
    // The button is both a field and a click target, so the description used in error messages
    // names both.
    view = Utils.findRequiredView(source, R.id.btn_add_dev_next_step, "field 'mBtnAddDevNextStep' and method 'onClick'");
    target.mBtnAddDevNextStep = Utils.castView(view, R.id.btn_add_dev_next_step, "field 'mBtnAddDevNextStep'", Button.class);
    nextStepView = view;
    // The debouncing listener drops a second click that arrives right after the first, so a quick
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddVoiceConfigWifiActivity target = this.target;
    // unbind may run only once; target is cleared on the first call, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.mTvNotice = null;
    target.mEtWifiSsid = null;
    target.mEtWifiPsw = null;
    target.mCboxShowPwd = null;
    target.mRgHz = null;
    target.mBtnAddDevNextStep = null;

    // Removing the listener drops the button's reference to the activity through the listener.
    nextStepView.setOnClickListener(null);
    nextStepView = null;
  }
}
