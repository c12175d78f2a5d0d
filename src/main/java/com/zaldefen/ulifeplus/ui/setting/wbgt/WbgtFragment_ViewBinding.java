/*
 * Connects WbgtFragment's fields and click handler to its layout. The constructor finds the four
 * range TextViews and the chart by id in source, stores them on the fragment and gives each
 * TextView a debouncing listener that forwards to target.onClick. It keeps its own references to
 * the clickable views so that unbind can detach their listeners after clearing the fragment's
 * fields. unbind can run only once.
 */
package com.zaldefen.ulifeplus.ui.setting.wbgt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.views.ChartView;

public class WbgtFragment_ViewBinding implements Unbinder {
  private WbgtFragment target;

  private View view24h;

  private View view12h;

  private View view6h;

  private View view3h;

  @UiThread
  public WbgtFragment_ViewBinding(final WbgtFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that message.
    view = Utils.findRequiredView(source, R.id.tv_24h, "field 'mTv24h' and method 'onClick'");
    target.mTv24h = Utils.castView(view, R.id.tv_24h, "field 'mTv24h'", TextView.class);
    view24h = view;
    // The debouncing listener drops extra clicks that arrive before it re-enables itself after a
    // click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_12h, "field 'mTv12h' and method 'onClick'");
    target.mTv12h = Utils.castView(view, R.id.tv_12h, "field 'mTv12h'", TextView.class);
    view12h = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_6h, "field 'mTv6h' and method 'onClick'");
    target.mTv6h = Utils.castView(view, R.id.tv_6h, "field 'mTv6h'", TextView.class);
    view6h = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_3h, "field 'mTv3h' and method 'onClick'");
    target.mTv3h = Utils.castView(view, R.id.tv_3h, "field 'mTv3h'", TextView.class);
    view3h = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The chart gets no listener, so no view reference is kept for it.
    target.mChartView = Utils.findRequiredViewAsType(source, R.id.chart_view, "field 'mChartView'", ChartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WbgtFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv24h = null;
    target.mTv12h = null;
    target.mTv6h = null;
    target.mTv3h = null;
    target.mChartView = null;

    // Listeners are removed through the kept references, since the fragment's fields are already
    // null.
    view24h.setOnClickListener(null);
    view24h = null;
    view12h.setOnClickListener(null);
    view12h = null;
    view6h.setOnClickListener(null);
    view6h = null;
    view3h.setOnClickListener(null);
    view3h = null;
  }
}
