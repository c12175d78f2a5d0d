/*
 * Connects the playback filter screen to its inflated layout. The constructor finds six required
 * text views and stores them in the activity's fields. It gives each one a debounced listener that
 * passes the clicked view to the activity's onViewClicked, where the view's id picks the action.
 * The binding keeps each of these views in its own field, so that unbind can clear the activity's
 * fields and then detach each listener.
 */
package com.zaldefen.ulifeplus.ui.nvr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.jp.kkcustom.carecam.R;

public class PlayBackActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as cleared.
   */
  private PlayBackActivity target;

  /**
   * Held so unbind can remove the listener after the activity's mDayTv field has been nulled.
   */
  private View dayTvView;

  private View fromTvView;

  private View toTvView;

  private View allTvView;

  private View channelTvView;

  private View searchTvView;

  @UiThread
  public PlayBackActivity_ViewBinding(final PlayBackActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.day_Tv, "field 'mDayTv' and method 'onViewClicked'");
    target.mDayTv = Utils.castView(view, R.id.day_Tv, "field 'mDayTv'", TextView.class);
    dayTvView = view;
    // Each listener passes the clicked view, whose id selects the picker or the search in
    // onViewClicked; the debouncing base filters rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.from_tv, "field 'mFromTv' and method 'onViewClicked'");
    target.mFromTv = Utils.castView(view, R.id.from_tv, "field 'mFromTv'", TextView.class);
    fromTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_tv, "field 'mToTv' and method 'onViewClicked'");
    target.mToTv = Utils.castView(view, R.id.to_tv, "field 'mToTv'", TextView.class);
    toTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_tv, "field 'mAllTv' and method 'onViewClicked'");
    target.mAllTv = Utils.castView(view, R.id.all_tv, "field 'mAllTv'", TextView.class);
    allTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.channel_tv, "field 'mChannelTv' and method 'onViewClicked'");
    target.mChannelTv = Utils.castView(view, R.id.channel_tv, "field 'mChannelTv'", TextView.class);
    channelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_tv, "field 'mSearchTv' and method 'onViewClicked'");
    target.mSearchTv = Utils.castView(view, R.id.search_tv, "field 'mSearchTv'", TextView.class);
    searchTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayBackActivity target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the inflated views.
    target.mDayTv = null;
    target.mFromTv = null;
    target.mToTv = null;
    target.mAllTv = null;
    target.mChannelTv = null;
    target.mSearchTv = null;

    // Removing each listener stops the view from keeping the activity reachable through its
    // anonymous listener.
    dayTvView.setOnClickListener(null);
    dayTvView = null;
    fromTvView.setOnClickListener(null);
    fromTvView = null;
    toTvView.setOnClickListener(null);
    toTvView = null;
    allTvView.setOnClickListener(null);
    allTvView = null;
    channelTvView.setOnClickListener(null);
    channelTvView = null;
    searchTvView.setOnClickListener(null);
    searchTvView = null;
  }
}
