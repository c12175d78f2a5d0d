/*
 * Connects IotPushActivity's fields and click handlers to the views of its layout. The constructor
 * looks up each required view by id in source, stores it in the activity's fields, and attaches
 * listeners that forward clicks to onClick or onViewClicked. unbind reverses this exactly once.
 */
package com.zaldefen.ulifeplus.ui.notification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.jp.kkcustom.carecam.R;

public class IotPushActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private IotPushActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View soundSpeakerView;

  private View closeView;

  private View cameraView;

  @UiThread
  public IotPushActivity_ViewBinding(final IotPushActivity target, View source) {
    this.target = target;

    View view;
    target.ivSensor = Utils.findRequiredViewAsType(source, R.id.iv_sensor, "field 'ivSensor'", ImageView.class);
    target.tvCause = Utils.findRequiredViewAsType(source, R.id.tv_cause, "field 'tvCause'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.ivSound = Utils.findRequiredViewAsType(source, R.id.iv_sound, "field 'ivSound'", ImageView.class);
    // The speaker view is both a field and a click source, so it is found once, then cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_sound_speaker, "field 'ivSoundSpeaker' and method 'onClick'");
    target.ivSoundSpeaker = Utils.castView(view, R.id.iv_sound_speaker, "field 'ivSoundSpeaker'", ImageView.class);
    soundSpeakerView = view;
    // ButterKnife's debouncing listener filters rapid repeat taps before they reach the activity's
    // handler.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_camera, "method 'onViewClicked'");
    cameraView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IotPushActivity target = this.target;
    // A second unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSensor = null;
    target.tvCause = null;
    target.tvTime = null;
    target.tvPosition = null;
    target.ivSound = null;
    target.ivSoundSpeaker = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer refer to it.
    soundSpeakerView.setOnClickListener(null);
    soundSpeakerView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    cameraView.setOnClickListener(null);
    cameraView = null;
  }
}
