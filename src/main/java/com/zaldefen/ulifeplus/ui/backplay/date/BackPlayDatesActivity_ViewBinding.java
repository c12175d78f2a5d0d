/*
 * Fills the four view fields of BackPlayDatesActivity. Each required view is found under the
 * source view and cast to its type, and a missing or wrongly typed view fails with the quoted
 * field name. No click listeners are bound, so unbind only clears the fields. Target is set to
 * null first, so a second unbind throws.
 */
package com.zaldefen.ulifeplus.ui.backplay.date;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.jp.kkcustom.carecam.R;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class BackPlayDatesActivity_ViewBinding implements Unbinder {
  private BackPlayDatesActivity target;

  @UiThread
  public BackPlayDatesActivity_ViewBinding(BackPlayDatesActivity target, View source) {
    this.target = target;

    target.lrvView = Utils.findRequiredViewAsType(source, R.id.lrv_view, "field 'lrvView'", LRecyclerView.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BackPlayDatesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lrvView = null;
    target.backImg = null;
    target.textTitle = null;
    target.rightImg = null;
  }
}
