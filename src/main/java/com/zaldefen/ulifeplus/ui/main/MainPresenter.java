/*
 * Drives the main device list: it reacts to network changes, platform results and device
 * connection results, updates the shared devices held by DeviceManager and pushes them to
 * MainView. It is also a Runnable posted on a main-looper handler, so network loss and later
 * status pushes schedule a restart of the device service 5000 ms later, and detachView cancels it.
 * firstNetEvent and firstStatusReport make the first network event and the first status push skip
 * the refresh, restart or delayed poll they would otherwise trigger. currentDeviceIndex and
 * waitingDevInfo chain getDevInfo requests one device at a time. It also handles the double back
 * press to exit, the version check with its MD5 header fetch, and logout.
 */
package com.zaldefen.ulifeplus.ui.main;

import platform.sdk.api.bean.entity.FileUtils;
import platform.sdk.api.bean.entity.VrPlayView;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import co.jp.kkcustom.carecam.R;

import com.obravia.platform.api.result.CheckAppVersionResult;
import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.api.result.QuerySubDevReportResult;
import com.obravia.platform.api.result.UnbindSmartDeviceResult;
import com.obravia.platform.device.result.ConnectResult;
import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.GetDevCapabilityResult;
import com.obravia.platform.device.result.GetDevChnNumResult;
import com.obravia.platform.device.result.GetDevInfoResult;
import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.config.AppConfig;
import com.zaldefen.ulifeplus.constant.IntentKeys;
import com.zaldefen.ulifeplus.entity.AddDeviceInfo;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.entity.UpdateInfo;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.core.TaskExecutor;
import com.zaldefen.ulifeplus.base.mvp.BasePresenter;
import com.zaldefen.ulifeplus.util.DevCapabilityParser;
import com.zaldefen.ulifeplus.util.DeviceUtils;
import com.zaldefen.ulifeplus.util.CommonUtils;
import com.zaldefen.ulifeplus.util.ErrorMessages;
import com.zaldefen.ulifeplus.util.PrefUtils;
import com.zaldefen.ulifeplus.ui.login.LoginActivityCM;
import com.zaldefen.ulifeplus.ui.update.UpdateActivity;

import dev.tools.common.log.Logger;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 主页功能管理
 */

public class MainPresenter extends BasePresenter<MainView> implements MainContract, Runnable {
    /**
     * Time in ms of the last back press that only showed the exit hint; starting at 0 makes the
     * first press always just show the hint.
     */
    long lastBackPressTime = 0;
    /**
     * Cleared by the first event of type -1, mobile or wifi. That first event may mark devices
     * offline, but it neither refreshes the view, posts a retry nor restarts the service.
     */
    boolean firstNetEvent = true;
    /**
     * Lets the first NotifyDeviceStatus push pass without posting the delayed run.
     */
    boolean firstStatusReport = true;
    /**
     * Main-looper handler on which this presenter posts itself as the delayed Runnable.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Index into DeviceManager's list of the device whose info is being asked for in the
     * one-at-a-time chain used by app types 9 and 26.
     */
    int currentDeviceIndex = 0;

    /**
     * True while one getDevInfo answer is awaited; getDevInfo answers that come while it is false
     * are ignored.
     */
    boolean waitingDevInfo = false;

    private final MainActions mainActions = new MainActions();

    /**
     * -1 marks every device offline; mobile or wifi restarts the device service. Any other type
     * returns at once and leaves firstNetEvent unchanged.
     */
    @Override
    public void onNetStateChanged(int netType) {
        List<Device> devices = DeviceManager.getInstance().getDevices();

        if (-1 == netType) {
            // 当前无网络时，设置所有设备为离线状态，并刷新设备界面
            for (Device device : devices) {
                // 做容错处理，假定在没有网络的情况下设备肯定是离线的
                device.setOnline(false);
                device.setPlatDevOnline(false);

                // Devices of type 2 also get their channel state reset to 0 along with both online
                // flags.
                if (2 == device.deviceType) {
                    device.createChn = 0;
                }
            }
            // After the first event, the view is refreshed and run is posted 5000 ms ahead. run
            // restarts the service only if the network state is then 0 or 1 and no AP add is in
            // progress.
            if (!firstNetEvent) {
                Logger.log("Main", "----net-11----");
                view.refreshDeviceStatus(devices);
                handler.postDelayed(this, 5000);
            }
        } else if (ConnectivityManager.TYPE_MOBILE == netType ||
                ConnectivityManager.TYPE_WIFI == netType) {
            // A pending run is removed before restarting, so the reconnect and the 5 s retry do
            // not both restart the service. Nothing happens while a device is being added by AP.
            if (!firstNetEvent && !AddDeviceInfo.isAddByAp) {
                Logger.log("Main", "----net-22----");
                handler.removeCallbacks(this);
                mainActions.restartDeviceService();
            }
        } else {
            // Unknown types return here, so firstNetEvent stays true for them.
            return;
        }

        firstNetEvent = false;
    }

    /**
     * Dispatches on the platform command. The device branches read the shared list from
     * DeviceManager, change it where needed, and pass it to the view.
     */
    @Override
    public void onPlatResult(PlatResult result) {
        PlatResult.PlatCmd cmd = result.getPlatCmd();
        int responseCode = result.getResponseCode();
        List<Device> devices;


        if (PlatResult.PlatCmd.unbindSmartDevice == cmd
                && 0 == responseCode) {
            // The unbound id's device is removed, and the rest is sorted by Device's natural order
            // before display.
            String deviceId = ((UnbindSmartDeviceResult) result).getUnbindDeviceId();
            Device device = DeviceManager.getInstance().getDevice(deviceId);
            DeviceManager.getInstance().removeDevice(device);
            devices = DeviceManager.getInstance().getDevices();
            Collections.sort(devices);
            view.showDeviceList(devices);
        } else if (PlatResult.PlatCmd.bindSmartDevice == cmd
                && 0 == responseCode) {
            // A successful bind restarts the device service and returns at once.
            mainActions.restartDeviceService();
            return;
        } else if (PlatResult.PlatCmd.modifyDeviceAttr == cmd) {
            view.showModifyResult(responseCode);
        } else if (PlatResult.PlatCmd.appGetSubDeviceList == cmd
                || PlatResult.PlatCmd.getPinPortStatus == cmd) {
            if (0 == responseCode) {
                // 请求成功更新UI，刷新子设备列表
                view.showDeviceList(DeviceManager.getInstance().getDevices());
            }
        } else if (PlatResult.PlatCmd.getDeviceList == cmd) {
            devices = DeviceManager.getInstance().getDevices();

            if (0 == responseCode) {
                Collections.sort(devices);
                view.showDeviceList(devices);
                view.setEmptyState(devices.isEmpty());
                // 获取到设备列表后立马从ipc获取设备的能力级
                for (Device device : devices) {
                    Logger.log("Main", "--" + device);
                    // For an online device of type 2, this presenter listens to its connection.
                    // The device is then set offline with channel state 0 and stopped, and its
                    // channel state is rebuilt through the connect, getDevChnNum and createDevChn
                    // steps in onDevResult.
                    if (device.isPlatDevOnline() && device.deviceType == 2) {
                        device.getConnection().addListener(this);
                        DeviceManager.getInstance().getDevice(device.deviceUid).setOnline(false);
                        DeviceManager.getInstance().getDevice(device.deviceUid).setCreateChn(0);
                        DeviceManager.getInstance().getDevice(device.deviceUid).getConnection().stop(0);
                    }

                    // The capability set is asked for only when none is stored: sDevCap is empty
                    // or shorter than 2 characters, and getDevCap is null. The answer is saved in
                    // onDevResult.
                    if (device.isPlatDevOnline() && (TextUtils.isEmpty(device.sDevCap) || device.sDevCap.length() < 2) && device.getDevCap() == null) {
                        device.getConnection().addListener(this);
                        device.getConnection().requestDevCap(0);
                    }
                    // Sub-device reports are asked for each device, online or not; each answer
                    // comes back as querySubDevReport.
                    platApi.querySubDevReport(device.deviceUid);
                }
                // Device info is fetched one device at a time: only index 0 is asked here, and
                // onDevResult asks for the next one. With 3 devices, 0 is asked here, then 1 and 2
                // from onDevResult, and the chain stops when the index reaches 3.
                if (UlifeplusApp.appType == 9 || UlifeplusApp.appType == 26) {

                    currentDeviceIndex = 0;
                    // With an empty list, nothing is asked for and waitingDevInfo stays as it was.
                    if (currentDeviceIndex < devices.size()) {
                        Device device = devices.get(currentDeviceIndex);
                        waitingDevInfo = true;
                        device.getConnection().requestDevInfo(0);
                    }
                }
            } else {
                // On failure, devices are marked offline only when the network is down and the
                // list is not empty; the empty state follows the list size either way.
                boolean devListEmpty = (devices.size() == 0);
                if (!DeviceUtils.isNetworkAvailable(context) && !devListEmpty) {
                    // 无网络且设备列表非空时，把设备置为离线状态
                    for (Device device : DeviceManager.getInstance().getDevices()) {
                        device.setPlatDevOnline(false);
                    }
                }
                view.setEmptyState(devListEmpty);
            }
        } else if (PlatResult.PlatCmd.checkAppVersion == cmd) {
            if (0 == responseCode) {
                CheckAppVersionResult versionResult = (CheckAppVersionResult) result;
                Logger.log("MainPresenter", "CheckAppVersionResult=" + versionResult.toString());
                VrPlayView appVersion = versionResult.getAppVersion();
                Logger.log("MainPresenter", "appVersion=" + appVersion.toString());
                UpdateInfo updateInfo = UpdateInfo.getInstance();
                updateInfo.setApkUrl(appVersion.apkUrl);
                updateInfo.setNewVersionName(appVersion.versionName);
                updateInfo.setNewVersionCode(appVersion.versionCode);
                updateInfo.setUpdateContent(appVersion.content);
                // The update is offered only when the platform's versionCode is greater than the
                // installed one. For example, 42 against an installed 41 shows it, and equal codes
                // hide it.
                final boolean visible = updateInfo.getNewVersionCode() > CommonUtils.getVersionCode(context);

                if (visible) {

                    // The MD5 header needs a network request, so the fetch is handed to
                    // TaskExecutor rather than done here. The update screen opens only if a
                    // non-empty MD5 came back.
                    TaskExecutor.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            // With auto-update cleared, startUpdateIfNeeded does nothing for this
                            // update info unless the flag is set again.
                            updateInfo.setAutoUpdate(false);
                            updateInfo.setMd5(fetchRemoteMd5(updateInfo.getApkUrl()));
                            Logger.log("MainPresenter", "updateInfo.getMd5()=" + updateInfo.getMd5());
                            // 如果没有获取到md5，则放弃升级
                            if (!TextUtils.isEmpty(updateInfo.getMd5())) {
                                UpdateActivity.start(activity, updateInfo);
                            }
                        }
                    });
                }

                // The view's update tag follows the version comparison alone, whatever the MD5
                // fetch returns.
                view.setUpdateVisible(visible);
            } else {
                Logger.log("MainPresenter", "error msg=" + ErrorMessages.getMessage(responseCode));
            }
        } else if (PlatResult.PlatCmd.NotifyDeviceStatus == cmd) {
            devices = DeviceManager.getInstance().getDevices();
            for (Device device : devices) {
                if (2 == device.deviceType) {
                    device.getConnection().addListener(this);
                }

                // A type-2 device online on the platform with a connected connection gets connect
                // again, unless its channel state is already 9. One without a connection is set
                // offline and stopped, and a platform-offline one gets channel state 0.
                if (2 == device.deviceType) {
                    if (device.isPlatDevOnline()) {
                        if (true == device.getConnection().isConnected()) {
                            if (device.createChn != 9) {
                                device.getConnection().connect();
                            }
                        } else {
                            device.setOnline(false);
                            device.getConnection().stop(0);
                        }
                    } else {
                        DeviceManager.getInstance().getDevice(device.deviceUid).setCreateChn(0);
                    }
                }
            }

            // An empty list is neither sorted nor refreshed.
            if (0 != devices.size()) {
                Collections.sort(devices);
                view.refreshDeviceStatus(devices);
            }
            // 首次收到状态推送时不延时轮询
            if (!firstStatusReport) {
                handler.removeCallbacks(this);
                handler.postDelayed(this, 5000);
            }
            firstStatusReport = false;
        } else if (PlatResult.PlatCmd.queryNewerVersion == cmd) {
            if (0 == responseCode) {
                view.showNewVersion();
            }
        } else if (PlatResult.PlatCmd.querySubDevReport == cmd) {
            // Non-zero codes and empty lists change nothing. Otherwise each reported sub-device
            // the parent does not yet have is added with its id, its name with the prefix DB, and
            // its name.
            QuerySubDevReportResult reportResult = (QuerySubDevReportResult) result;
            if (0 == reportResult.getResponseCode()) {
                List<FileUtils> subDevList = reportResult.subDevList;
                if (subDevList == null || subDevList.isEmpty()) {
                    return;
                }
                if (subDevList != null) {
                    if (!subDevList.isEmpty()) {
                        Iterator<FileUtils> iterator = subDevList.iterator();
                        Device device = DeviceManager.getInstance().getDevice(reportResult.deviceId);

                        // Checking device in the loop condition makes an unknown parent id skip
                        // every entry.
                        while (device != null && iterator.hasNext()) {
                            FileUtils devInfo = iterator.next();
                            if (device.findSubDeviceBySubDevId(devInfo.subDevId) == null) {
                                // 本地没有的子设备则添加
                                mainActions.addSubDevice(reportResult.deviceId, devInfo.subDevId,
                                        "DB" + devInfo.name, devInfo.name);
                            }
                        }
                        return;
                    }
                }
                return;
            }
        }
    }

    /**
     * 从下载地址的响应头读取Content-MD5
     *
     * @param url 下载地址
     * @return 大写的md5，读取不到时为空字符串
     */
    private String fetchRemoteMd5(String url) {
        HttpURLConnection  connection = null;
        try {
            // The GET is opened only to read a response header; the body is not read.
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("GET");
            connection.connect();
            String retMD5 = connection.getHeaderField("Content-MD5");
            String md5;
            if (TextUtils.isEmpty(retMD5)) {
                md5 = "";
            } else {
                md5 = retMD5.toUpperCase();
            }
            return md5;
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The connection is closed on every path, including after the return inside try.
            if (connection != null) {
                connection.disconnect();
            }
        }
        return "";
    }

    @Override
    public void onDevResult(String deviceId, DevResult result) {
        DevResult.DevCmd cmd = result.getDevCmd();
        Device device = DeviceManager.getInstance().getDevice(deviceId);

        // 获取到设备能力集时通知界面更新
        if (DevResult.DevCmd.getDevCapability == cmd
                && 0 == result.getResponseCode()
                && device != null) {
            device.saveDevCap(DevCapabilityParser.parse(deviceId, (GetDevCapabilityResult) result));
            view.refreshDevCapability();
        }

        if (UlifeplusApp.appType == 9 || UlifeplusApp.appType == 26) {
            List<Device> devices = DeviceManager.getInstance().getDevices();

            if (DevResult.DevCmd.getDevInfo == cmd) {
                // The flag is cleared before the next request sets it again, so an extra
                // getDevInfo answer in between is ignored.
                if (waitingDevInfo) {
                    waitingDevInfo = false;
                    GetDevInfoResult infoResult = (GetDevInfoResult) result;
                    // The answer is applied to the device at currentDeviceIndex in list order. Its
                    // type name is also saved in preferences under the uid plus
                    // DEVICE_TYPE_KEY_SUFFIX.
                    if (currentDeviceIndex < devices.size()) {
                        // 记录当前请求到哪台设备了
                        Device currentDevice = devices.get(currentDeviceIndex);
                        currentDevice.deviceTypeName = infoResult.getDevInfo().deviceType;
                        PrefUtils.putString(currentDevice.deviceUid + AppConfig.DEVICE_TYPE_KEY_SUFFIX, currentDevice.deviceTypeName);
                        DeviceManager.getInstance().updateDevices(devices);

                        // Then the next device is asked; once the index reaches the list size, the
                        // chain ends with waitingDevInfo false.
                        ++currentDeviceIndex;
                        if (currentDeviceIndex < devices.size()) {
                            waitingDevInfo = true;
                            devices.get(currentDeviceIndex).getConnection().requestDevInfo(0);
                        }
                    }
                }
            }
        }

        if (null != device && 2 == device.deviceType) {
            if (DevResult.DevCmd.connect == cmd) {
                ConnectResult connectResult = (ConnectResult) result;
                int connectStatus = connectResult.getConnectStatus();
                // A connect result with status 0 calls connect again on the same connection.
                if (0 == connectStatus) {
                    DeviceManager.getInstance().getDevice(deviceId).getConnection().connect();
                }
            } else if (DevResult.DevCmd.getDevChnNum == cmd) {
                GetDevChnNumResult numResult = (GetDevChnNumResult) result;
                // Nothing more is done once the channel state is already 9.
                if (DeviceManager.getInstance().getDevice(deviceId).createChn == 9) {
                    return;
                }
                // Only a channel count of 9 goes on to createDevChn with that count. Any other
                // count sets the device offline, resets its state to 0 and stops the connection.
                if (numResult.getDevChnNum() == 9) {
                    DeviceManager.getInstance().getDevice(deviceId).getConnection().createDevChn(numResult.getDevChnNum());
                } else {
                    DeviceManager.getInstance().getDevice(deviceId).setOnline(false);
                    DeviceManager.getInstance().getDevice(deviceId).setCreateChn(0);
                    DeviceManager.getInstance().getDevice(deviceId).getConnection().stop(0);
                }
            } else if (DevResult.DevCmd.createDevChn == cmd) {
                int responseCode = result.getResponseCode();
                // 处理创建通道的结果
                DeviceManager.getInstance().getDevice(deviceId).setCreateChn(responseCode);
                if (responseCode == 9) {
                    List<Device> devices = DeviceManager.getInstance().getDevices();
                    view.refreshDeviceStatus(devices);
                } else {
                    DeviceManager.getInstance().getDevice(deviceId).setOnline(false);
                    DeviceManager.getInstance().getDevice(deviceId).setCreateChn(0);
                    DeviceManager.getInstance().getDevice(deviceId).getConnection().stop(0);
                }
            }
        }

    }

    @Override
    public void detachView() {
        super.detachView();
        // Also drops any pending run, so no restart fires after the view is gone.
        handler.removeCallbacks(this);
    }

    /**
     * 处理返回键
     *
     * @return 返回true表示已处理该返回命令，否则表示没能处理
     */
    public boolean canExit() {
        // 距离上一次点击返回键超过两秒时，只提示，不退出应用
        if (System.currentTimeMillis() - lastBackPressTime > 2 * 1000) {
            // The 2 s window restarts from this press. Presses at 10.0 s and 11.5 s quit on the
            // second, while presses at 10.0 s and 12.5 s only show the hint twice.
            lastBackPressTime = System.currentTimeMillis();
            showToast(context.getString(R.string.exit_tip));
            // 此次点击返回键并没有退出程序
            return false;
        }

        mainActions.quitApp(context,true);
        return true;
    }

    /**
     * 若存在自动升级信息，则启动升级
     */
    public void startUpdateIfNeeded() {
        UpdateInfo updateInfo = UpdateInfo.getInstance();

        // Runs only when the update info has auto-update set; the check-version path clears that
        // flag before opening the update screen itself.
        if (updateInfo.isAutoUpdate()) {
            mainActions.startUpdate("", context.getPackageName());
        }
    }

    /**
     * 退出应用
     */
    public void exitApp() {
        // Quits with false and then detaches, which also cancels the pending run.
        mainActions.quitApp(context,false);
        detachView();
    }

    @Override
    public void run() {
        // Posted 5000 ms ahead by the network and status handlers. It restarts the device service
        // only when getNetworkState returns 0 or 1 and no AP add is in progress, and it never
        // posts itself again.
        int nettype = DeviceUtils.getNetworkState(context);
        if (nettype == 0 || nettype == 1) {
            if (!AddDeviceInfo.isAddByAp) {
                // 有网络且不在AP配网流程中时重新请求
                mainActions.restartDeviceService();
            }
        }
    }


    public void refreshDeviceList() {
        // Skipped during an AP add, as the network handlers are.
        if (!AddDeviceInfo.isAddByAp) {
            mainActions.restartDeviceService();
        }
    }

    /** Asks the platform for the app's newest version; the answer shows the update tag. */
    public void checkVersion() {
        platApi.checkAppVersion();
    }

    /** Logs out: no automatic login at the next start, the cameras closed, back to the login screen. */
    public void logout() {
        logout(false);
    }

    /** Logs out; the login screen tells of a changed password when it was one. */
    public void logout(boolean passwordChanged) {
        // Auto-login goes off first, then the platform session, the connections via quitApp, the
        // device list and the user info are cleared. This way the login screen starts with nothing
        // left from this session, and the flag travels along as KEY_PASSWORD_CHANGED.
        PrefUtils.put(PrefUtils.PrefKey.AUTO_LOGIN, false);
        platApi.logout();
        mainActions.quitApp(context, true);
        DeviceManager.getInstance().setDevices(new ArrayList<Device>());
        UlifeplusApp.instance.userInfo = null;
        activity.startActivity(new Intent(activity, LoginActivityCM.class)
                .putExtra(IntentKeys.KEY_PASSWORD_CHANGED, passwordChanged));
        activity.finish();
    }
}
