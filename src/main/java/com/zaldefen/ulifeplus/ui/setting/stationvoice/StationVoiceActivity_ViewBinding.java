/*
 * Looks up the voice ListView by id and stores it in the activity's field. unbind clears the field
 * and throws if it is called a second time.
 */
package com.zaldefen.ulifeplus.ui.setting.stationvoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.jp.kkcustom.carecam.R;

public class StationVoiceActivity_ViewBinding implements Unbinder {
  private StationVoiceActivity target;

  @UiThread
  public StationVoiceActivity_ViewBinding(StationVoiceActivity target, View source) {
    this.target = target;

    // Throws if the layout has no lv_voice or if that view is not a ListView.
    target.lv_voice = Utils.findRequiredViewAsType(source, R.id.lv_voice, "field 'lv_voice'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StationVoiceActivity target = this.target;
    if(target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      // Clearing target first makes a repeat unbind fail.
      this.target = null;
      target.lv_voice = null;
    }
  }
}
