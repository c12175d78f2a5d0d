/*
 * Connects MPSHistoryMsgActivity's annotated fields to the views in its layout and sends clicks on
 * the date label to onViewClicked; unbind reverses both. The constructor runs on the UI thread and
 * must get the view tree that holds every id listed.
 */
package com.zaldefen.ulifeplus.ui.message.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.jp.kkcustom.carecam.R;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class MPSHistoryMsgActivity_ViewBinding implements Unbinder {
  private MPSHistoryMsgActivity target;

  /**
   * Kept so unbind can detach the click listener after the activity's field has been cleared.
   */
  private View tvShowDatesView;

  @UiThread
  public MPSHistoryMsgActivity_ViewBinding(final MPSHistoryMsgActivity target, View source) {
    this.target = target;

    View view;
    target.backImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    // The date label is both a field and a click source, so it is looked up once and reused for
    // the cast and the listener.
    view = Utils.findRequiredView(source, R.id.tv_show_dates, "field 'tvShowDates' and method 'onViewClicked'");
    target.tvShowDates = Utils.castView(view, R.id.tv_show_dates, "field 'tvShowDates'", TextView.class);
    tvShowDatesView = view;
    // The debouncing listener drops taps that come in quick succession, so one burst of taps opens
    // the date dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.lrvHistoryMsg = Utils.findRequiredViewAsType(source, R.id.lrv_history_msg, "field 'lrvHistoryMsg'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MPSHistoryMsgActivity target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.textTitle = null;
    target.tvShowDates = null;
    target.lrvHistoryMsg = null;

    tvShowDatesView.setOnClickListener(null);
    tvShowDatesView = null;
  }
}
