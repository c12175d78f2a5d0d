/*
 * Connects the activity's layout views to its fields by id, and sends clicks on the back image and
 * the save text to the activity's onClick. The constructor needs a source view that contains every
 * listed id. Utils throws if a required view is missing or has the wrong type, and the description
 * strings name the field in that error. unbind undoes all of this and may run only once.
 */
package com.zaldefen.ulifeplus.ui.setting.sound;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.views.MotionLevelView;
import com.zaldefen.ulifeplus.views.SettingItemView;

public class SettingSoundMotionActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings were already cleared.
   */
  private SettingSoundMotionActivity target;

  /**
   * The back and save views are kept so unbind can detach their click listeners.
   */
  private View backView;

  private View rightTextView;

  @UiThread
  public SettingSoundMotionActivity_ViewBinding(SettingSoundMotionActivity target, View source) {
    this.target = target;

    View backImgView;
    // The description names both the field and the click method, because this one view serves
    // both.
    backImgView = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(backImgView, R.id.back_img, "field 'mBackImg'", ImageView.class);
    this.backView = backImgView;
    // The debouncing listener drops a repeat click that comes before the first one has been
    // handled, so a double tap does not save twice.
    backImgView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    target.mTextTitle =Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mSivSoundSwitch = Utils.findRequiredViewAsType(source, R.id.siv_sound_switch, "field 'mSivSoundSwitch'", SettingItemView.class);
    target.mMlvSound = Utils.findRequiredViewAsType(source, R.id.mlv_sound, "field 'mMlvSound'", MotionLevelView.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);

    View rightText;
    rightText = Utils.findRequiredView(source, R.id.right_text, "field 'mRightText' and method 'onClick'");
    target.mRightText = Utils.castView(rightText, R.id.right_text, "field 'mRightText'",TextView.class);
    this.rightTextView = rightText;
    // The save text gets the same debounced routing, so onClick tells the two views apart by id.
    rightText.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingSoundMotionActivity target = this.target;
    if(target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      // Clearing target first makes a second unbind call hit the exception above.
      this.target = null;
      target.mBackImg = null;
      target.mTextTitle = null;
      target.mSivSoundSwitch = null;
      target.mMlvSound = null;
      target.mRightImg = null;
      target.mRightText = null;
      // Removing the listeners stops the views from keeping a reference to the activity through
      // the anonymous classes.
      this.backView.setOnClickListener(null);
      this.backView = null;
      this.rightTextView.setOnClickListener(null);
      this.rightTextView = null;
    }
  }
}
