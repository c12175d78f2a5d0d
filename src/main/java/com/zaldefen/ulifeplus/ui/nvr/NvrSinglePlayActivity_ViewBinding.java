/*
 * Connects the single-channel NVR playback screen to its inflated layout. The constructor finds
 * each required view under the source root, casts it to its field type and stores it in the
 * activity. It also gives four text views debounced click listeners that forward to the activity's
 * onViewClicked. The binding keeps the activity and those four views in its own fields, so that
 * unbind can later clear the activity's view fields and detach each listener it added.
 */
package com.zaldefen.ulifeplus.ui.nvr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.media.player.nvr.FourNvrPlayView;
import com.zaldefen.ulifeplus.views.VideoQualityView;

public class NvrSinglePlayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as cleared, so a second unbind throws.
   */
  private NvrSinglePlayActivity target;

  /**
   * Held only so unbind can remove the click listener; the activity stores the same view object in
   * mRecordTv, and unbind nulls that field.
   */
  private View recordTvView;

  private View speakTvView;

  private View phoneTvView;

  private View videoQualityTvView;

  @UiThread
  public NvrSinglePlayActivity_ViewBinding(final NvrSinglePlayActivity target, View source) {
    this.target = target;

    View view;
    target.mNvrPlayView = Utils.findRequiredViewAsType(source, R.id.nvr_playView, "field 'mNvrPlayView'", FourNvrPlayView.class);
    view = Utils.findRequiredView(source, R.id.record_tv, "field 'mRecordTv' and method 'onViewClicked'");
    target.mRecordTv = Utils.castView(view, R.id.record_tv, "field 'mRecordTv'", TextView.class);
    recordTvView = view;
    // All four listeners call the same onViewClicked with the clicked view, so the activity has to
    // tell the sources apart itself; the debouncing base filters rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.speak_tv, "field 'mSpeakTv' and method 'onViewClicked'");
    target.mSpeakTv = Utils.castView(view, R.id.speak_tv, "field 'mSpeakTv'", TextView.class);
    speakTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_tv, "field 'mPhoneTv' and method 'onViewClicked'");
    target.mPhoneTv = Utils.castView(view, R.id.phone_tv, "field 'mPhoneTv'", TextView.class);
    phoneTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These four views get fields but no listener, so unbind has nothing to detach for them.
    target.mRecordTips = Utils.findRequiredViewAsType(source, R.id.record_tips, "field 'mRecordTips'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", RelativeLayout.class);
    target.mControlLayout = Utils.findRequiredViewAsType(source, R.id.control_layout, "field 'mControlLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_video_quality, "field 'mTvVideoQuality' and method 'onViewClicked'");
    target.mTvVideoQuality = Utils.castView(view, R.id.tv_video_quality, "field 'mTvVideoQuality'", VideoQualityView.class);
    videoQualityTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NvrSinglePlayActivity target = this.target;
    // A second call finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the activity's references to the inflated views.
    target.mNvrPlayView = null;
    target.mRecordTv = null;
    target.mSpeakTv = null;
    target.mPhoneTv = null;
    target.mRecordTips = null;
    target.mToolBar = null;
    target.mContentLayout = null;
    target.mControlLayout = null;
    target.mTvVideoQuality = null;

    // Removing each listener breaks the path from the view back to the activity through its
    // anonymous listener.
    recordTvView.setOnClickListener(null);
    recordTvView = null;
    speakTvView.setOnClickListener(null);
    speakTvView = null;
    phoneTvView.setOnClickListener(null);
    phoneTvView = null;
    videoQualityTvView.setOnClickListener(null);
    videoQualityTvView = null;
  }
}
