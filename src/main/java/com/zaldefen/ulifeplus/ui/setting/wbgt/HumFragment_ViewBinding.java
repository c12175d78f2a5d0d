/*
 * Binds the humidity page to its layout. Each of the four range tabs is looked up, cast to
 * TextView, stored in the fragment and given a click listener that calls onClick, and the chart
 * view is looked up by type. unbind reverses all of it.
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

public class HumFragment_ViewBinding implements Unbinder {
  private HumFragment target;

  /**
   * Kept only so unbind can take the click listeners off the same views.
   */
  private View tv24hView;
  private View tv12hView;
  private View tv6hView;
  private View tv3hView;

  @UiThread
  public HumFragment_ViewBinding(HumFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not a
    // TextView; both name the field in the message.
    view = Utils.findRequiredView(source, R.id.tv_24h, "field 'mTv24h' and method 'onClick'");
    target.mTv24h = Utils.castView(view, R.id.tv_24h, "field 'mTv24h'", TextView.class);
    tv24hView = view;
    // DebouncingOnClickListener drops clicks that follow too quickly after the last one, so only
    // the first tap of a quick burst reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_12h, "field 'mTv12h' and method 'onClick'");
    target.mTv12h = Utils.castView(view, R.id.tv_12h, "field 'mTv12h'", TextView.class);
    tv12hView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_6h, "field 'mTv6h' and method 'onClick'");
    target.mTv6h = Utils.castView(view, R.id.tv_6h, "field 'mTv6h'", TextView.class);
    tv6hView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_3h, "field 'mTv3h' and method 'onClick'");
    target.mTv3h = Utils.castView(view, R.id.tv_3h, "field 'mTv3h'", TextView.class);
    tv3hView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mChartView = Utils.findRequiredViewAsType(source, R.id.chart_view, "field 'mChartView'", ChartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HumFragment target = this.target;
    // Unbinding twice throws rather than failing later on the already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null again, so they are not usable until a new
    // binding runs.
    target.mTv24h = null;
    target.mTv12h = null;
    target.mTv6h = null;
    target.mTv3h = null;
    target.mChartView = null;

    // Detaching the listeners drops the views' references to the binding and, through it, to the
    // fragment.
    tv24hView.setOnClickListener(null);
    tv24hView = null;
    tv12hView.setOnClickListener(null);
    tv12hView = null;
    tv6hView.setOnClickListener(null);
    tv6hView = null;
    tv3hView.setOnClickListener(null);
    tv3hView = null;
  }
}
