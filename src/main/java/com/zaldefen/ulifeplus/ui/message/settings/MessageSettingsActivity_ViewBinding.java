/*
 * Binds MessageSettingsActivity's back button, title, list and divider from the root view, and
 * routes back-button clicks to onViewClicked. unbind clears those fields and detaches the
 * listener, and it may be called only once.
 */
package com.zaldefen.ulifeplus.ui.message.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.jp.kkcustom.carecam.R;

public class MessageSettingsActivity_ViewBinding implements Unbinder {
  private MessageSettingsActivity target;

  private View backImgView;

  @UiThread
  public MessageSettingsActivity_ViewBinding(MessageSettingsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no View, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // divider is declared as a plain View, so it needs no typed cast.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {

    MessageSettingsActivity target = this.target;
    // target is nulled just after this check, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mTextTitle = null;
    target.mRecyclerView = null;
    target.divider = null;

    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
