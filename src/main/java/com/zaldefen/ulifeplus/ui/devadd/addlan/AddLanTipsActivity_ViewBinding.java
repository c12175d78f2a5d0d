/*
 * Looks up the tips screen's back arrow, title, right icon and next button in the given root view
 * and stores them in the activity's fields. Clicks on the back arrow and the next button go to the
 * activity's onClick. unbind reverses this: it clears those fields and removes both click
 * listeners so the views stop referring to the activity.
 */
package com.zaldefen.ulifeplus.ui.devadd.addlan;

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

public class AddLanTipsActivity_ViewBinding implements Unbinder {
  private AddLanTipsActivity target;

  /**
   * Kept only so unbind can detach the listener set on this view; btnNextView serves the same
   * purpose.
   */
  private View backImgView;

  private View btnNextView;

  @UiThread
  public AddLanTipsActivity_ViewBinding(final AddLanTipsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the quoted text names the
    // field and method in that error.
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
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onClick'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    btnNextView = view;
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
    AddLanTipsActivity target = this.target;
    // The first call nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mTextTitle = null;
    target.mRightImg = null;
    target.mBtnNext = null;

    backImgView.setOnClickListener(null);
    backImgView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
