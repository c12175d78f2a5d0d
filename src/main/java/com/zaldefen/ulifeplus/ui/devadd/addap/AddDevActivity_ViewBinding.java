/*
 * Connects AddDevActivity's annotated fields and click handler to its layout. The constructor
 * looks up each required view by id, stores it in the target's field and routes clicks on heard_tv
 * and voice_tv to onViewClicked. unbind clears those fields and listeners so the views no longer
 * reach the activity.
 */
package com.zaldefen.ulifeplus.ui.devadd.addap;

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

public class AddDevActivity_ViewBinding implements Unbinder {
  private AddDevActivity target;

  private View heardView;
  private View voiceView;

  @UiThread
  public AddDevActivity_ViewBinding(final AddDevActivity target, View source) {
    this.target = target;

    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);

    View view = Utils.findRequiredView(source, R.id.heard_tv, "field 'mHeardTv' and method 'onViewClicked'");
    target.mHeardTv = Utils.castView(view, R.id.heard_tv, "field 'mHeardTv'", Button.class);
    heardView = view;
    // DebouncingOnClickListener ignores further clicks on bound views until it re-enables on the
    // main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.voice_tv, "field 'mVoiceTv' and method 'onViewClicked'");
    target.mVoiceTv = Utils.castView(view, R.id.voice_tv, "field 'mVoiceTv'", TextView.class);
    voiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    target.mGifView = Utils.findRequiredViewAsType(source, R.id.gif_view, "field 'mGifView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDevActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.mHeardTv = null;
    target.mVoiceTv = null;
    target.mGifView = null;

    // Removing the listeners stops the views from holding the anonymous listeners that refer to
    // the activity.
    heardView.setOnClickListener(null);
    heardView = null;
    voiceView.setOnClickListener(null);
    voiceView = null;
  }
}
