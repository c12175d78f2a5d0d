/*
 * Looks up the LAN scan screen's back arrow, title, right icon, scan button and scan text in the
 * given root view and stores them in the activity's fields. Clicks on the back arrow, the button
 * and the text all go to the activity's onClick. unbind clears all five fields, detaches the three
 * listeners and throws if it runs twice.
 */
package com.zaldefen.ulifeplus.ui.devadd.addqr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.jp.kkcustom.carecam.R;

public class AddQrScanActivity_ViewBinding implements Unbinder {
  private AddQrScanActivity target;

  /**
   * Held only so unbind can remove the listener it set; btnLanScanView and tvLanScanView serve the
   * same purpose.
   */
  private View backImgView;

  private View btnLanScanView;

  private View tvLanScanView;

  @UiThread
  public AddQrScanActivity_ViewBinding(final AddQrScanActivity target, View source) {
    this.target = target;

    View view;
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
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_lan_scan, "field 'mBtnLanScan' and method 'onClick'");
    target.mBtnLanScan = Utils.castView(view, R.id.btn_lan_scan, "field 'mBtnLanScan'", Button.class);
    btnLanScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text view is clickable too. In the activity a tap on it opens the failure dialog
    // directly, without running a scan.
    view = Utils.findRequiredView(source, R.id.tv_lan_scan, "field 'mTvLanScan' and method 'onClick'");
    target.mTvLanScan = Utils.castView(view, R.id.tv_lan_scan, "field 'mTvLanScan'", TextView.class);
    tvLanScanView = view;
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
    AddQrScanActivity target = this.target;
    // target is nulled below, so this check makes a second unbind fail instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mTextTitle = null;
    target.mRightImg = null;
    target.mBtnLanScan = null;
    target.mTvLanScan = null;

    backImgView.setOnClickListener(null);
    backImgView = null;
    btnLanScanView.setOnClickListener(null);
    btnLanScanView = null;
    tvLanScanView.setOnClickListener(null);
    tvLanScanView = null;
  }
}
