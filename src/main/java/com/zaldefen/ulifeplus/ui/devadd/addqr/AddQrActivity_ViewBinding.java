/*
 * Looks up the QR screen's back arrow, title, right icon, QR image and two buttons in the given
 * root view and stores them in the activity's fields. Clicks on the back arrow and on both buttons
 * go to the activity's single onClick, which switches on the view id. unbind clears all six
 * fields, detaches the three listeners and throws if it runs a second time.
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

public class AddQrActivity_ViewBinding implements Unbinder {
  private AddQrActivity target;

  /**
   * The three view fields here are held only so unbind can remove the listeners it set.
   */
  private View backImgView;

  private View btnCanListenView;

  private View btnNoNoiseView;

  @UiThread
  public AddQrActivity_ViewBinding(final AddQrActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent from the layout, and castView throws when the view
    // is not of the given class. The quoted text names the field in that error.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backImgView = view;
    // The debouncing listener drops a click that follows another before clicks are re-enabled on
    // the main thread, so a fast double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
    target.mIvQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'mIvQrcode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_can_listen, "field 'mBtnCanListen' and method 'onClick'");
    target.mBtnCanListen = Utils.castView(view, R.id.btn_can_listen, "field 'mBtnCanListen'", Button.class);
    btnCanListenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_no_noise, "field 'mBtnNoNoise' and method 'onClick'");
    target.mBtnNoNoise = Utils.castView(view, R.id.btn_no_noise, "field 'mBtnNoNoise'", Button.class);
    btnNoNoiseView = view;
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
    AddQrActivity target = this.target;
    // target is nulled just below, so this check makes a repeated unbind fail instead of touching
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mTextTitle = null;
    target.mRightImg = null;
    target.mIvQrcode = null;
    target.mBtnCanListen = null;
    target.mBtnNoNoise = null;

    backImgView.setOnClickListener(null);
    backImgView = null;
    btnCanListenView.setOnClickListener(null);
    btnCanListenView = null;
    btnNoNoiseView.setOnClickListener(null);
    btnNoNoiseView = null;
  }
}
