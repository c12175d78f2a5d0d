/*
 * Binds the device settings layout to DevSettingActivity. The constructor looks up each required
 * view in source by id, casts it to the declared type and stores it in the activity's fields. For
 * clickable items it also attaches a debounced listener that forwards the click to target.onClick.
 * The private view fields exist only so unbind can later detach those listeners. The required
 * order is to construct once on the UI thread, then call unbind exactly once, since a second call
 * throws IllegalStateException. A subclass calls the constructor first and unbind last.
 */
package com.zaldefen.ulifeplus.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.views.CommonItemMotionView;
import com.zaldefen.ulifeplus.views.SettingItemView;

/**
 * Implementing Unbinder lets the holder of this binding release every view reference and listener
 * through one unbind call.
 */
public class DevSettingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields get filled. It also serves as the "still bound" flag that
   * unbind checks and then clears.
   */
  private DevSettingActivity target;

  /**
   * Seventeen views carry listeners, and each is also kept here. That lets unbind detach the
   * listener after the matching activity field has already been nulled.
   */
  private View viewBackImg;

  private View viewSivCloud;

  private View viewSivCallMode;

  private View viewSivGallery;

  private View viewSivNight;

  private View viewSivShare;

  private View viewSivWifiSetting;

  private View viewSivDevInfo;

  private View viewSivDelDev;

  private View viewSivLightTime;

  private View viewSivMoveMotion;

  private View viewSivAudioMotion;

  private View viewSivTempAlarm;

  private View viewSivTimeSetting;

  private View viewSivSoothingMusic;

  private View viewSivAlexa;

  private View viewSivAudioNotice;

  /**
   * Required lookups throw IllegalStateException when source lacks an id. The cast helpers throw
   * when a view is not of the named class. So a layout missing any of these ids, or using another
   * widget type for one, cannot be bound. The quoted strings only feed those error messages. The
   * target parameter is effectively final, which is what lets the anonymous listeners capture it.
   */
  @UiThread
  public DevSettingActivity_ViewBinding(DevSettingActivity target, View source) {
    this.target = target;

    View view;
    // For clickable items, the lookup is split in two steps. findRequiredView returns a plain
    // View, which gets the listener and is kept for unbind. castView then narrows the same view
    // for the activity field. Both steps name the same id, so a failure reports which one.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    viewBackImg = view;
    // The listener reaches the activity through the captured parameter, so the view keeps the
    // activity reachable until unbind replaces the listener with null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Non-clickable views are fetched and cast in one call. They get no listener and no private
    // copy, so unbind only nulls them on the activity.
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
    target.mSivCameraSwitch = Utils.findRequiredViewAsType(source, R.id.siv_camera_switch, "field 'mSivCameraSwitch'", SettingItemView.class);
    target.mLlPartCamera = Utils.findRequiredViewAsType(source, R.id.ll_part_camera, "field 'mLlPartCamera'", LinearLayout.class);
    target.mSivPir = Utils.findRequiredViewAsType(source, R.id.siv_pir, "field 'mSivPir'", SettingItemView.class);
    target.mSivPirSet = Utils.findRequiredViewAsType(source, R.id.siv_pir_set, "field 'mSivPirSet'", SettingItemView.class);
    target.mSivMic = Utils.findRequiredViewAsType(source, R.id.siv_mic, "field 'mSivMic'", SettingItemView.class);
    target.mSivNet = Utils.findRequiredViewAsType(source, R.id.siv_net, "field 'mSivNet'", SettingItemView.class);
    target.mLlPartNorMotion = Utils.findRequiredViewAsType(source, R.id.ll_part_nor_motion, "field 'mLlPartNorMotion'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.siv_cloud, "field 'mSivCloud' and method 'onClick'");
    target.mSivCloud = Utils.castView(view, R.id.siv_cloud, "field 'mSivCloud'", SettingItemView.class);
    viewSivCloud = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // siv_call_mode and siv_audio_notice are wired only in this class;
    // DevSettingActivityCM_ViewBinding leaves these two listeners as installed here.
    view = Utils.findRequiredView(source, R.id.siv_call_mode, "field 'mSivCallMode' and method 'onClick'");
    target.mSivCallMode = Utils.castView(view, R.id.siv_call_mode, "field 'mSivCallMode'", SettingItemView.class);
    viewSivCallMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mSivTfRecord = Utils.findRequiredViewAsType(source, R.id.siv_tf_record, "field 'mSivTfRecord'", SettingItemView.class);
    view = Utils.findRequiredView(source, R.id.siv_gallery, "field 'mSivGallery' and method 'onClick'");
    target.mSivGallery = Utils.castView(view, R.id.siv_gallery, "field 'mSivGallery'", SettingItemView.class);
    viewSivGallery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlPartTf = Utils.findRequiredViewAsType(source, R.id.ll_part_tf, "field 'mLlPartTf'", LinearLayout.class);
    target.mSivLed = Utils.findRequiredViewAsType(source, R.id.siv_led, "field 'mSivLed'", SettingItemView.class);
    target.mSivMirror = Utils.findRequiredViewAsType(source, R.id.siv_mirror, "field 'mSivMirror'", SettingItemView.class);
    view = Utils.findRequiredView(source, R.id.siv_night, "field 'mSivNight' and method 'onClick'");
    target.mSivNight = Utils.castView(view, R.id.siv_night, "field 'mSivNight'", SettingItemView.class);
    viewSivNight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlPartHard = Utils.findRequiredViewAsType(source, R.id.ll_part_hard, "field 'mLlPartHard'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.siv_share, "field 'mSivShare' and method 'onClick'");
    target.mSivShare = Utils.castView(view, R.id.siv_share, "field 'mSivShare'", SettingItemView.class);
    viewSivShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlPartShare = Utils.findRequiredViewAsType(source, R.id.ll_part_share, "field 'mLlPartShare'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.siv_wifi_setting, "field 'mSivWifiSetting' and method 'onClick'");
    target.mSivWifiSetting = Utils.castView(view, R.id.siv_wifi_setting, "field 'mSivWifiSetting'", SettingItemView.class);
    viewSivWifiSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.siv_dev_info, "field 'mSivDevInfo' and method 'onClick'");
    target.mSivDevInfo = Utils.castView(view, R.id.siv_dev_info, "field 'mSivDevInfo'", SettingItemView.class);
    viewSivDevInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlPartInfo = Utils.findRequiredViewAsType(source, R.id.ll_part_info, "field 'mLlPartInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.siv_del_dev, "field 'mSivDelDev' and method 'onClick'");
    target.mSivDelDev = Utils.castView(view, R.id.siv_del_dev, "field 'mSivDelDev'", SettingItemView.class);
    viewSivDelDev = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The root container is also found by id inside source, so source must be that view or contain
    // it.
    target.mActivityDevSetting = Utils.findRequiredViewAsType(source, R.id.activity_dev_setting, "field 'mActivityDevSetting'", LinearLayout.class);
    target.mLlPartCloud = Utils.findRequiredViewAsType(source, R.id.ll_part_cloud, "field 'mLlPartCloud'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.siv_light_time, "field 'mSivLightTime' and method 'onClick'");
    target.mSivLightTime = Utils.castView(view, R.id.siv_light_time, "field 'mSivLightTime'", SettingItemView.class);
    viewSivLightTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.siv_move_motion, "field 'mSivMoveMotion' and method 'onClick'");
    target.mSivMoveMotion = Utils.castView(view, R.id.siv_move_motion, "field 'mSivMoveMotion'", SettingItemView.class);
    viewSivMoveMotion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.siv_audio_motion, "field 'mSivAudioMotion' and method 'onClick'");
    target.mSivAudioMotion = Utils.castView(view, R.id.siv_audio_motion, "field 'mSivAudioMotion'", SettingItemView.class);
    viewSivAudioMotion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlPartLight = Utils.findRequiredViewAsType(source, R.id.ll_part_light, "field 'mLlPartLight'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.siv_temp_alarm, "field 'mSivTempAlarm' and method 'onClick'");
    target.mSivTempAlarm = Utils.castView(view, R.id.siv_temp_alarm, "field 'mSivTempAlarm'", SettingItemView.class);
    viewSivTempAlarm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.siv_time_setting, "field 'mSivTimeSetting' and method 'onClick'");
    target.mSivTimeSetting = Utils.castView(view, R.id.siv_time_setting, "field 'mSivTimeSetting'", SettingItemView.class);
    viewSivTimeSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.siv_soothing_music, "field 'mSivSoothingMusic' and method 'onClick'");
    target.mSivSoothingMusic = Utils.castView(view, R.id.siv_soothing_music, "field 'mSivSoothingMusic'", SettingItemView.class);
    viewSivSoothingMusic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The record time row is the only view typed as CommonItemMotionView, so changing its class in
    // the layout makes this cast throw.
    target.mCivRecordTime = Utils.findRequiredViewAsType(source, R.id.civ_record_time, "field 'mCivRecordTime'", CommonItemMotionView.class);
    view = Utils.findRequiredView(source, R.id.siv_alexa, "field 'mSivAlexa' and method 'onClick'");
    target.mSivAlexa = Utils.castView(view, R.id.siv_alexa, "field 'mSivAlexa'", SettingItemView.class);
    viewSivAlexa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mSivTfRecordClickItem = Utils.findRequiredViewAsType(source, R.id.siv_tf_record_click_item, "field 'mSivTfRecordClickItem'", SettingItemView.class);
    // This item is bound without a listener; DevSettingActivityCM_ViewBinding looks up the same id
    // and adds one.
    target.sivHumitureAlarm = Utils.findRequiredViewAsType(source, R.id.siv_humiture_alarm, "field 'sivHumitureAlarm'", SettingItemView.class);
    target.sivLedNotice = Utils.findRequiredViewAsType(source, R.id.siv_led_notice, "field 'sivLedNotice'", SettingItemView.class);
    view = Utils.findRequiredView(source, R.id.siv_audio_notice, "field 'sivAudioNotice' and method 'onClick'");
    target.sivAudioNotice = Utils.castView(view, R.id.siv_audio_notice, "field 'sivAudioNotice'", SettingItemView.class);
    viewSivAudioNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Subclasses that override this must call it, as the CM binding does last. The field is copied
   * into a local before being cleared, so the activity's fields can still be reached and nulled
   * after the binding marks itself released. A repeated call throws before changing anything.
   */
  @Override
  @CallSuper
  public void unbind() {
    DevSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view. After this, activity code that
    // dereferences one of these fields gets a NullPointerException.
    target.mBackImg = null;
    target.mTextTitle = null;
    target.mRightImg = null;
    target.mSivCameraSwitch = null;
    target.mLlPartCamera = null;
    target.mSivPir = null;
    target.mSivPirSet = null;
    target.mSivMic = null;
    target.mSivNet = null;
    target.mLlPartNorMotion = null;
    target.mSivCloud = null;
    target.mSivCallMode = null;
    target.mSivTfRecord = null;
    target.mSivGallery = null;
    target.mLlPartTf = null;
    target.mSivLed = null;
    target.mSivMirror = null;
    target.mSivNight = null;
    target.mLlPartHard = null;
    target.mSivShare = null;
    target.mLlPartShare = null;
    target.mSivWifiSetting = null;
    target.mSivDevInfo = null;
    target.mLlPartInfo = null;
    target.mSivDelDev = null;
    target.mActivityDevSetting = null;
    target.mLlPartCloud = null;
    target.mSivLightTime = null;
    target.mSivMoveMotion = null;
    target.mSivAudioMotion = null;
    target.mLlPartLight = null;
    target.mSivTempAlarm = null;
    target.mSivTimeSetting = null;
    target.mSivSoothingMusic = null;
    target.mCivRecordTime = null;
    target.mSivAlexa = null;
    target.mSivTfRecordClickItem = null;
    target.sivHumitureAlarm = null;
    target.sivLedNotice = null;
    target.sivAudioNotice = null;

    // Listeners are cleared through the private copies because the activity fields above are
    // already null. Setting null removes each listener's hold on the activity, and nulling the
    // copy leaves the unbound binding holding no views.
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
    viewSivCloud.setOnClickListener(null);
    viewSivCloud = null;
    viewSivCallMode.setOnClickListener(null);
    viewSivCallMode = null;
    viewSivGallery.setOnClickListener(null);
    viewSivGallery = null;
    viewSivNight.setOnClickListener(null);
    viewSivNight = null;
    viewSivShare.setOnClickListener(null);
    viewSivShare = null;
    viewSivWifiSetting.setOnClickListener(null);
    viewSivWifiSetting = null;
    viewSivDevInfo.setOnClickListener(null);
    viewSivDevInfo = null;
    viewSivDelDev.setOnClickListener(null);
    viewSivDelDev = null;
    viewSivLightTime.setOnClickListener(null);
    viewSivLightTime = null;
    viewSivMoveMotion.setOnClickListener(null);
    viewSivMoveMotion = null;
    viewSivAudioMotion.setOnClickListener(null);
    viewSivAudioMotion = null;
    viewSivTempAlarm.setOnClickListener(null);
    viewSivTempAlarm = null;
    viewSivTimeSetting.setOnClickListener(null);
    viewSivTimeSetting = null;
    viewSivSoothingMusic.setOnClickListener(null);
    viewSivSoothingMusic = null;
    viewSivAlexa.setOnClickListener(null);
    viewSivAlexa = null;
    viewSivAudioNotice.setOnClickListener(null);
    viewSivAudioNotice = null;
  }
}
