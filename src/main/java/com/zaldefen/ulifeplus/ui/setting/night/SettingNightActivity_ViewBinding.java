/*
 * Butter Knife binding for the night-vision screen. The constructor finds each required view by id
 * in the source view, casts it, and assigns it into the activity's fields. It wires the back arrow
 * and right text to the activity's onClick through debouncing click listeners. Those two views are
 * kept so unbind can detach their listeners. unbind clears every field, can run only once, and
 * throws on a second call.
 */
package com.zaldefen.ulifeplus.ui.setting.night;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.views.SettingItemView;

public class SettingNightActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private SettingNightActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View backImgView;

  private View rightTextView;

  @UiThread
  public SettingNightActivity_ViewBinding(final SettingNightActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife throws if the id is missing from the layout. The description string names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backImgView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
    target.mSivNightSwitch = Utils.findRequiredViewAsType(source, R.id.siv_night_switch, "field 'mSivNightSwitch'", SettingItemView.class);
    target.mSivNightSwitchOff = Utils.findRequiredViewAsType(source, R.id.siv_night_switch_off, "field 'mSivNightSwitchOff'", SettingItemView.class);
    target.mSivNightAuto = Utils.findRequiredViewAsType(source, R.id.siv_night_auto, "field 'mSivNightAuto'", SettingItemView.class);
    // The right text is looked up the same way as the back arrow, because it also carries a click
    // handler.
    view = Utils.findRequiredView(source, R.id.right_text, "field 'mRightText' and method 'onClick'");
    target.mRightText = Utils.castView(view, R.id.right_text, "field 'mRightText'", TextView.class);
    rightTextView = view;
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
    SettingNightActivity target = this.target;
    // Guards against a second unbind, after which target and the kept views are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mTextTitle = null;
    target.mRightImg = null;
    target.mSivNightSwitch = null;
    target.mSivNightSwitchOff = null;
    target.mSivNightAuto = null;
    target.mRightText = null;

    backImgView.setOnClickListener(null);
    backImgView = null;
    rightTextView.setOnClickListener(null);
    rightTextView = null;
  }
}
