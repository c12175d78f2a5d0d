/*
 * Validates the entered Wi-Fi details against the phone's current connection and stores them in
 * the shared AddDeviceInfo before telling the view to advance. It also pushes the current SSID to
 * the view whenever the network changes or the activity asks.
 */
package com.zaldefen.ulifeplus.ui.devadd.configwifi;

import android.net.wifi.WifiInfo;
import android.text.TextUtils;

import co.jp.kkcustom.carecam.R;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.entity.AddDeviceInfo;
import com.zaldefen.ulifeplus.base.mvp.BasePresenter;
import com.zaldefen.ulifeplus.util.IpAddressUtil;
import com.zaldefen.ulifeplus.util.SsidUtil;
import com.zaldefen.ulifeplus.util.WifiStatus;
import dev.tools.common.log.Logger;

public class ConfigWifiPresenter extends BasePresenter<ConfigWifiView> implements com.zaldefen.ulifeplus.base.mvp.ResultListener {

    @Override
    public void onPlatResult(PlatResult platResult) {

    }

    @Override
    public void onDevResult(String devId, DevResult devResult) {

    }

    /**
     * Network changes from the base presenter go through the same path as the activity's explicit
     * refreshes.
     */
    @Override
    public void onNetStateChanged(int netType) {
        super.onNetStateChanged(netType);

        notifyNetChanged(netType);
    }

    /**
     * Checks run in order: a non-empty SSID, a password of at most 64 characters (65 fails, 64
     * passes), then a match with the SSID of the phone's current connection.
     */
    public void submitWifiConfig(String ssid, String wifiPsw) {
        if (TextUtils.isEmpty(ssid)) {
            showToast(activity.getString(R.string.ssid_empty));
            return;
        }

        if (wifiPsw.length() > 64) {
            showToast(activity.getString(R.string.psw_length_more_than_));
            return;
        }

        WifiStatus wifiStatus = new WifiStatus(activity);
        WifiInfo wifiInfo = wifiStatus.updateConnectionInfo();
        String currentSsid = null;
        if (wifiInfo != null) {
            currentSsid = SsidUtil.formatSsid(wifiInfo.getSSID());
        }

        // With no Wi-Fi info, currentSsid stays null while ssid is non-empty by now, so the else
        // branch runs.
        if (TextUtils.equals(currentSsid, ssid)) {
            // The values are written to the AddDeviceInfo singleton before goNextStep, so they are
            // set when the next screen opens.
            AddDeviceInfo.getInfo().bssid = wifiStatus.getBssid();
            AddDeviceInfo.getInfo().localIp = wifiStatus.getIpAddress();
            AddDeviceInfo.getInfo().phoneMac = wifiStatus.getMacAddress();
            AddDeviceInfo.getInfo().ssid = ssid;
            AddDeviceInfo.getInfo().wifiPsw = wifiPsw;

            int addType = AddDeviceInfo.getInfo().addType;
            view.goNextStep(addType);
        } else {
            showToast("net not same SSID");
        }
    }

    public void notifyNetChanged(int netType) {
        Logger.d("onReceive", "NET_ACTION::APP::netType=" + netType);
        // Skips the update once the activity is gone or finishing, since the view would be
        // closing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        String ssid = IpAddressUtil.getWifiSsid(activity);
        view.showSsid(ssid);
    }
}
