/*
 * Four-way live view of an NVR. handleIntent reads the uid, name and online flag, and subclasses
 * can override it. initView resolves the Device through findDevice and attaches the four-way
 * player only when that device exists and the online flag is set; otherwise the offline notice
 * shows, if the flag is false. A tapped slot opens NvrSinglePlayActivity on its channel. The
 * change-screen buttons flip the requested orientation, and onConfigurationChanged swaps the
 * portrait and landscape controls. The player is released in onDestroy.
 */
package com.zaldefen.ulifeplus.ui.nvr;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.media.player.nvr.FourNvrPlayView;
import com.zaldefen.media.player.nvr.NvrViewEvent;
import com.zaldefen.ulifeplus.base.mvp.BaseActivity;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.manager.DeviceManager;

/**
 * Four-way view of an NVR: each slot plays one channel; tapping a slot opens that channel full
 * size. The toolbar opens the NVR's settings, the playback images its recording search.
 */
public class NvrFourActivity extends BaseActivity<NvrFourPresenter> implements FourNvrPlayView.DevPlayListener {

  FourNvrPlayView mNvrPlayView;
  ImageView mRightImg;
  ImageView mChangeScreen;
  RecyclerView mRecyclerView;
  ImageView mPlaybackImg;
  Toolbar mToolBar;
  RelativeLayout mControlLayout;
  FrameLayout mFrameLayout;
  ImageView mPlaybackImgOne;
  ImageView mChangeScreenOne;
  RelativeLayout mControlLayoutOne;
  RelativeLayout mBottomLayout;
  ImageView mNotifyImg;
  TextView mNotifyText;
  TextView mTimeTv;

  /**
   * Protected so that a subclass's handleIntent can set these values itself.
   */
  protected String uid;
  protected String deviceName;
  /**
   * Taken as given by the caller; it is not checked against the device's own online state here.
   */
  protected boolean online;
  protected Device device;

  public static void start(Context context, String uid, String deviceName, boolean online) {
    Intent intent = new Intent(context, NvrFourActivity.class);
    intent.putExtra("EXTRA_DEVICE_ID", uid);
    intent.putExtra("deviceName", deviceName);
    intent.putExtra("online", online);
    context.startActivity(intent);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_nvr_four;
  }

  @Override
  protected void handleIntent(Intent intent) {
    uid = intent.getStringExtra("EXTRA_DEVICE_ID");
    deviceName = intent.getStringExtra("deviceName");
    online = intent.getBooleanExtra("online", false);
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    // A null device leaves the player unbound; the notice below still depends only on the online
    // flag.
    device = findDevice();
    mRightImg.setVisibility(View.VISIBLE);
    // With online true but no device found, neither the offline notice nor any video shows.
    mNotifyImg.setVisibility(online ? View.GONE : View.VISIBLE);
    mNotifyText.setVisibility(online ? View.GONE : View.VISIBLE);
    mNotifyText.setText(R.string.dev_camera_already_offline);
    if (device != null && online) {
      mNvrPlayView.setDevPlayListener(this);
      mNvrPlayView.setFourScreenType(device);
    }
    // Applies the layout for the orientation at creation; onConfigurationChanged covers only later
    // changes.
    updateScreen(getResources().getConfiguration().orientation);
  }

  /** The NVR of the intent; the demo centre's screen gives its own. */
  protected Device findDevice() {
    return DeviceManager.getInstance().getDevice(uid);
  }

  public void onViewClicked(View view) {
    switch (view.getId()) {
      // The portrait and landscape copies of each control are matched in pairs, so both copies do
      // the same thing.
      case R.id.right_img:
        NvrSettingActivity.start(this, uid, deviceName);
        break;
      case R.id.playback_img:
      case R.id.playback_img_one:
        PlayBackActivity.launch(this, uid);
        break;
      case R.id.change_screen:
      case R.id.change_screen_one:
        // Requests the opposite of the current orientation, e.g. portrait becomes LANDSCAPE; the
        // request then stays fixed until the next tap.
        boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        break;
    }
  }

  @Override
  public void onPlayError(String errorMessage, int bufId) {
    showToast(errorMessage);
  }

  @Override
  public void onScreenTapped(NvrViewEvent event) {
    // The tapped slot's event carries the channel that the single view opens.
    NvrSinglePlayActivity.start(this, uid, deviceName, event.channel);
  }

  /**
   * Nothing to do when a slot stops playing.
   */
  @Override
  public void onPlayStopped(NvrViewEvent event) {
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    updateScreen(newConfig.orientation);
  }

  /**
   * Landscape hides the toolbar and the portrait control and bottom bars, and shows the overlay
   * controls; portrait reverses this. Any orientation other than landscape counts as portrait.
   */
  private void updateScreen(int orientation) {
    boolean landscape = orientation == Configuration.ORIENTATION_LANDSCAPE;
    mToolBar.setVisibility(landscape ? View.GONE : View.VISIBLE);
    mControlLayout.setVisibility(landscape ? View.GONE : View.VISIBLE);
    mBottomLayout.setVisibility(landscape ? View.GONE : View.VISIBLE);
    mControlLayoutOne.setVisibility(landscape ? View.VISIBLE : View.GONE);
  }

  @Override
  protected void onDestroy() {
    // Releases the player before the base teardown.
    if (mNvrPlayView != null) {
      mNvrPlayView.release();
    }
    super.onDestroy();
  }
}
