/*
 * Connects AddWaySelectActivity's annotated fields and click handler to the views of a layout. The
 * constructor finds each required view by id in source, casts it, stores it in the activity, and
 * gives the back button and the four add buttons listeners that call target.onClick. The raw
 * clickable views are kept in this object so unbind can detach their listeners after clearing
 * every field, and unbind may run only once.
 */
package com.zaldefen.ulifeplus.ui.devadd.way;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.jp.kkcustom.carecam.R;

public class AddWaySelectActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which uses it to tell a first call from a
   * repeat.
   */
  private AddWaySelectActivity target;

  /**
   * This field and the four below hold the clickable views themselves, needed only to remove their
   * listeners in unbind.
   */
  private View backImgView;

  private View qrScanView;

  private View lanView;

  private View shareView;

  private View wifiSmartView;

  @UiThread
  public AddWaySelectActivity_ViewBinding(AddWaySelectActivity target, View source) {
    this.target = target;

    View view;
    // The back image is both a field and a click source, so it is found as a plain view first and
    // then cast.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backImgView = view;
    // Each debouncing listener drops rapid repeat clicks before they reach onClick, so one tap
    // cannot open two add screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The title and toolbar are only fields and get no listener.
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    // This and the three button blocks below follow the back image pattern: find, cast into the
    // field, keep the view, attach the listener.
    view = Utils.findRequiredView(source, R.id.btn_add_dev_qr_scan, "field 'mBtnAddDevQrScan' and method 'onClick'");
    target.mBtnAddDevQrScan = Utils.castView(view, R.id.btn_add_dev_qr_scan, "field 'mBtnAddDevQrScan'", Button.class);
    qrScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_dev_wifi_smart, "field 'mBtnAddDevWifiSmart' and method 'onClick'");
    target.mBtnAddDevWifiSmart = Utils.castView(view, R.id.btn_add_dev_wifi_smart, "field 'mBtnAddDevWifiSmart'", Button.class);
    wifiSmartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_dev_lan, "field 'mBtnAddDevLan' and method 'onClick'");
    target.mBtnAddDevLan = Utils.castView(view, R.id.btn_add_dev_lan, "field 'mBtnAddDevLan'", Button.class);
    lanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_dev_share, "field 'mBtnAddDevShare' and method 'onClick'");
    target.mBtnAddDevShare = Utils.castView(view, R.id.btn_add_dev_share, "field 'mBtnAddDevShare'", Button.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The right image and the four layout containers are lookups only; a missing id or wrong type
    // throws here.
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
    target.llAddByQr = Utils.findRequiredViewAsType(source, R.id.ll_add_by_qr, "field 'llAddByQr'", LinearLayout.class);
    target.llAddByWifi = Utils.findRequiredViewAsType(source, R.id.ll_add_by_wifi, "field 'llAddByWifi'", LinearLayout.class);
    target.llAddByLan = Utils.findRequiredViewAsType(source, R.id.ll_add_by_lan, "field 'llAddByLan'", LinearLayout.class);
    target.llAddByShare = Utils.findRequiredViewAsType(source, R.id.ll_add_by_share, "field 'llAddByShare'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddWaySelectActivity target = this.target;
    // A second unbind throws instead of clearing an already cleared activity.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The binding drops its own reference to the activity before clearing that activity's fields.
    this.target = null;

    target.mBackImg = null;
    target.mTextTitle = null;
    target.mToolBar = null;
    target.mBtnAddDevQrScan = null;
    target.mBtnAddDevWifiSmart = null;
    target.mBtnAddDevLan = null;
    target.mBtnAddDevShare = null;
    target.mRightImg = null;
    target.llAddByQr = null;
    target.llAddByWifi = null;
    target.llAddByLan = null;
    target.llAddByShare = null;

    // Removing each listener drops its anonymous class's reference to the activity; the kept views
    // are then released.
    backImgView.setOnClickListener(null);
    backImgView = null;
    qrScanView.setOnClickListener(null);
    qrScanView = null;
    wifiSmartView.setOnClickListener(null);
    wifiSmartView = null;
    lanView.setOnClickListener(null);
    lanView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
