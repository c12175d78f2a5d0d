/*
 * Validates the Wi-Fi details entered for voice adding, stores them in the shared AddDeviceInfo
 * and opens AddVoiceScanActivity. On network changes it also refreshes the current connection's
 * details and pushes an SSID to the view.
 */
package com.zaldefen.ulifeplus.ui.devadd.addvoice;

import android.text.TextUtils;

import co.jp.kkcustom.carecam.R;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.entity.AddDeviceInfo;
import com.zaldefen.ulifeplus.base.mvp.BasePresenter;
import com.zaldefen.ulifeplus.util.IpAddressUtil;
import com.zaldefen.ulifeplus.util.SsidUtil;
import com.zaldefen.ulifeplus.util.WifiStatus;

public class AddVoiceConfigWifiPresenter extends BasePresenter<AddVoiceWifiView> implements com.zaldefen.ulifeplus.base.mvp.ResultListener {

    @Override
    public void onDevResult(String uid, DevResult result) {
    }

    @Override
    public void onPlatResult(PlatResult result) {
    }

    @Override
    public void onNetStateChanged(int networkStatus) {
        super.onNetStateChanged(networkStatus);
        loadWifiInfo();
    }

    /**
     * Checks run in order, and the first failure shows a toast and stores nothing; a password
     * passes only with 8 to 64 characters, so 7 is rejected and 64 accepted.
     */
    public void submitWifiConfig(String ssid, String wifiPsw, int voiceHZ) {
        if (TextUtils.isEmpty(ssid)) {
            showToast(activity.getString(R.string.ssid_empty));
            return;
        }

        if (TextUtils.isEmpty(wifiPsw)) {
            showToast(activity.getString(R.string.psw_empty));
            return;
        }
        if (wifiPsw.length() < 8) {
            showToast(activity.getString(R.string.psw_length_less_than_));
            return;
        }
        if (wifiPsw.length() > 64) {
            showToast(activity.getString(R.string.psw_length_more_than_));
            return;
        }

        AddDeviceInfo.getInfo().ssid = ssid;
        AddDeviceInfo.getInfo().wifiPsw = wifiPsw;
        AddDeviceInfo.getInfo().voiceHZ = voiceHZ;
        openActivity(AddVoiceScanActivity.class);
    }

    public void loadWifiInfo() {
        WifiStatus wifiStatus = new WifiStatus(activity);
        // Connection info is read once for the null test and again for the SSID.
        if (wifiStatus.updateConnectionInfo() != null) {
            String ssid = SsidUtil.format(wifiStatus.updateConnectionInfo().getSSID());
            AddDeviceInfo.getInfo().ssid = ssid;
            AddDeviceInfo.getInfo().bssid = wifiStatus.getBssid();
            AddDeviceInfo.getInfo().localIp = wifiStatus.getIpAddress();
            AddDeviceInfo.getInfo().phoneMac = wifiStatus.getMacAddress();
        } else {
            view.setSsid(null);
        }

        // Whichever branch ran, the view ends with the SSID from IpAddressUtil, which is read
        // separately from the value stored in AddDeviceInfo.
        String ssid = IpAddressUtil.getWifiSsid(activity);
        view.setSsid(ssid);
    }
}
