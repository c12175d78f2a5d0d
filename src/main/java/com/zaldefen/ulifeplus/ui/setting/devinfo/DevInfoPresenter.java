/*
 * Presenter for the device-info screen. loadDevice looks up the Device and requests device info.
 * The getDevInfo reply in onDevResult fills the view and starts a platform version check, whose
 * type depends on devCap.httpsSupport. The platform reply arrives in onPlatResult, which stores
 * newerVerResult or queryVersionInfo and calls view.setLoading. startDownload and startUpdate
 * later read those stored values. The device field is set only by loadDevice, and several paths
 * read it directly, so loadDevice has to run first.
 */
package com.zaldefen.ulifeplus.ui.setting.devinfo;

import sdk.core.lib.platform.entity.QueryVersionInfo;
import app.core.device.connection.model.DevInfo;
import sdk.platform.core.device.info.DevSdInfo;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import co.jp.kkcustom.carecam.R;

import com.obravia.platform.api.result.CheckNewerVerResult;
import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.api.result.QueryNewerVersionResult;
import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.FormatDevSdResult;
import com.obravia.platform.device.result.GetDevInfoResult;
import com.obravia.platform.device.result.GetUpgradeStatusResult;
import com.obravia.platform.device.result.SetUpdateResult;
import com.zaldefen.ulifeplus.device.DeviceController;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.base.mvp.BasePresenter;
import com.zaldefen.ulifeplus.util.CommonUtils;
import com.zaldefen.ulifeplus.util.ErrorMessages;

/**
 * Loads device info, drives the firmware upgrade flow and handles NTSC/PAL and SD-card results for
 * one deviceId. Devices with httpsSupport 1 use the newer-version path; all others use
 * queryVersionInfo.
 */
public class DevInfoPresenter extends BasePresenter<DevInfoView> implements DevInfoPresenterContract {

    /**
     * Set by a successful getDevInfo reply. startUpgrade sends its devType, and onPlatResult
     * compares its currentVersion against the checked version.
     */
    DevInfo devInfo;
    /**
     * Bound to the main looper, so the delayed SD-info retry runs on the UI thread.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set only by a successful checkNewerVer reply. startDownload reads its url, version, MD5 and
     * fileSize on the httpsSupport 1 path, which expects a reply to have arrived.
     */
    CheckNewerVerResult newerVerResult;
    protected Device device;
    public QueryVersionInfo queryVersionInfo;

    /**
     * selectedMode holds the mode sent by setNtscPal until the device answers; currentMode takes
     * that value only when the reply code is 0.
     */
    protected int selectedMode;
    protected int currentMode;

    @Override
    public void attachView(DevInfoView v) {
        super.attachView(v);
        // The controller is created anew for the current deviceId on each attach.
        deviceController = new DeviceController(deviceId);
    }

    public void startDownload(boolean showDialog) {
        if (showDialog) {
            showLoading();
        }
        // httpsSupport 1 downloads using the checkNewerVer result. Any other value uses
        // queryVersionInfo, and sends nothing if no reply has been stored.
        if (device.getDevCap().httpsSupport == 1) {
            deviceController.downloadNewerVersion(0, 0, newerVerResult.url, newerVerResult.version, newerVerResult.MD5, newerVerResult.fileSize);
        } else {
            if (queryVersionInfo != null) {
                deviceController.downloadFirmware(0, queryVersionInfo.url, queryVersionInfo.version);
            }
        }
    }

    public void setNtscPal(int npmode) {
        showLoading();
        selectedMode = npmode;
        deviceController.setNtscPal(0, npmode);
    }

    public void startUpdate() {
        showLoading();
        // Only the legacy path sends a start command. For httpsSupport 1 this call just shows
        // loading.
        if (device.getDevCap().httpsSupport != 1) {
            deviceController.startUpdate(0, queryVersionInfo.url, queryVersionInfo.version);
        }
    }


    public void clearDevCap() {
        // Looks the device up in DeviceManager again instead of using the device field.
        Device device = DeviceManager.getInstance().getDevice(deviceId);
        if (device != null) {
            device.clearDevCap();
        }
    }

    @Override
    public void onPlatResult(PlatResult result) {
        PlatResult.PlatCmd platCmd = result.getPlatCmd();
        boolean loading;
        // A queryNewerVersion reply answers the legacy check; its upgrading flag becomes the
        // loading state.
        if (platCmd == PlatResult.PlatCmd.queryNewerVersion) {
            if (result.getResponseCode() != 0) {
                return;
            }
            QueryNewerVersionResult queryNewerVersionResult = (QueryNewerVersionResult) result;
            // The value is stored only after the uid check, so a reply for another device is
            // ignored.
            QueryVersionInfo info = queryNewerVersionResult.getQueryVersionInfo();
            if (!TextUtils.equals(deviceId, info.deviceUid)) {
                return;
            }
            queryVersionInfo = info;
            loading = queryVersionInfo.upgrading;
        } else if (platCmd == PlatResult.PlatCmd.checkNewerVer) {
            if (result.getResponseCode() != 0) {
                return;
            }
            newerVerResult = (CheckNewerVerResult) result;
            loading = devInfo != null && !TextUtils.isEmpty(newerVerResult.version) &&
                    !devInfo.currentVersion.equals(newerVerResult.version);
        } else {
            // Other commands, and any non-zero response code above, leave the view unchanged.
            return;
        }
        view.setLoading(loading);
    }

    @Override
    public void onDevResult(String devUid, DevResult result) {
        DevResult.DevCmd devCmd = result.getDevCmd();
        int responseCode = result.getResponseCode();
        switch(devCmd) {
            case getDevInfo:
                {
                    dismissLoading();
                    if (responseCode == 0) {
                        devInfo = ((GetDevInfoResult)result).getDevInfo();
                        String versionName;
                        // The second software version shown is currentVersion for httpsSupport 1
                        // and legacyVersion otherwise.
                        if (this.device.getDevCap().httpsSupport == 1) {
                            view.setSoftVersions(devInfo.xtVersion, devInfo.currentVersion);
                        } else {
                            view.setSoftVersions(devInfo.xtVersion, devInfo.legacyVersion);
                        }
                        Device device = DeviceManager.getInstance().getDevice(deviceId);
                        // The version sent to the check depends on productType from a fresh
                        // DeviceManager lookup: 2 picks currentVersion, anything else, including a
                        // missing device, picks legacyVersion.
                        if (device != null && device.productType == 2) {
                            versionName = devInfo.currentVersion;
                        } else {
                            versionName = devInfo.legacyVersion;
                        }
                        startUpgrade(versionName, devInfo.xtVersion);
                        this.view.setDevType(devInfo.devType);
                        this.view.setFrequency(devInfo.frequency);
                        long totalSize = devInfo.sdTotalSize;
                        // Totals above Integer.MAX_VALUE are not formatted. For example,
                        // 4294967296 shows status 0 with empty strings.
                        if (totalSize <= 2147483647L) {
                            view.setSdCardInfo(devInfo.sdStatus, CommonUtils.formatSize(totalSize), CommonUtils.formatSize(devInfo.sdFreeSize));
                        } else {
                            view.setSdCardInfo(0, "", "");
                        }
                        view.setWifiName(devInfo.wifiName);
                        view.showIdTip(devInfo.currentVersion);
                        // Branches that return skip the error toast after the switch; branches
                        // that break fall through to it.
                        return;
                    } 
                }
                break;
            case formatDevSdCard:
                    dismissLoading();
                    if (responseCode == 0) {
                        DevSdInfo sdInfo = ((FormatDevSdResult)result).getDevSdInfo();
                        // After a successful format, the card is reported with status 0, so the
                        // view shows a card as present.
                        view.setSdCardInfo(0, CommonUtils.formatSize(sdInfo.totalSize), CommonUtils.formatSize(sdInfo.freeSize));
                        return;
                    }
                    // Response code 1 is not toasted. Instead, SD info is requested again once,
                    // after 2000 ms.
                    if(responseCode == 1) {
                        // retry reading the SD card info after a short delay
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                deviceController.getSdInfo(0);
                            }
                        }, 2000L);
                        return;
                    }
                break;
            case setDevNtscPal:
                    dismissLoading();
                    if (responseCode == 0) {
                        // For example, setNtscPal(60) followed by a success reply stores 60 and
                        // shows "60Hz".
                        currentMode = selectedMode;
                        view.setFrequency(currentMode);
                        return;
                    }
                break;
            case setUpdate:
                    dismissLoading();
                    if (responseCode == 0) {
                        // For setUpdate, a reply code of 0 shows the result's own code through
                        // showErrorCode. Any other reply code is passed to showProgress, and no
                        // toast appears.
                        view.showErrorCode(((SetUpdateResult)result).getResultCode());
                        return;
                    }
                    view.showProgress(responseCode);
                    return;
            case cancelUpdate:
                    dismissLoading();
                    // A successful cancelUpdate changes nothing on screen; a failure falls through
                    // to the toast.
                    if (responseCode == 0) {
                        // do nothing
                        return;
                    }
                    break;
                case getUpgradeInfo:
                    dismissLoading();
                    // Every getUpgradeInfo reply, success or not, sends another getUpgradeInfo
                    // request, so requests keep going out as long as replies arrive.
                    deviceController.getUpgradeInfo(0);
                    return;
                case getUpgradeStatus:
                    // Unlike the other cases, getUpgradeStatus does not dismiss loading.
                    if (responseCode == 0) {
                        view.showChannelState(((GetUpgradeStatusResult)result).upgradeProgress, ((GetUpgradeStatusResult)result).upgradeStatus);
                    } else {
                        view.showProgress(responseCode);
                    }
                    return;
            default:
                return;
        }

        // Reached only through break: a failed getDevInfo, a failed setDevNtscPal, a failed
        // cancelUpdate, or a formatDevSdCard code other than 0 or 1.
        String message = ErrorMessages.getMessage(responseCode);
        showToast(message);
    }

    /**
     * Chooses the platform check. The https path sends devInfo.devType to checkNewerVer. The
     * legacy path splits the version name and sends it to queryNewerVersion. Replies come back
     * through onPlatResult.
     */
    private void startUpgrade(String versionName, String xtVersion) {
        if (device.getDevCap().httpsSupport == 1) {
            if (devInfo != null) {
                if (TextUtils.isEmpty(devInfo.devType)) {
                    // An empty or null devType is replaced with an empty string before being sent.
                    devInfo.devType = "";
                }
                platApi.checkNewerVer(devInfo.devType);
            }
        } else {
            if (versionName != null) {
                String[] firmwareVersion = versionName.split("\\.");
                if (firmwareVersion == null || firmwareVersion.length < 4) {
                    showToast(activity.getString(R.string.soft_version_error));
                    return;
                }
                platApi.queryNewerVersion(deviceId, firmwareVersion[0], firmwareVersion[1], firmwareVersion[3], firmwareVersion[2], xtVersion);
            }
        }
    }

    public void showDeviceName() {
        Device device = DeviceManager.getInstance().getDevice(deviceId);
        view.showDevName(device.deviceName);
    }

    public void loadDevice() {
        Device device = DeviceManager.getInstance().getDevice(deviceId);
        // The device is stored even when null, and the null case returns before any request goes
        // out.
        this.device = device;
        // A missing device finishes the screen before the loading indicator and the getDevInfo
        // request go out.
        if (device != null) {
            view.setDevId(device.deviceUid, device.getDevCap());
        } else {
            activity.finish();
            return;
        }
        showLoading();
        deviceController.getDevInfo(0);
    }

    /** Erases the camera's SD card; the reply arrives as formatDevSdCard. */
    public void formatDevSdCard() {
        // Loading is dismissed, and the result reported, in onDevResult's formatDevSdCard branch.
        showLoading();
        deviceController.formatDevSdCard(0);
    }

    public void requestSdInfo() {
        showLoading();
        // Uses the same getSdInfo request that the format retry schedules.
        deviceController.getSdInfo(0);
    }
}
