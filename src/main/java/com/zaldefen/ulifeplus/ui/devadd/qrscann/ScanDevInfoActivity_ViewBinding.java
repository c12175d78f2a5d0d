/*
 * Wires the ScanDevInfoActivity layout into the activity's fields and sends clicks on the scan
 * button, the name field and the next-step button to target.onClick. The constructor looks up each
 * required view by id and casts it to the field's type. It also keeps the three clickable views so
 * unbind can remove their listeners later. unbind nulls every field and listener and works only
 * once, because a second call finds target already null and throws IllegalStateException.
 */
package com.zaldefen.ulifeplus.ui.devadd.qrscann;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.jp.kkcustom.carecam.R;

public class ScanDevInfoActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and the null then marks the bindings as cleared.
   */
  private ScanDevInfoActivity target;

  private View ibtnQrScanView;

  private View etDeviceNameView;

  private View nextStepView;

  @UiThread
  public ScanDevInfoActivity_ViewBinding(final ScanDevInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mBackImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'mBackImg'", ImageView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
    target.mEtDeviceId = Utils.findRequiredViewAsType(source, R.id.et_device_id, "field 'mEtDeviceId'", TextView.class);
    // The view is fetched first and cast afterwards because the same View object also needs the
    // click listener and has to be kept for unbind.
    view = Utils.findRequiredView(source, R.id.ibtn_qr_scan, "field 'mIbtnQrScan' and method 'onClick'");
    target.mIbtnQrScan = Utils.castView(view, R.id.ibtn_qr_scan, "field 'mIbtnQrScan'", ImageButton.class);
    ibtnQrScanView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_device_name, "field 'mEtDeviceName' and method 'onClick'");
    target.mEtDeviceName = Utils.castView(view, R.id.et_device_name, "field 'mEtDeviceName'", EditText.class);
    etDeviceNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_dev_next_step, "field 'mBtnAddDevNextStep' and method 'onClick'");
    target.mBtnAddDevNextStep = Utils.castView(view, R.id.btn_add_dev_next_step, "field 'mBtnAddDevNextStep'", Button.class);
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanDevInfoActivity target = this.target;
    // This guard stops a double unbind from reaching the listener cleanup below with views that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mTextTitle = null;
    target.mRightImg = null;
    target.mEtDeviceId = null;
    target.mIbtnQrScan = null;
    target.mEtDeviceName = null;
    target.mBtnAddDevNextStep = null;

    // Removing the listeners means the views no longer hold a reference to the activity through
    // the anonymous listener classes.
    ibtnQrScanView.setOnClickListener(null);
    ibtnQrScanView = null;
    etDeviceNameView.setOnClickListener(null);
    etDeviceNameView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
  }
}
