/*
 * Plays one NVR channel in a single view, with snapshot, recording, gallery and stream switching
 * controls. initViews binds the device to the single view, picks channel + 4 as the stream, loads
 * the sounds and sets fullscreen by orientation; onConfigurationChanged applies the same
 * fullscreen rule on rotation. Tapping the picture toggles the quality selector. Each quality
 * click stops the current stream and starts the other of channel and channel + 4. Recording is
 * toggled by its button and stopped on pause, and the sound pool is released on destroy.
 */
package com.zaldefen.ulifeplus.ui.nvr;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.media.player.nvr.FourNvrPlayView;
import com.zaldefen.media.player.nvr.NvrViewEvent;
import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.base.mvp.BaseActivity;
import com.zaldefen.ulifeplus.ui.setting.gallery.GalleryActivity;
import com.zaldefen.ulifeplus.util.FileUtils;
import com.zaldefen.ulifeplus.util.NotchUtils;
import com.zaldefen.ulifeplus.views.VideoQualityView;

public class NvrSinglePlayActivity extends
    BaseActivity<NvrFourPresenter> implements FourNvrPlayView.DevPlayListener {

  @BindView(R.id.nvr_playView)
  FourNvrPlayView mNvrPlayView;

  @BindView(R.id.speak_tv)
  TextView mSpeakTv;
  @BindView(R.id.record_tv)
  TextView mRecordTv;
  @BindView(R.id.phone_tv)
  TextView mPhoneTv;
  @BindView(R.id.tv_video_quality)
  VideoQualityView mTvVideoQuality;
  @BindView(R.id.tool_bar)
  Toolbar mToolBar;
  @BindView(R.id.control_layout)
  LinearLayout mControlLayout;
  @BindView(R.id.content_layout)
  RelativeLayout mContentLayout;
  @BindView(R.id.record_tips)
  TextView mRecordTips;

  private boolean isQualityViewVisible;// 切换画质的提示框是否可见

  private boolean isHighQuality = true;// 是否高清

  private int camShotSoundId;// 拍照声音 R.raw.cam_shot
  private SoundPool soundPool;
  private int recordSoundId;// 录屏声音 R.raw.record
  private String uid;
  private String deviceName;
  private Device device;
  /**
   * Channel index from the intent, 0 if absent; the two streams used are this value and this value
   * plus 4, so channel 2 plays stream 6 or stream 2.
   */
  private int channel;
  /**
   * Path chosen when recording starts and reused when it stops, to scan the finished file into the
   * gallery and show it in the toast.
   */
  private String recordFileName;
  private boolean isRecording;// 是否在录制视频

  public static void start(Context context, String uid, String deviceName,
      int channel) {
    Intent intent = new Intent(context, NvrSinglePlayActivity.class);
    intent.putExtra("uid", uid);
    intent.putExtra("deviceName", deviceName);
    intent.putExtra("channel", channel);
    context.startActivity(intent);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_nvr_single;
  }

  @Override
  protected void handleIntent(Intent intent) {
    uid = intent.getStringExtra("uid");
    deviceName = intent.getStringExtra("deviceName");
    channel = intent.getIntExtra("channel", 0);
  }

  @Override
  protected void initViews(Bundle savedInstanceState) {
    setTitleText(deviceName);
    device = DeviceManager.getInstance().getDevice(uid);
    mNvrPlayView.getSingleView().bindDevice(device, 0);
    // The starting stream is channel + 4 while isHighQuality starts true, so the first quality
    // click switches to channel itself.
    mNvrPlayView.playChannel = channel + 4;
    mNvrPlayView.setDevPlayListener(this);
    mNvrPlayView.setOneScreenType(device);
    // Only the snapshot and record sound ids are kept for later play calls.
    soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 5);
    camShotSoundId = soundPool.load(this, R.raw.cam_shot, 1);
    recordSoundId = soundPool.load(this, R.raw.record, 1);
    soundPool.load(this, R.raw.fw, 1);
    soundPool.load(this, R.raw.gj, 1);

    // Applies the fullscreen or normal layout for the starting orientation; onConfigurationChanged
    // uses the same rule for later rotations.
    Configuration configuration = getResources().getConfiguration();
    if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
      exitFullScreen();
    } else {
      enterFullScreen();
    }
  }

  @Override
  public void onPlayError(String errorMessage, int bufId) {

  }

  @Override
  public void onScreenTapped(NvrViewEvent event) {
    // The visibility and the flag flip together, so each tap alternates the quality selector
    // between shown and hidden.
    mTvVideoQuality.setVisibility(
        isQualityViewVisible ? View.GONE : View.VISIBLE);
    isQualityViewVisible = !isQualityViewVisible;
  }

  @Override
  public void onPlayStopped(NvrViewEvent event) {

  }

  @OnClick({R.id.speak_tv, R.id.record_tv,
      R.id.phone_tv, R.id.tv_video_quality})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.speak_tv:
        // The speak_tv button takes a snapshot: the path is built from the user name and device
        // id, the shutter sound plays, then the file is scanned into the gallery and its path is
        // shown.
        String path = FileUtils.getSnapshotPath(
            UlifeplusApp.instance.userInfo.userName, uid);
        soundPool.play(camShotSoundId, 1, 1, 0, 0, 1);
        mNvrPlayView.getSingleView().takeSnapshot(path);
        FileUtils.scanToGallery(this, path);
        showToast(
            getString(R.string.save_pic_path) + path);
        break;
      case R.id.record_tv:
        // Passes the current state, so a running recording is stopped and an idle one is started.
        toggleRecord(isRecording);
        break;
      case R.id.phone_tv:
        GalleryActivity.start(this, uid);
        break;
      case R.id.tv_video_quality:
        if (isHighQuality) {
          mTvVideoQuality.setVideoQuality(1);
          // Stops the current stream before rebinding the device and starting the other one;
          // playChannel is updated before startPlay so the next stop targets the stream now
          // playing.
          mNvrPlayView.stopPlay(mNvrPlayView.playChannel);
          mNvrPlayView.getSingleView().bindDevice(device, 0);
          mNvrPlayView.playChannel = channel;
          mNvrPlayView.startPlay(channel);
        } else {
          mTvVideoQuality.setVideoQuality(0);
          mNvrPlayView.stopPlay(mNvrPlayView.playChannel);
          mNvrPlayView.getSingleView().bindDevice(device, 0);
          mNvrPlayView.playChannel = channel + 4;
          mNvrPlayView.startPlay(channel + 4);
        }
        isHighQuality = !isHighQuality;
        break;
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
      exitFullScreen();
    } else {
      enterFullScreen();
    }
  }

  @Override
  protected void onDestroy() {
    soundPool.release();
    super.onDestroy();
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Stops a running recording when the screen leaves the foreground, so the file is finished and
    // added to the gallery.
    if (isRecording) {
      toggleRecord(isRecording);
    }
  }

  /**
   * The parameter is the state before the toggle and the field is flipped at the end, so callers
   * must pass the current isRecording value, which both callers do.
   */
  private void toggleRecord(boolean isRecording) {
    if (isRecording) {
      // 停止录制
      mRecordTips.clearAnimation();
      mRecordTips.setVisibility(View.GONE);
      // 录制结束
      mNvrPlayView.getSingleView().stopRecord();
      soundPool.play(recordSoundId, 1, 1, 0, 0, 1);
      // 录制结束完  更新到系统相册
      FileUtils.scanToGallery(this, recordFileName);
      showToast(getString(R.string.save_video_path) + recordFileName);
      mRecordTv.setCompoundDrawablesWithIntrinsicBounds(0,
          R.drawable.record_select, 0, 0);
    } else {
      AlphaAnimation animation = new AlphaAnimation(1.0f,
          0.1f);
      // The record tip fades between full and 10% opacity over 1.5 seconds, reversing each cycle,
      // until clearAnimation runs on stop.
      animation.setDuration(1500);//设置动画持续时间
      animation.setRepeatCount(Animation.INFINITE);//设置重复次数
      animation.setRepeatMode(Animation.REVERSE);
      mRecordTips.startAnimation(animation);
      mRecordTips.setVisibility(View.VISIBLE);
      soundPool.play(recordSoundId, 1, 1, 0, 0, 1);
      mRecordTv.setCompoundDrawablesWithIntrinsicBounds(0,
          R.drawable.btn_record_pressed, 0, 0);
      // A fresh record path is generated for each recording from the user name and device id.
      recordFileName = FileUtils.getRecordPath(
          UlifeplusApp.instance.userInfo.userName, uid);
      mNvrPlayView.getSingleView().startRecord(recordFileName);
    }

    this.isRecording = !isRecording;
  }

  /**
   * 进入全屏
   */
  private void enterFullScreen() {
    // 状态栏
    NotchUtils.setFullScreen(true, this);
    // 关闭标题栏
    mToolBar.setVisibility(View.GONE);
    // 按钮控制的布局
    mControlLayout.setVisibility(View.GONE);
  }

  /**
   * 退出全屏
   */
  private void exitFullScreen() {
    // 标题栏
    mToolBar.setVisibility(View.VISIBLE);
    // 按钮控制的布局
    mControlLayout.setVisibility(View.VISIBLE);
    // 状态栏
    NotchUtils.setFullScreen(false, this);
  }
}
