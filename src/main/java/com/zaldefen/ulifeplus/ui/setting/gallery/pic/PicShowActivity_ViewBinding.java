/*
 * Copies the toolbar from the inflated layout into the activity's tool_bar field, and clears it on
 * unbind. unbind runs once, and a second call throws IllegalStateException.
 */
package com.zaldefen.ulifeplus.ui.setting.gallery.pic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.jp.kkcustom.carecam.R;

public class PicShowActivity_ViewBinding implements Unbinder {
  private PicShowActivity target;

  @UiThread
  public PicShowActivity_ViewBinding(PicShowActivity target, View source) {
    this.target = target;

    // Throws if the layout has no tool_bar view or that view is not a Toolbar.
    target.tool_bar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tool_bar'", Toolbar.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PicShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first lets any repeated unbind call be detected.
    this.target = null;

    target.tool_bar = null;
  }
}
