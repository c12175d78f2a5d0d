/*
 * Binds the activity's views by id and routes clicks on the back image, SSID button and next
 * button to its onClick. The constructor must run after the layout is inflated, since each lookup
 * is required and fails on a missing view or a view of the wrong type. unbind clears every bound
 * field and click listener and may run only once.
 */
package com.zaldefen.ulifeplus.ui.devadd.configwifi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.jp.kkcustom.carecam.R;

public class ConfigWifiActivity_ViewBinding implements Unbinder {
  private ConfigWifiActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners after the target's
   * fields are nulled.
   */
  private View viewBackImg;

  private View viewIbtnWifiSsid;

  private View viewBtnAddDevNextStep;

  @UiThread
  public ConfigWifiActivity_ViewBinding(final ConfigWifiActivity target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the exception message when the view is missing or of
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    viewBackImg = view;
    // DebouncingOnClickListener drops rapid repeated clicks before doClick forwards the view to
    // the activity's switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
    target.mEtWifiSsid = Utils.findRequiredViewAsType(source, R.id.et_wifi_ssid, "field 'mEtWifiSsid'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibtn_wifi_ssid, "field 'mIbtnWifiSsid' and method 'onClick'");
    target.mIbtnWifiSsid = Utils.castView(view, R.id.ibtn_wifi_ssid, "field 'mIbtnWifiSsid'", ImageButton.class);
    viewIbtnWifiSsid = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtWifiPsw = Utils.findRequiredViewAsType(source, R.id.et_wifi_psw, "field 'mEtWifiPsw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_add_dev_next_step, "field 'mBtnAddDevNextStep' and method 'onClick'");
    target.mBtnAddDevNextStep = Utils.castView(view, R.id.btn_add_dev_next_step, "field 'mBtnAddDevNextStep'", Button.class);
    viewBtnAddDevNextStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvWifiNotice = Utils.findRequiredViewAsType(source, R.id.tv_wifi_notice, "field 'mTvWifiNotice'", TextView.class);
    target.mCboxShowPwd = Utils.findRequiredViewAsType(source, R.id.cbox_showPwd, "field 'mCboxShowPwd'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfigWifiActivity target = this.target;
    // A second call throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mTextTitle = null;
    target.mRightImg = null;
    target.mEtWifiSsid = null;
    target.mIbtnWifiSsid = null;
    target.mEtWifiPsw = null;
    target.mBtnAddDevNextStep = null;
    target.mTvWifiNotice = null;
    target.mCboxShowPwd = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // it reachable.
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
    viewIbtnWifiSsid.setOnClickListener(null);
    viewIbtnWifiSsid = null;
    viewBtnAddDevNextStep.setOnClickListener(null);
    viewBtnAddDevNextStep = null;
  }
}
