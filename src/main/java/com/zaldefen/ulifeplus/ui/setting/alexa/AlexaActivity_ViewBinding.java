/*
 * Fills AlexaActivity's title and button fields from its layout, and throws if either id is
 * missing or has the wrong widget type. No click listeners are attached here, because the activity
 * registers its own in initViews. unbind clears both fields again.
 */
package com.zaldefen.ulifeplus.ui.setting.alexa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.jp.kkcustom.carecam.R;

public class AlexaActivity_ViewBinding implements Unbinder {
  private AlexaActivity target;

  @UiThread
  public AlexaActivity_ViewBinding(AlexaActivity target, View source) {
    this.target = target;

    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mJumpAlexa = Utils.findRequiredViewAsType(source, R.id.jump_alexa, "field 'mJumpAlexa'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlexaActivity target = this.target;
    // A second call to unbind finds target already null and throws IllegalStateException.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTextTitle = null;
    target.mJumpAlexa = null;
  }
}
