/*
 * Copies every bound view from the inflated layout into the activity's fields and routes taps on
 * right_text and back_img to the activity's onClick. The two clickable views are kept so unbind
 * can detach their listeners. unbind nulls every field, and it may run once only.
 */
package com.zaldefen.ulifeplus.ui.setting.humiture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.views.widgets.CrystalRangeSeekbar;
import com.suke.widget.SwitchButton;

public class HumitureSettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null value marks the bindings as already released.
   */
  private HumitureSettingActivity target;

  /**
   * Kept only so unbind can remove the click listener attached below.
   */
  private View rightTextClick;

  private View backImgClick;

  @UiThread
  public HumitureSettingActivity_ViewBinding(HumitureSettingActivity target, View source) {
    this.target = target;

    View view;
    // right_text is both a field and a click target, so it is looked up once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.right_text, "field 'mRightText' and method 'onClick'");
    target.mRightText = Utils.castView(view, R.id.right_text, "field 'mRightText'", TextView.class);
    rightTextClick = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been processed, which stops a double tap from triggering two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each lookup throws IllegalStateException if the id is missing or the view has another type,
    // and the message names the field.
    target.tv_temp_min = Utils.findRequiredViewAsType(source, R.id.tv_temp_min, "field 'tv_temp_min'", TextView.class);
    target.tv_temp_max = Utils.findRequiredViewAsType(source, R.id.tv_temp_max, "field 'tv_temp_max'", TextView.class);
    target.rsb_temp = Utils.findRequiredViewAsType(source, R.id.rsb_temp, "field 'rsb_temp'", CrystalRangeSeekbar.class);
    target.tv_humidity_min = Utils.findRequiredViewAsType(source, R.id.tv_humidity_min, "field 'tv_humidity_min'", TextView.class);
    target.tv_humidity_max = Utils.findRequiredViewAsType(source, R.id.tv_humidity_max, "field 'tv_humidity_max'", TextView.class);
    target.rsb_humidity = Utils.findRequiredViewAsType(source, R.id.rsb_humidity, "field 'rsb_humidity'", CrystalRangeSeekbar.class);
    target.tv_wbgt_min = Utils.findRequiredViewAsType(source, R.id.tv_wbgt_min, "field 'tv_wbgt_min'", TextView.class);
    target.tv_wbgt_max = Utils.findRequiredViewAsType(source, R.id.tv_wbgt_max, "field 'tv_wbgt_max'", TextView.class);
    target.rsb_wbgt = Utils.findRequiredViewAsType(source, R.id.rsb_wbgt, "field 'rsb_wbgt'", CrystalRangeSeekbar.class);
    target.sb_switch_wbgt_max = Utils.findRequiredViewAsType(source, R.id.sb_switch_wbgt_max, "field 'sb_switch_wbgt_max'", SwitchButton.class);
    target.sb_switch_wbgt_min = Utils.findRequiredViewAsType(source, R.id.sb_switch_wbgt_min, "field 'sb_switch_wbgt_min'", SwitchButton.class);
    target.sb_switch_humidity_max = Utils.findRequiredViewAsType(source, R.id.sb_switch_humidity_max, "field 'sb_switch_humidity_max'", SwitchButton.class);
    target.sb_switch_humidity_min = Utils.findRequiredViewAsType(source, R.id.sb_switch_humidity_min, "field 'sb_switch_humidity_min'", SwitchButton.class);
    target.sb_switch_temp_min = Utils.findRequiredViewAsType(source, R.id.sb_switch_temp_min, "field 'sb_switch_temp_min'", SwitchButton.class);
    target.sb_switch_temp_max = Utils.findRequiredViewAsType(source, R.id.sb_switch_temp_max, "field 'sb_switch_temp_max'", SwitchButton.class);
    // back_img has no field and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    backImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    HumitureSettingActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRightText = null;
    target.tv_temp_min = null;
    target.tv_temp_max = null;
    target.rsb_temp = null;
    target.tv_humidity_min = null;
    target.tv_humidity_max = null;
    target.rsb_humidity = null;
    target.tv_wbgt_min = null;
    target.tv_wbgt_max = null;
    target.rsb_wbgt = null;
    target.sb_switch_wbgt_max = null;
    target.sb_switch_wbgt_min = null;
    target.sb_switch_humidity_max = null;
    target.sb_switch_humidity_min = null;
    target.sb_switch_temp_min = null;
    target.sb_switch_temp_max = null;

    // The listeners capture target, so detaching them stops the views from holding the released
    // activity.
    rightTextClick.setOnClickListener(null);
    rightTextClick = null;
    backImgClick.setOnClickListener(null);
    backImgClick = null;
  }
}
