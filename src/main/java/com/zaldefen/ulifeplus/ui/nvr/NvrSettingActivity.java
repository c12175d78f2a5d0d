/*
 * Settings screen for an NVR device, opened with a device id and name, offering device info,
 * sharing and deletion. initViews looks up the device, hides sharing for devices the user does not
 * own, and registers the activity with AppConfig and DataModule; onDestroy removes both
 * registrations. Deleting asks for confirmation, asks AppConfig to unbind the device, then waits
 * for the unbindSmartDevice platform result. On success that result removes the device from both
 * local stores and returns to the main screen.
 */
package com.zaldefen.ulifeplus.ui.nvr;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import co.jp.kkcustom.carecam.R;

import com.obravia.platform.api.result.PlatResult;
import com.zaldefen.ulifeplus.config.AppConfig;
import com.zaldefen.ulifeplus.data.DataModule;
import com.zaldefen.ulifeplus.data.net.callback.DataListener;
import com.zaldefen.ulifeplus.data.net.callback.DataResult;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.base.mvp.BaseActivity;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;
import com.zaldefen.ulifeplus.ui.setting.share.ShareActivity;
import com.zaldefen.ulifeplus.util.ErrorMessages;
import com.zaldefen.ulifeplus.views.SettingItemView;

import com.obravia.platform.api.OnPlatResultListener;

public class NvrSettingActivity extends BaseActivity
    implements OnPlatResultListener, DataListener {

  @BindView(R.id.siv_dev_info)
  SettingItemView mSivDevInfo;
  @BindView(R.id.siv_share)
  SettingItemView mSivShare;
  @BindView(R.id.siv_del_dev)
  SettingItemView mSivDelDev;

  /**
   * Filled from the launch intent by handleIntent and used as the lookup key in DeviceManager.
   */
  protected String deviceId;
  protected String deviceName;
  private Device device;

  /**
   * Both listener sources are public fields set in initViews; DataModule.getInstance is treated as
   * possibly null, AppConfig.getInstance is not.
   */
  public DataModule deviceStatusManager;
  public AppConfig devicePresenter;

  /**
   * Launches NvrSettingActivityCM, not this class. The extra keys must match the ones read in
   * handleIntent.
   */
  public static void start(Context context, String uid, String deviceName) {
    Intent intent = new Intent(context, NvrSettingActivityCM.class);
    intent.putExtra("deviceName", deviceName);
    intent.putExtra("EXTRA_DEVICE_ID", uid);
    context.startActivity(intent);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_nvr_setting;
  }

  @Override
  protected void handleIntent(Intent intent) {
    deviceId = intent.getStringExtra("EXTRA_DEVICE_ID");
    deviceName = intent.getStringExtra("deviceName");

  }

  @Override
  protected void initViews(Bundle savedInstanceState) {
    setTitleRes(R.string.set);
    DeviceManager deviceManager = DeviceManager.getInstance();
    // The result is dereferenced without a check, so deviceId must name a device DeviceManager
    // already holds.
    device = deviceManager.getDevice(deviceId);
    mSivShare.setVisibility(device.isOwn ? View.VISIBLE : View.GONE);
    devicePresenter = AppConfig.getInstance();
    devicePresenter.addListener(this);
    deviceStatusManager = DataModule.getInstance();
    if (deviceStatusManager != null) {
      deviceStatusManager.addListener(this);
    }
  }

  @Override
  public void onPlatResult(PlatResult platResult) {
    PlatResult.PlatCmd platCmd = platResult.getPlatCmd();
    int responseCode = platResult.getResponseCode();

    // Only the unbind command is handled; other platform results are ignored, and the loading
    // indicator is dismissed only for this command.
    if (platCmd == PlatResult.PlatCmd.unbindSmartDevice) {
      dismissLoading();
      if (responseCode == 0) {
        // On code 0 the device is removed from DataModule by id and from DeviceManager by object,
        // then the main screen is started with the type extra 1002.
        deviceStatusManager.removeDevice(deviceId);
        DeviceManager deviceManager = DeviceManager.getInstance();
        Device device = deviceManager.getDevice(deviceId);
        deviceManager.removeDevice(device);
        Intent intent = new Intent(this, MainActivityCM.class);
        intent.putExtra("EXTRA_NEW_INTENT_TYPE", 1002);
        startActivity(intent);
      } else {
        // Any nonzero code is turned into a message by ErrorMessages and shown as a toast, and the
        // device stays in both stores.
        String tips = ErrorMessages.getErrorMessage(responseCode);
        showToast(tips);
      }
    }
  }

  @Override
  public void onDataEvent(DataResult devResult) {
  }

  @OnClick({R.id.siv_dev_info, R.id.siv_share, R.id.siv_del_dev})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.siv_del_dev:
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        DeviceManager deviceManager = DeviceManager.getInstance();
        Device device = deviceManager.getDevice(deviceId);
        // Only owned, cloud-capable devices get the warning text; for example isSuportCloud true
        // with isOwn false falls through to the plain delete notice.
        if (device.isSuportCloud && device.isOwn) {
          builder.setTitle(R.string.warning_tips);
          builder.setMessage(R.string.sure_delete_cloud_device);
        } else {
          builder.setTitle(R.string.notice_care);
          builder.setMessage(R.string.sure_delete_device);
        }
        builder.setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            // Uses the device field loaded in initViews rather than the local looked up above, so
            // ownership comes from the state when the screen opened.
            devicePresenter.unbindDevice(deviceId, NvrSettingActivity.this.device.isOwn);
          }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
          }
        });
        builder.show();

        break;

      case R.id.siv_share:
        ShareActivity.start(this, deviceId);
        break;
      case R.id.siv_dev_info:
        NvrDevActivity.start(this, deviceId, deviceName);
        break;
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (deviceStatusManager != null) {
      deviceStatusManager.removeListener(this);
    }
    devicePresenter.removeListener(this);
  }
}
