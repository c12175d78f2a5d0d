/*
 * Butter Knife binding for the PIR screen. The constructor finds each required view by id in the
 * source view, casts it, and assigns it into the activity's fields. The right text's clicks go to
 * the activity's onClick through a debouncing listener. unbind nulls those fields and detaches
 * that listener, and throws if called a second time.
 */
package com.zaldefen.ulifeplus.ui.setting.pir;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.views.Door3MotionLevelView;
import com.zaldefen.ulifeplus.views.SettingItemView;

public class SettingPirActivity_ViewBinding implements Unbinder {
  private SettingPirActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View rightTextView;

  @UiThread
  public SettingPirActivity_ViewBinding(final SettingPirActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife throws if this id is missing from the layout; the string names the field for
    // the error.
    view = Utils.findRequiredView(source, R.id.right_text, "field 'mRightText' and method 'onClick'");
    target.mRightText = Utils.castView(view, R.id.right_text, "field 'mRightText'", TextView.class);
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.mlv_move3 = Utils.findRequiredViewAsType(source, R.id.mlv_move3, "field 'mlv_move3'", Door3MotionLevelView.class);
    target.sb_pir_set = Utils.findRequiredViewAsType(source, R.id.sb_pir_set, "field 'sb_pir_set'", SeekBar.class);
    target.siv_pir = Utils.findRequiredViewAsType(source, R.id.siv_pir, "field 'siv_pir'", SettingItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingPirActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRightText = null;
    target.mlv_move3 = null;
    target.sb_pir_set = null;
    target.siv_pir = null;

    rightTextView.setOnClickListener(null);
    rightTextView = null;
  }
}
