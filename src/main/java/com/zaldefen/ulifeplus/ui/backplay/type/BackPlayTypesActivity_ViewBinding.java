/*
 * Connects BackPlayTypesActivity's fields to views in its layout and routes row taps to its
 * onClick. The constructor finds each required view under source, casts it and stores it in the
 * activity's field. The photo and video rows also get a DebouncingOnClickListener that forwards to
 * target.onClick, and they are kept here so that unbind can detach them. unbind nulls the
 * activity's fields and removes the listeners, and it may run once per binding.
 */
package com.zaldefen.ulifeplus.ui.backplay.type;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.jp.kkcustom.carecam.R;

public class BackPlayTypesActivity_ViewBinding implements Unbinder {
  private BackPlayTypesActivity target;

  private View photoRlView;

  private View videoRlView;

  /**
   * Runs on the UI thread. A missing id, or a view of the wrong class, makes Utils throw with the
   * quoted field description.
   */
  @UiThread
  public BackPlayTypesActivity_ViewBinding(final BackPlayTypesActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.photo_rl, "field 'photoRl' and method 'onClick'");
    target.photoRl = Utils.castView(view, R.id.photo_rl, "field 'photoRl'", RelativeLayout.class);
    photoRlView = view;
    // The debouncing listener drops taps that arrive before the main thread has re-enabled clicks,
    // so a quick double tap opens one list.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_rl, "field 'videoRl' and method 'onClick'");
    target.videoRl = Utils.castView(view, R.id.video_rl, "field 'videoRl'", RelativeLayout.class);
    videoRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BackPlayTypesActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoRl = null;
    target.videoRl = null;
    target.textTitle = null;
    target.rightImg = null;
    target.rightText = null;

    // Clearing the listeners stops these views from holding the anonymous listeners, which
    // reference the activity.
    photoRlView.setOnClickListener(null);
    photoRlView = null;
    videoRlView.setOnClickListener(null);
    videoRlView = null;
  }
}
