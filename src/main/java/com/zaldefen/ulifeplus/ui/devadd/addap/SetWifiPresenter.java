/*
 * Supplies SetWifiActivity with the phone's Wi-Fi scan results, sorted with the strongest signal
 * first and passed through SsidUtil.filter before they reach the view; platform and device results
 * are ignored.
 */
package com.zaldefen.ulifeplus.ui.devadd.addap;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.base.mvp.BasePresenter;
import com.zaldefen.ulifeplus.base.mvp.ResultListener;
import com.zaldefen.ulifeplus.util.SsidUtil;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SetWifiPresenter extends BasePresenter<WifiListView> implements ResultListener {

    public void loadSortedScanResults(WifiManager wifiManager) {
        List<ScanResult> list = wifiManager.getScanResults();
        // strongest signal first
        Collections.sort(list, new Comparator<ScanResult>() {
            @Override
            public int compare(ScanResult lhs, ScanResult rhs) {
                // Sorts by level in descending order: for -40 and -70 dBm, compare(-70, -40) gives
                // 30, so -70 sorts after -40.
                return rhs.level - lhs.level;
            }
        });
        view.onWifiListUpdated(SsidUtil.filter(list));
    }

    @Override
    public void onPlatResult(PlatResult result) {
        //do nothing
    }

    @Override
    public void onDevResult(String szDevID, DevResult result) {
        //do nothing
    }
}
