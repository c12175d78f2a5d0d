/*
 * Binds a DevInfoActivity layout Butter Knife-style. The constructor looks up each required view,
 * casts it to its field type and assigns it to the activity. Five of those views get click
 * listeners that all call the activity's single onClick. The same five are also kept in this
 * object's own fields, so unbind can detach their listeners after it has nulled the activity's
 * references. The constructor runs on the UI thread against an inflated layout. unbind may be
 * called once; a second call throws.
 */
package com.zaldefen.ulifeplus.ui.setting.devinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.views.SettingItemView;

public class DevInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value here is how unbind detects that the bindings were already
   * cleared.
   */
  private DevInfoActivity target;

  /**
   * These fields keep the clickable views themselves, because unbind nulls the activity's fields
   * before it removes the listeners.
   */
  private View backImgView;

  private View devNameView;

  private View shanView;

  private View formatSdView;

  private View streamPswSettingView;

  @UiThread
  public DevInfoActivity_ViewBinding(final DevInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message when the id is missing from source; a
    // missing required view fails here rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backImgView = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one call.
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
    // The device-name row routes to the same onClick as every other bound click; the activity
    // tells the views apart by id.
    view = Utils.findRequiredView(source, R.id.siv_dev_name, "field 'mSivDevName' and method 'onClick'");
    target.mSivDevName = Utils.castView(view, R.id.siv_dev_name, "field 'mSivDevName'", SettingItemView.class);
    devNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSivXtSoft = Utils.findRequiredViewAsType(source, R.id.siv_xt_soft, "field 'mSivXtSoft'", SettingItemView.class);
    target.mSivYySoft = Utils.findRequiredViewAsType(source, R.id.siv_yy_soft, "field 'mSivYySoft'", SettingItemView.class);
    target.mSivDevType = Utils.findRequiredViewAsType(source, R.id.siv_dev_type, "field 'mSivDevType'", SettingItemView.class);
    target.mSivDevId = Utils.findRequiredViewAsType(source, R.id.siv_dev_id, "field 'mSivDevId'", SettingItemView.class);
    view = Utils.findRequiredView(source, R.id.siv_shan, "field 'mSivShan' and method 'onClick'");
    target.mSivShan = Utils.castView(view, R.id.siv_shan, "field 'mSivShan'", SettingItemView.class);
    shanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSivUsedSpace = Utils.findRequiredViewAsType(source, R.id.siv_used_space, "field 'mSivUsedSpace'", SettingItemView.class);
    target.mSivUnUseedSpace = Utils.findRequiredViewAsType(source, R.id.siv_un_useed_space, "field 'mSivUnUseedSpace'", SettingItemView.class);
    view = Utils.findRequiredView(source, R.id.btn_format_sd, "field 'mBtnFormatSd' and method 'onClick'");
    target.mBtnFormatSd = Utils.castView(view, R.id.btn_format_sd, "field 'mBtnFormatSd'", Button.class);
    formatSdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvDevInfoTf = Utils.findRequiredViewAsType(source, R.id.tv_dev_info_tf, "field 'mTvDevInfoTf'", TextView.class);
    target.mSivWifiName = Utils.findRequiredViewAsType(source, R.id.siv_wifi_name, "field 'mSivWifiName'", SettingItemView.class);
    // The stream-password row is bound like the others, but whether it is shown is decided later
    // by setDevId.
    view = Utils.findRequiredView(source, R.id.siv_stream_psw_setting, "field 'mSivStreamPswSetting' and method 'onClick'");
    target.mSivStreamPswSetting = Utils.castView(view, R.id.siv_stream_psw_setting, "field 'mSivStreamPswSetting'", SettingItemView.class);
    streamPswSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvStreamPswSetting = Utils.findRequiredViewAsType(source, R.id.tv_stream_psw_setting, "field 'mTvStreamPswSetting'", TextView.class);
    // This is the last required view; if any earlier lookup fails, the constructor throws before
    // reaching here.
    target.mLlCameraInfo = Utils.findRequiredViewAsType(source, R.id.ll_camera_info, "field 'mLlCameraInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DevInfoActivity target = this.target;
    // This makes unbind one-shot: a second call throws instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, so the activity cannot be reached through this binder
    // even if a later step throws.
    this.target = null;

    target.mBackImg = null;
    target.mTextTitle = null;
    target.mRightImg = null;
    target.mSivDevName = null;
    target.mSivXtSoft = null;
    target.mSivYySoft = null;
    target.mSivDevType = null;
    target.mSivDevId = null;
    target.mSivShan = null;
    target.mSivUsedSpace = null;
    target.mSivUnUseedSpace = null;
    target.mBtnFormatSd = null;
    target.mTvDevInfoTf = null;
    target.mSivWifiName = null;
    target.mSivStreamPswSetting = null;
    target.mTvStreamPswSetting = null;
    target.mLlCameraInfo = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // the activity.
    backImgView.setOnClickListener(null);
    backImgView = null;
    devNameView.setOnClickListener(null);
    devNameView = null;
    shanView.setOnClickListener(null);
    shanView = null;
    formatSdView.setOnClickListener(null);
    formatSdView = null;
    streamPswSettingView.setOnClickListener(null);
    streamPswSettingView = null;
  }
}
