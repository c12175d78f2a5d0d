/*
 * Binds CloudPackageActivity's annotated fields to views under source and forwards taps on ten of
 * those views to its onClick. For each clickable view the constructor finds the view and casts it
 * into the activity's field. It also keeps the view in a field here and attaches a
 * DebouncingOnClickListener. The count, the two layouts and the agreement text are bound without a
 * listener. unbind reverses this once: it nulls every activity field, then detaches and drops the
 * ten kept views.
 */
package com.zaldefen.ulifeplus.ui.cloud.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.jp.kkcustom.carecam.R;

/**
 * Holds the activity until unbind, plus one reference per clickable view so that its listener can
 * be removed later.
 */
public class CloudPackageActivity_ViewBinding implements Unbinder {
  private CloudPackageActivity target;

  /**
   * These ten view fields are used only by unbind, and each is set in the constructor just before
   * its listener is attached.
   */
  private View tvPackage1View;

  private View tvPackage2View;

  private View tvPackage3View;

  private View tvPackageType1View;

  private View tvPackageType2View;

  private View tvMinusView;

  private View tvAddView;

  private View btnPayView;

  private View btnFreeView;

  private View btnToPayView;

  /**
   * Runs on the UI thread. Every id here is required, so a missing view or one of another class
   * makes Utils throw, and the quoted text names the affected field and method in that error.
   */
  @UiThread
  public CloudPackageActivity_ViewBinding(final CloudPackageActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view, and it is copied into that view's own field
    // before being reassigned.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_package_1, "field 'mTvPackage1' and method 'onClick'");
    target.mTvPackage1 = Utils.castView(view, R.id.tv_package_1, "field 'mTvPackage1'", TextView.class);
    tvPackage1View = view;
    // Every listener calls the same target.onClick, which switches on the view id. The debouncing
    // drops taps that come before the main thread re-enables clicks, so a fast double tap on a pay
    // button acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_package_2, "field 'mTvPackage2' and method 'onClick'");
    target.mTvPackage2 = Utils.castView(view, R.id.tv_package_2, "field 'mTvPackage2'", TextView.class);
    tvPackage2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_package_3, "field 'mTvPackage3' and method 'onClick'");
    target.mTvPackage3 = Utils.castView(view, R.id.tv_package_3, "field 'mTvPackage3'", TextView.class);
    tvPackage3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_package_type1, "field 'mTvPackageType1' and method 'onClick'");
    target.mTvPackageType1 = Utils.castView(view, R.id.tv_package_type1, "field 'mTvPackageType1'", TextView.class);
    tvPackageType1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_package_type2, "field 'mTvPackageType2' and method 'onClick'");
    target.mTvPackageType2 = Utils.castView(view, R.id.tv_package_type2, "field 'mTvPackageType2'", TextView.class);
    tvPackageType2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_minus, "field 'mTvMinus' and method 'onClick'");
    target.mTvMinus = Utils.castView(view, R.id.tv_minus, "field 'mTvMinus'", TextView.class);
    tvMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mTvCount is display only, so it is bound by type without a kept reference or a listener.
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'mTvAdd' and method 'onClick'");
    target.mTvAdd = Utils.castView(view, R.id.tv_add, "field 'mTvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'mBtnPay' and method 'onClick'");
    target.mBtnPay = Utils.castView(view, R.id.btn_pay, "field 'mBtnPay'", Button.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Neither layout gets a listener here, and llPackage receives its rows later from
    // showPackageList.
    target.packageLin = Utils.findRequiredViewAsType(source, R.id.package_lin, "field 'packageLin'", LinearLayout.class);
    target.llPackage = Utils.findRequiredViewAsType(source, R.id.ll_package, "field 'llPackage'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_free, "field 'btnFree' and method 'onClick'");
    target.btnFree = Utils.castView(view, R.id.btn_free, "field 'btnFree'", Button.class);
    btnFreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_to_pay, "field 'btnToPay' and method 'onClick'");
    target.btnToPay = Utils.castView(view, R.id.btn_to_pay, "field 'btnToPay'", Button.class);
    btnToPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvAgreement's taps come from the spans set in initView, not from this binding.
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudPackageActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every activity field bound in the constructor is nulled here, including the four bound
    // without listeners.
    target.mTvPackage1 = null;
    target.mTvPackage2 = null;
    target.mTvPackage3 = null;
    target.mTvPackageType1 = null;
    target.mTvPackageType2 = null;
    target.mTvMinus = null;
    target.mTvCount = null;
    target.mTvAdd = null;
    target.mBtnPay = null;
    target.packageLin = null;
    target.llPackage = null;
    target.btnFree = null;
    target.btnToPay = null;
    target.tvAgreement = null;

    // Removing each listener drops the anonymous class that references the activity, and the kept
    // view is then released as well.
    tvPackage1View.setOnClickListener(null);
    tvPackage1View = null;
    tvPackage2View.setOnClickListener(null);
    tvPackage2View = null;
    tvPackage3View.setOnClickListener(null);
    tvPackage3View = null;
    tvPackageType1View.setOnClickListener(null);
    tvPackageType1View = null;
    tvPackageType2View.setOnClickListener(null);
    tvPackageType2View = null;
    tvMinusView.setOnClickListener(null);
    tvMinusView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    btnFreeView.setOnClickListener(null);
    btnFreeView = null;
    btnToPayView.setOnClickListener(null);
    btnToPayView = null;
  }
}
