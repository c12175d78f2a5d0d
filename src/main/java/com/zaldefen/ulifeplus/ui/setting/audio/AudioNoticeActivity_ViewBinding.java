/*
 * Fills AudioNoticeActivity's switch, station voice item, save text and seek bar fields from its
 * layout, and throws if any id is absent or has the wrong widget type. The station voice item and
 * the save text also get debounced click listeners that call the activity's onClick, which picks
 * the action by view id. unbind clears the fields and those two listeners, and it throws if called
 * a second time.
 */
package com.zaldefen.ulifeplus.ui.setting.audio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.views.SettingItemView;

public class AudioNoticeActivity_ViewBinding implements Unbinder {
  private AudioNoticeActivity target;

  /**
   * Kept here because unbind nulls the activity's fields first and could no longer reach the view
   * through them to detach its listener.
   */
  private View sivStationVoiceView;

  private View rightTextView;

  @UiThread
  public AudioNoticeActivity_ViewBinding(AudioNoticeActivity target, View source) {
    this.target = target;

    View view;
    target.sivAudioNotice = Utils.findRequiredViewAsType(source, R.id.siv_audio_notice, "field 'sivAudioNotice'", SettingItemView.class);
    view = Utils.findRequiredView(source, R.id.siv_station_voice, "field 'sivStationVoice' and method 'onClick'");
    target.sivStationVoice = Utils.castView(view, R.id.siv_station_voice, "field 'sivStationVoice'", SettingItemView.class);
    sivStationVoiceView = view;
    // The listener is debounced, so a fast double tap on save sends one pair of commands rather
    // than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_text, "field 'right_text' and method 'onClick'");
    target.right_text = Utils.castView(view, R.id.right_text, "field 'right_text'", TextView.class);
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.sb_audio_set = Utils.findRequiredViewAsType(source, R.id.sb_audio_set, "field 'sb_audio_set'", SeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioNoticeActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is nulled before clearing, so a repeated unbind throws instead of running twice.
    this.target = null;

    target.sivAudioNotice = null;
    target.sivStationVoice = null;
    target.right_text = null;
    target.sb_audio_set = null;

    sivStationVoiceView.setOnClickListener(null);
    sivStationVoiceView = null;
    rightTextView.setOnClickListener(null);
    rightTextView = null;
  }
}
