/*
 * Drives startup after the splash: proceedToApp requests the BS address, and platform replies
 * reach onPlatResult, which dispatches on their command. A good address leads to a version check
 * that opens the user guide or tries auto-login with stored credentials. A good login stores the
 * token and user, then opens the main screen or, for a pushed playback request, fetches the device
 * list and opens playback for that message's device. Failures go to the view's onError. The
 * activity sets jumpToBackPlay and pushMessage; bsAddressReady carries the address result into
 * tryAutoLogin.
 */
package com.zaldefen.ulifeplus.ui.splash;

import android.text.TextUtils;

import com.obravia.platform.api.result.GetDeviceListResult;
import com.obravia.platform.api.result.LoginResult;
import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.entity.PushMessage;
import com.zaldefen.ulifeplus.entity.UserInfo;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.base.mvp.BasePresenter;
import com.zaldefen.ulifeplus.base.mvp.ResultListener;
import com.zaldefen.ulifeplus.ui.cloud.play.CloudPlayActivity;
import com.zaldefen.ulifeplus.ui.cloud.play.CloudPlayHelper;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;
import com.zaldefen.ulifeplus.util.CommonUtils;
import com.zaldefen.ulifeplus.util.ErrorMessages;
import com.zaldefen.ulifeplus.util.PrefUtils;
import com.zaldefen.ulifeplus.util.TimeUtils;

import platform.sdk.api.model.entity.DeviceRecord;
import dev.tools.common.log.Logger;

import java.util.List;

/**
 * 开机界面的 控制类
 **/

public class SplashPresenter extends BasePresenter<SplashView> implements ResultListener {

    private static final String TAG = "SplashPresenter";

    /**
     * Set by onBsAddressResult; while it is false tryAutoLogin falls back to the login screen.
     */
    boolean bsAddressReady;

    /**
     * Filled from the launch intent by the activity; the playback path needs both this flag and
     * pushMessage.
     */
    protected boolean jumpToBackPlay = false;

    protected PushMessage pushMessage;

    @Override
    public void onPlatResult(PlatResult result) {
        PlatResult.PlatCmd platCmd = result.getPlatCmd();
        int responseCode = result.getResponseCode();
        // A response code of zero is the only success for each command.
        if (PlatResult.PlatCmd.appGetBSAddress == platCmd) {
            if (responseCode == 0) {
                onBsAddressResult(true);
            } else {
                showError(ErrorMessages.getErrorMessage(responseCode));
                view.onError(responseCode);
            }
        } else if (PlatResult.PlatCmd.login == platCmd) {
            if (responseCode == 0) {
                LoginResult loginResult = (LoginResult) result;
                PrefUtils.putString("loginToken", loginResult.token);
                UlifeplusApp.instance.userInfo = new UserInfo(loginResult.userName, null);
                // Playback needs the device records first, so the loading indicator stays up until
                // the device-list reply.
                if (jumpToBackPlay && pushMessage != null) {
                    platformHelper.getDeviceList();
                } else {
                    hideLoading();
                    navigateTo(MainActivityCM.class);
                }
            } else {
                hideLoading();
                view.onError(responseCode);
            }
        } else if (PlatResult.PlatCmd.getDeviceList == platCmd) {
            // Device-list replies are ignored unless a pushed playback request is pending.
            if (jumpToBackPlay && pushMessage != null) {
                if (responseCode == 0) {
                    GetDeviceListResult deviceResult = (GetDeviceListResult) result;
                    List<DeviceRecord> deviceList = deviceResult.getDeviceEntityList();
                    DeviceManager.getInstance().setDevices(CommonUtils.toDevices(deviceList));

                    int appType = UlifeplusApp.appType;
                    // App type 20 goes to the main screen, 9 to CloudPlayHelper, and any other
                    // value to CloudPlayActivity.
                    if (20 == appType) {
                        navigateTo(MainActivityCM.class);
                    } else if (9 == appType) {
                        // The last playRecord argument is 1 when the device record has
                        // isSuportCloud false, and 0 otherwise.
                        boolean cloudPlay = !DeviceManager.getInstance().getDevice(pushMessage.uid).isSuportCloud;
                        // The window spans 300 from the divided timestamp: tsDisplay 2,500,000
                        // gives 2500 to 2800.
                        long tsDisplay = pushMessage.tsDisplay / 1000;
                        CloudPlayHelper.playRecord(activity, pushMessage.uid, pushMessage.channel,tsDisplay, tsDisplay + 5 * 60, cloudPlay?1:0);
                    } else {
                        // The same division with 7 added: tsDisplay 2,500,000 gives 2507.
                        CloudPlayActivity.start(activity, pushMessage.uid, pushMessage.channel, 2, 0,
                                false, false, pushMessage.tsDisplay / 1000 + 7);
                    }
                    // The splash activity closes after any of the three branches.
                    activity.finish();
                } else {
                    hideLoading();
                    view.onError(responseCode);
                }
            }
        }
    }

    @Override
    public void onDevResult(String uid, DevResult result) {

    }

    public void onBsAddressResult(boolean success) {
        int appVersion = CommonUtils.getVersionCode(activity);
        // -1 when nothing is stored, so a first run always differs from the app version and goes
        // to the user guide.
        int prefVersion = PrefUtils.getInt(PrefUtils.PrefKey.versionCode, -1);
        Logger.d(TAG, "versionCode=" + appVersion);
        Logger.d(TAG, "savedVersionCode=" + prefVersion);
        bsAddressReady = success;
        if (appVersion != prefVersion) {
            view.goToUserGuide();
        } else{
            tryAutoLogin();
        }
    }

    public void tryAutoLogin() {
            String username = PrefUtils.getString(PrefUtils.PrefKey.userId, "");
            String pwd = PrefUtils.getString(PrefUtils.PrefKey.password, "");
        String timeStr = PrefUtils.getString(PrefUtils.PrefKey.lastLoginTime, "");
        String area = PrefUtils.getString(PrefUtils.PrefKey.region,"");
        boolean autoLoginEnabled = PrefUtils.getBoolean(PrefUtils.PrefKey.autoLoginEnabled, false);
            // Needs the flag, the address result and a non-empty user, password and last login
            // time; otherwise the login screen opens.
            if (autoLoginEnabled && bsAddressReady
                && !TextUtils.isEmpty(username) && !TextUtils.isEmpty(pwd) && !TextUtils.isEmpty(timeStr)) {
            // The stored time must parse as a long, or parseLong throws NumberFormatException.
            long time = Long.parseLong(timeStr);
            String timeFormatStr = TimeUtils.formatTime(time);
            // The username is sent signed with the formatted last login time, while the password
            // goes as stored.
            String encryptedUsername = TimeUtils.sign(username, timeFormatStr);
            showLoading();
                platformHelper.login(encryptedUsername, pwd,area,false);
            } else {
            view.goToLogin();
        }
    }

    public void proceedToApp() {
        accountApi.requestBsAddress();
    }
}
