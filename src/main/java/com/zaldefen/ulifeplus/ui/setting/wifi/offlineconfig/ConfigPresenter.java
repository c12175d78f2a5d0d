/*
 * Drives ConfigActivity by reading the phone's current Wi-Fi connection into the shared
 * AddDeviceInfo and checking the user's input. refreshNetworkInfo runs on resume and on every
 * network change, stores the SSID, BSSID, IP address and MAC, and passes the SSID to the view.
 * connect checks the SSID and password, writes them with the device id into AddDeviceInfo, and
 * then asks the view to open the QR step.
 */
package com.zaldefen.ulifeplus.ui.setting.wifi.offlineconfig;

import android.text.TextUtils;

import co.jp.kkcustom.carecam.R;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.base.mvp.BasePresenter;
import com.zaldefen.ulifeplus.entity.AddDeviceInfo;
import com.zaldefen.ulifeplus.util.SsidUtil;
import com.zaldefen.ulifeplus.util.WifiStatus;

public class ConfigPresenter extends BasePresenter<ConfigView> {
    @Override
    public void onNetStateChanged(int network) {
        super.onNetStateChanged(network);
        refreshNetworkInfo();
    }

    @Override
    public void onPlatResult(PlatResult result) {

    }

    @Override
    public void onDevResult(String devUid, DevResult result) {

    }

    /**
     * The checks run in order and return at the first failure, so only one message is shown. For
     * example, a 7-character password gets the too-short message, 8 or 64 characters pass, and 65
     * gets the too-long message.
     */
    public void connect(String ssid, String psw) {
        if (TextUtils.isEmpty(ssid)) {
            showMessage(mContext.getString(R.string.ssid_empty));
            return;
        }
        if (TextUtils.isEmpty(psw)) {
            showMessage(mContext.getString(R.string.psw_empty));
            return;
        }
        if (psw.length() < 8) {
            showMessage(mContext.getString(R.string.psw_length_less_than_));
            return;
        }
        if (psw.length() > 64) {
            showMessage(mContext.getString(R.string.psw_length_more_than_));
            return;
        }

        // Writes into the shared AddDeviceInfo object, overwriting anything an earlier flow left
        // there.
        AddDeviceInfo.getInfo().addType = 5;
        AddDeviceInfo.getInfo().ssid = ssid;
        AddDeviceInfo.getInfo().wifiPsw = psw;
        AddDeviceInfo.getInfo().devUid = deviceId;

        WifiStatus wifiStatus = new WifiStatus(mContext);
        // With no current connection, bssid, localIp and phoneMac keep their earlier values.
        if (wifiStatus.updateConnectionInfo() != null) {
            AddDeviceInfo.getInfo().bssid = wifiStatus.getBssid();
            AddDeviceInfo.getInfo().localIp = wifiStatus.getIpAddress();
            AddDeviceInfo.getInfo().phoneMac = wifiStatus.getMacAddress();
        }

        mView.openAddQr();
    }


    public void refreshNetworkInfo() {
        WifiStatus wifiStatus = new WifiStatus(mContext);
        if (wifiStatus.updateConnectionInfo() != null) {
            // 获取 当前网络连接的wifiSsid
            String wifiSsid = SsidUtil.formatSsid(wifiStatus.updateConnectionInfo().getSSID());
            AddDeviceInfo.getInfo().ssid = wifiSsid;
            AddDeviceInfo.getInfo().bssid = wifiStatus.getBssid();
            AddDeviceInfo.getInfo().localIp = wifiStatus.getIpAddress();
            AddDeviceInfo.getInfo().phoneMac = wifiStatus.getMacAddress();
        }

        // A missing SSID becomes "", so showSsid never receives null.
        String intetIP = AddDeviceInfo.getInfo().ssid == null ? "" : AddDeviceInfo.getInfo().ssid;
        mView.showSsid(intetIP);

        if (1 == AddDeviceInfo.getInfo().addType) {
        }
    }
}
