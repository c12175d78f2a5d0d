/*
 * Runs the logic of the live play screen for one device. It loads the device by id from
 * DeviceManager, creates a DeviceController whose results come back to onDevResult, and tells the
 * attached PlayView what to show. Platform events reach onPlatResult and update the online state,
 * the cloud menu and the paid-order flag. initPlay has to run before the other actions, since they
 * read the device and controller it sets up; recording keeps its output path between the start and
 * stop calls of switchRecording.
 */
package com.zaldefen.ulifeplus.ui.play;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;

import app.device.connection.sdk.entity.DevParamInfo;

import co.jp.kkcustom.carecam.R;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.GetDevParamInfoResult;
import com.obravia.platform.device.result.GetTimeInfoResult;
import com.obravia.platform.device.result.SetUpdateResult;
import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.config.AppConfig;
import com.zaldefen.ulifeplus.device.DeviceController;
import com.zaldefen.ulifeplus.device.cloud.result.QueryOrderResult;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.base.mvp.BasePresenter;
import com.zaldefen.ulifeplus.util.DeviceUtils;
import com.zaldefen.ulifeplus.util.ErrorMessages;
import com.zaldefen.ulifeplus.util.FileUtils;
import com.zaldefen.ulifeplus.util.PrefUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

public class PlayPresenter extends BasePresenter<PlayView> implements PlayListener {

    /**
     * Current layout flag; it changes only through setPortraitLayout, so the view is told only on
     * a real change.
     */
    public boolean portrait;

    protected Device device;
    protected Device.SubDevice subDevice;
    /**
     * Set true when a queryOrder result has status "1" or a paymentFree call returns code 0;
     * nothing here sets it back to false.
     */
    protected boolean orderPaid = false;

    /**
     * Path of the recording in progress, set when recording starts; a non-null value tells
     * handlePause there is a recording to stop. secondFilePath is the second output, used only for
     * user type 23.
     */
    private String filePath;
    private String secondFilePath;

    /**
     * Built on the first show and reused afterwards.
     */
    protected Dialog wifiNoticeDialog;

    public boolean playing;

    @Override
    public void setWifiNoticeVisible(int visible) {
        // Only user types 1, 9 and 10 get the notice; any other configured type returns at once.
        int userType = activity.getResources().getInteger(R.integer.user_type);
        if (userType != 1 && userType != 10 && userType != 9)
            return;

        if (userType == 20)
            return;

        // Once the stored flag is true, this method does nothing at all, neither showing nor
        // dismissing.
        boolean isShow = PrefUtils.getBoolean(AppConfig.WIFI_NOTICE_KEY, false);
        if (isShow) {
            return;
        }

        if (visible == View.VISIBLE) {
            if (wifiNoticeDialog == null) {
                wifiNoticeDialog = new Dialog(activity, R.style.loading_dialog);
                wifiNoticeDialog.setContentView(R.layout.dialog_not_wifi_notice);
                wifiNoticeDialog.setCanceledOnTouchOutside(false);
                wifiNoticeDialog.setCancelable(false);
                // The btn_not_anymore button stores the flag before closing, so later calls stop
                // at the check above; btn_confirm only closes, and the notice can show again on a
                // later call.
                wifiNoticeDialog.findViewById(R.id.btn_not_anymore).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PrefUtils.putBoolean(AppConfig.WIFI_NOTICE_KEY, true);
                        if (wifiNoticeDialog != null) {
                            wifiNoticeDialog.dismiss();
                        }
                    }
                });
                wifiNoticeDialog.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (wifiNoticeDialog != null) {
                            wifiNoticeDialog.dismiss();
                        }
                    }
                });
            }
            wifiNoticeDialog.show();
        } else {
            // Any value other than View.VISIBLE hides a dialog that is showing; if the dialog was
            // never built, nothing happens.
            if (wifiNoticeDialog != null && wifiNoticeDialog.isShowing()) {
                wifiNoticeDialog.dismiss();
            }
        }
    }

    @Override
    public void onPlatResult(PlatResult result) {
        PlatResult.PlatCmd cmd = result.getPlatCmd();
        int errorCode = result.getResponseCode();
        // Device-status pushes are ignored until a device is loaded.
        if (PlatResult.PlatCmd.NotifyDeviceStatus == cmd) {
            if (device == null) {
                return;
            }
            view.updateOnlineState(device);
        } else if (result.getPlatCmd() == PlatResult.PlatCmd.getCloudSetMenuInfo) {
            // Codes 1200 and 1204 both lead to a cloud menu refresh; any other code is ignored.
            if (errorCode == 1200 || errorCode == 1204) {
                if (view != null) {
                    view.refreshCloudMenu();
                }
            }
        } else if (result.getPlatCmd() == PlatResult.PlatCmd.queryOrder) {
            if ("1".equals(((QueryOrderResult) result).status)) {
                orderPaid = true;
            }
        } else if (result.getPlatCmd() == PlatResult.PlatCmd.paymentFree) {
            if (result.getResponseCode() == 0) {
                orderPaid = true;
            }
        } else if (PlatResult.PlatCmd.getDeviceList == cmd) {
            // A new device list replaces the held Device with the entry for the same id, which is
            // null if that device is gone; refreshDeviceStatus then closes the screen.
            device = DeviceManager.getInstance().getDevice(deviceId);
        }
    }

    @Override
    public void onDevResult(final String requestUid, DevResult result) {
        DevResult.DevCmd cmd = result.getDevCmd();
        int errorCode = result.getResponseCode();
        switch (cmd) {
            case getTimeInfo:
                if (errorCode == 0) {
                    GetTimeInfoResult gr = (GetTimeInfoResult) result;

                    // Whole hours of the phone's standard offset, truncated toward zero: UTC+5:30
                    // gives 19800000 / 3600000 = 5, and UTC-3:30 gives -3.
                    int defTimeZone = (TimeZone.getDefault().getRawOffset() / (60 * 60 * 1000));
                    Date now = new Date(System.currentTimeMillis());
                    // Daylight time adds one hour, so a +1 zone in summer becomes 2.
                    if (TimeZone.getDefault().inDaylightTime(now)) {
                        defTimeZone++;
                    }
                    // The result is clamped to -12..11, so UTC+13 and UTC+14 both compare as 11;
                    // only when this differs from the zone the device reports is the current time
                    // sent with the device's own time info.
                    defTimeZone = defTimeZone >= -12 ? defTimeZone : -12;
                    defTimeZone = defTimeZone <= 11 ? defTimeZone : 11;
                    if (defTimeZone != gr.getDevTimeInfo().timeZone) {
                        deviceController.setTimeInfo(0, System.currentTimeMillis(), gr.getDevTimeInfo());
                    }
                }
                break;
            case setUpdate:
                // The loading dialog closes whether or not the update call worked; success passes
                // the device's result code on, failure passes the error code.
                dismissLoading();
                if (errorCode == 0) {
                    SetUpdateResult setUpdateResult = (SetUpdateResult) result;
                    view.onUpdateResult(setUpdateResult.getResultCode());
                } else {
                    view.onUpdateError(errorCode);
                }
                break;
            case cancelUpdate:
                dismissLoading();
                if (errorCode != 0) {
                    showToast(ErrorMessages.getErrorMessage(errorCode));
                }
                break;
            case getDevParamInfo:
                // No error check here: the result is cast and its parameters passed on whatever
                // the response code.
                GetDevParamInfoResult getDevParamInfoResult = (GetDevParamInfoResult) result;
                DevParamInfo devParamInfo = getDevParamInfoResult.getDevParamInfo();
                view.onDevInfoChanged(devParamInfo);
                break;
        }
    }

    public void loadDevice(String deviceId, boolean onlineOnly) {
        // deviceId must name a device known to DeviceManager, since device is dereferenced below;
        // initPlay checks this first.
        this.deviceId = deviceId;
        device = DeviceManager.getInstance().getDevice(deviceId);
        // The onlineOnly argument is passed straight on as the enabled state of the controls.
        setControlsEnabled(onlineOnly);

        if (device.isMultiSplit) {
            // For a split device, the sub-device on the current channel is kept;
            // refreshDeviceStatus needs it to be online as well.
            subDevice = device.findSubDeviceByChannel(channel);
        }
        view.updateDeviceInfo(device);
        // The previous controller is released before it is replaced, and the new one reports to
        // onDevResult through addListener; an empty id leaves no new controller.
        if (deviceController != null) {
            deviceController.release();
        }
        if (!TextUtils.isEmpty(this.deviceId)) {
            deviceController = new DeviceController(this.deviceId);
            deviceController.addListener(this);
        }
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
        view.onPlayStateChanged(playing);
    }

    /**
     * recording true means a recording is running and is now stopped; false starts a new one.
     */
    public void switchRecording(boolean recording, boolean background) {
        if (recording) {
            boolean saved = view.toggleRecord(false, filePath, background);
            if (!saved) {
                File recordFile = new File(filePath);
                // The isFile check leaves a missing path or a directory alone.
                if (recordFile.isFile() && recordFile.exists()) {
                    recordFile.delete();
                }

                // user type 23 records into two files
                if (activity.getResources().getInteger(R.integer.user_type) == 23) {
                    File secondFile = new File(secondFilePath);
                    if (secondFile.isFile() && secondFile.exists()) {
                        secondFile.delete();
                    }
                }
            }

            // Type 23 also tells the device connection that recording is off by sending state 0;
            // starting sends 1.
            if (activity.getResources().getInteger(R.integer.user_type) == 23) {
                device.getConnection().setRecordState(0, 0);
            }

            // The media scanner is told about the path even when the file was deleted above.
            FileUtils.notifyMediaScanner(activity, filePath);
        } else {
            String userName = UlifeplusApp.instance.userInfo.userName;

            // user type 23 records into two files sharing one timestamp
            if (activity.getResources().getInteger(R.integer.user_type) == 23) {
                // Both paths share one 14-digit yyyyMMddHHmmss stamp in local time, prefixed "1_"
                // and "2_".
                String cur = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
                filePath = FileUtils.getRecordFilePath(userName, deviceId, "1" + "_" + cur);
                secondFilePath = FileUtils.getRecordFilePath(userName, deviceId, "2" + "_" + cur);
                File secondFile = new File(secondFilePath);
                try {
                    // The second file is created empty up front; if that fails, the trace is
                    // printed and recording still starts.
                    secondFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                device.getConnection().setRecordState(0, 1);
            } else {
                filePath = FileUtils.getVideoFilePath(userName, deviceId);
            }

            // The start result is ignored; filePath now holds the path that the next stop call and
            // handlePause use.
            view.toggleRecord(true, filePath, background);
        }
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    public void setAudioMode(int type) {
        // Type 1 shows the audio loading state and type 2 clears it; any other type changes
        // nothing.
        if (type == 1) {
            view.setAudioLoadingState(true);
        } else if (type == 2) {
            view.setAudioLoadingState(false);
        }
    }

    public void setControlsEnabled(boolean enabled) {
        view.setControlsEnabled(enabled);
    }

    public void changeScreen(boolean landscape) {
        if (landscape) {
            // Sensor landscape lets the screen turn between both landscape directions; leaving it
            // hands orientation back to the sensor.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            view.enterCompactMode();
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            view.backToNormalScreen();
        }
    }

    public void switchRecord(boolean recording) {
        switchRecording(recording, false);
    }

    public void setPortraitLayout(boolean portrait) {
        // Repeated calls with the same value do not reach the view.
        if (this.portrait != portrait) {
            this.portrait = portrait;
            view.setPortraitLayout(this.portrait);
        }
    }

    @Override
    public void refreshDeviceStatus() {
        if (device != null) {
            boolean isOnline;
            if (device.isMultiSplit) {
                // A split device counts as online only when its sub-device was found, is online,
                // and the parent is online on the platform.
                isOnline = (subDevice != null && subDevice.isOnline && device.isPlatDevOnline());
            } else {
                isOnline = device.isPlatDevOnline();
            }
            view.onOnlineState(isOnline, true);
            view.updateDeviceInfo(device);
            setWifiNoticeVisible(DeviceUtils.getNetworkType(activity));
        }else{
            // With no device loaded, the screen closes.
            activity.finish();
        }
    }

    public void showDeviceInfo() {
        String userName = UlifeplusApp.instance.userInfo.userName;
        // A local path, so the recording path in the field is left untouched.
        String filePath = FileUtils.getDeviceInfoPath(userName, deviceId);
        view.showDeviceInfo(filePath);
    }

    public void showDevice() {
        view.updateDeviceInfo(device);
    }

    public void refreshDeviceList() {
        List<Device> deviceList = DeviceManager.getInstance().getDeviceList();
        List<Device> subDeviceList = new ArrayList<Device>(deviceList);
        // Works on a copy, so removing entries leaves DeviceManager's list unchanged.
        for (Iterator<Device> iterator = subDeviceList.iterator(); iterator.hasNext(); ) {
            Device next = iterator.next();
            // An entry stays only when its type is none of 2, 3 and 4, it is online on the
            // platform, and the current device is not type 3; with a type 3 current device, the
            // list comes out empty.
            if (!(next.deviceType != 2 && next.deviceType != 4
                    && next.deviceType != 3 && device.deviceType != 3 && next.isPlatDevOnline())) {
                iterator.remove();
            }
        }
        view.setupAddDevList(subDeviceList);
        view.updateDeviceInfo(device);
        view.onDeviceReady(device);

        // Status is requested only when the device is online, and the answer comes back through
        // the listener.
        if (device.isPlatDevOnline()) {
            deviceController.requestDeviceStatus(0);
        }
    }

    public boolean isCurrentDevice() {
        // TextUtils.equals treats two nulls as equal, so an intent with no id matches a presenter
        // with no id.
        String newDeviceId = activity.getIntent().getStringExtra("EXTRA_DEVICE_ID");
        if (!TextUtils.equals(newDeviceId, deviceId)) {
            // On a different id, the presenter detaches and attaches again to the same view and
            // activity, and the caller gets false.
            detachView();
            attach(view, activity);
            return false;
        }
        return true;
    }

    /** Binds the screen's device to the player and shows its state; the device must be known. */
    public void initPlay() {
        // An unknown id leaves the screen as it is; otherwise loadDevice would fail on a null
        // device.
        if (DeviceManager.getInstance().getDevice(deviceId) == null) {
            return;
        }
        // loadDevice runs first because the other two calls read the device and controller it
        // sets.
        loadDevice(deviceId, true);
        refreshDeviceList();
        refreshDeviceStatus();
    }

    public void startPlay() {
        setPlaying(true);
    }

    /**
     * Brings the stream back after a pause or a refused start; a stream still open is left as it
     * is. The screen stops its stream on every pause, recording or not.
     */
    public void resumePlay() {
        // Without a loaded device, this does nothing.
        if (device != null) {
            refreshDeviceStatus();
        }
    }

    /** Leaving the screen: a running recording is stopped and saved, then play counts as stopped. */
    public void handlePause(boolean stopRecord, boolean background) {
        if (stopRecord && filePath != null) {
            switchRecording(true, background);
            // Clearing the path makes a second pause skip the stop.
            filePath = null;
        }
        setPlaying(false);
    }

    public void switchAudio(boolean on) {
        setAudioMode(on ? 1 : 2);
    }

    /** Push to talk: the device opens its speaker, the screen shows the talk state. */
    public void switchTalk(boolean on) {
        if (on && device != null && device.getConnection() != null) {
            // Only turning talk on reaches the device; turning it off only updates the view.
            device.getConnection().startTalk(0);
        }
        view.onTalkToggle(on);
    }

    /** Takes a snapshot of the shown video into the user's capture folder. */
    public void capture() {
        String userName = UlifeplusApp.instance.userInfo.userName;
        view.onCaptureSaved(FileUtils.getCapturePath(userName, deviceId));
    }

    public void onOrientationChanged(int orientation) {
        // Any orientation other than landscape, including undefined, counts as portrait.
        setPortraitLayout(orientation != Configuration.ORIENTATION_LANDSCAPE);
    }

    public void switchLullaby(boolean on) {
        // Without a device connection, the call is ignored and the view is not told.
        if (device == null || device.getConnection() == null) {
            return;
        }
        if (on) {
            device.getConnection().playLullaby(0, 0);
        } else {
            device.getConnection().stopLullaby(0);
        }
    }

    /** Shows uid alone again after the split screen; playing restarts its video at once. */
    public void restartStream(String uid, boolean playing) {
        deviceId = uid;
        initPlay();
        // initPlay may return early for an unknown uid, yet startPlay still runs when playing is
        // true.
        if (playing) {
            startPlay();
        }
    }
}
