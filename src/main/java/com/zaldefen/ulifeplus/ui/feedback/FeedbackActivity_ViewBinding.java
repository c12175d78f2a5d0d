/*
 * Binds FeedbackActivity to its layout. The constructor finds the back image and the title view in
 * the source view, stores them in the activity's fields, and routes back-image taps to
 * onViewClicked. unbind undoes all of this and may be called only once.
 */
package com.zaldefen.ulifeplus.ui.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.jp.kkcustom.carecam.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View backImgView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backImgView = view;
    // Butter Knife's debouncing listener drops rapid repeat taps, so a burst of taps causes a
    // single back navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else is cleared makes a second unbind hit the exception
    // above.
    this.target = null;

    target.mBackImg = null;
    target.mTextTitle = null;

    // Detaching the listener removes the view's path back to the activity through the anonymous
    // class.
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
