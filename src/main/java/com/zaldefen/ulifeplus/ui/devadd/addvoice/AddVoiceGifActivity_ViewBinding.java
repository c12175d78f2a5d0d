/*
 * Connects AddVoiceGifActivity's annotated fields and its shared click handler to views found
 * under the given root view, and unbind undoes the wiring.
 */
package com.zaldefen.ulifeplus.ui.devadd.addvoice;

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

public class AddVoiceGifActivity_ViewBinding implements Unbinder {
  private AddVoiceGifActivity target;

  /**
   * Both button references exist only so unbind can detach their listeners, since the activity has
   * no fields for these buttons.
   */
  private View btnANext;

  private View btnBNext;

  @UiThread
  public AddVoiceGifActivity_ViewBinding(final AddVoiceGifActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, so the layout must hold
    // both guide layouts even though initViews reveals at most one.
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mIvAConfig = Utils.findRequiredViewAsType(source, R.id.iv_a_config, "field 'mIvAConfig'", ImageView.class);
    target.mIvBConfig = Utils.findRequiredViewAsType(source, R.id.iv_b_config, "field 'mIvBConfig'", ImageView.class);
    target.mLayoutStart = Utils.findRequiredViewAsType(source, R.id.layout_start, "field 'mLayoutStart'", RelativeLayout.class);
    target.mLayoutNoCam = Utils.findRequiredViewAsType(source, R.id.layout_no_cam, "field 'mLayoutNoCam'", RelativeLayout.class);
    target.mTvAConfig = Utils.findRequiredViewAsType(source, R.id.tv_a_config, "field 'mTvAConfig'", TextView.class);
    target.mTvBConfigA = Utils.findRequiredViewAsType(source, R.id.tv_b_config_a, "field 'mTvBConfigA'", TextView.class);
    target.mTvBConfigB = Utils.findRequiredViewAsType(source, R.id.tv_b_config_b, "field 'mTvBConfigB'", TextView.class);
    target.mTvBConfigC = Utils.findRequiredViewAsType(source, R.id.tv_b_config_c, "field 'mTvBConfigC'", TextView.class);
    // The description names only the method, because this button has no field.
    view = Utils.findRequiredView(source, R.id.btn_a_next, "method 'onClick'");
    btnANext = view;
    // Both listeners pass the clicked view so onClick can switch on its id, and the debouncing
    // base drops a second quick click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_b_next, "method 'onClick'");
    btnBNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddVoiceGifActivity target = this.target;
    // unbind may run once; target is nulled on the first call, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.mIvAConfig = null;
    target.mIvBConfig = null;
    target.mLayoutStart = null;
    target.mLayoutNoCam = null;
    target.mTvAConfig = null;
    target.mTvBConfigA = null;
    target.mTvBConfigB = null;
    target.mTvBConfigC = null;

    // Clearing both listeners removes the buttons' references to the activity.
    btnANext.setOnClickListener(null);
    btnANext = null;
    btnBNext.setOnClickListener(null);
    btnBNext = null;
  }
}
