/*
 * Holds the device controller and the list shown by the view. onDevResult branches on response
 * code and command. A successful list is cleaned and sorted before display. A successful set, or
 * any failure of either command, hides loading, shows an icon toast and opens MainActivityCM.
 */
package com.zaldefen.ulifeplus.ui.setting.wifi.onlineconfig;

import app.device.connection.model.wifi.WifiInfo2;

import android.text.TextUtils;

import co.jp.kkcustom.carecam.R;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.GetDevWifiListResult;
import com.zaldefen.ulifeplus.base.mvp.BasePresenter;
import com.zaldefen.ulifeplus.device.DeviceController;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;
import com.zaldefen.ulifeplus.util.ToastUtil;

import dev.tools.common.log.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Asks the device for its Wi-Fi list and sends the chosen network. Both results come back through
 * onDevResult.
 */
public class ConfigWifiPresenter extends BasePresenter<ConfigWifiView> implements ConfigWifiContract {
    /**
     * Created in attachView. requestWifiList finishes the activity while it is still null.
     */
    DeviceController devApi;

    @Override
    public void attachView(ConfigWifiView v) {
        super.attachView(v);
        devApi = new DeviceController(deviceId);
    }



    /**
     * The view gets this same list instance, so the adapter and this presenter share it.
     */
    private List<WifiInfo2> wifiInfoList = new ArrayList<>();


    /**
     * 请求外网结果回调
     *
     * @param platResult PlatResult
     */
    @Override
    public void onPlatResult(PlatResult platResult) {

    }

    /**
     * 设备结果回调
     *
     * @param s         设备标志
     * @param devResult DevResult
     */
    @Override
    public void onDevResult(String uid, DevResult devResult) {
        Logger.log("ConfigWifiPresenter", "onDevEvent >>> uid=" + uid + " >>> devResult.toString()=" + devResult.toString());
        DevResult.DevCmd cmd = devResult.getDevCmd();
        // Code 0 is success. Every other code goes to default. Commands other than the two checked
        // are ignored in both branches.
        switch (devResult.getResponseCode()) {
            // 操作成功
            case 0:
                if (cmd == DevResult.DevCmd.getDevWifiList) {
                    GetDevWifiListResult result = (GetDevWifiListResult) devResult;
                    List<WifiInfo2> list = result.getDevWifiInfoList();
                    // Rows with a null or empty SSID are removed in place before sorting.
                    for (Iterator<WifiInfo2> iterator = list.iterator(); iterator.hasNext(); ) {
                        if (TextUtils.isEmpty(iterator.next().ssid)) {
                            iterator.remove();
                        }
                    }
                    if (list.size() > 1)
                        Collections.sort(list, new Comparator<WifiInfo2>() {
                            @Override
                            public int compare(WifiInfo2 o1, WifiInfo2 o2) {
                                if (o1.rssi < o2.rssi) {
                                    return 1;
                                } else if (o1.rssi > o2.rssi) {
                                    return -1;
                                } else {
                                    return 0;
                                }
                            }
                        });
                    // The new entries are appended to the shared list rather than replacing it.
                    wifiInfoList.addAll(list);
                    view.showWifiList(wifiInfoList);
                    hideLoading();
                    return;
                } else if (cmd == DevResult.DevCmd.setWifiInfo) {
                    hideLoading();
                    ToastUtil.showWithIcon(activity, R.drawable.ic_set_success, activity.getString(R.string.set_success), R.dimen.w_22px);
                    openActivity(MainActivityCM.class);
                }
                return;
            default:
                if (cmd == DevResult.DevCmd.getDevWifiList) {
                    hideLoading();
                    ToastUtil.showWithIcon(activity, R.drawable.ic_set_failed, activity.getString(R.string.request_info_failed), R.dimen.w_22px);
                    openActivity(MainActivityCM.class);
                } else if (cmd == DevResult.DevCmd.setWifiInfo) {
                    hideLoading();
                    ToastUtil.showWithIcon(activity, R.drawable.ic_set_failed, activity.getString(R.string.set_failed), R.dimen.w_22px);
                    openActivity(MainActivityCM.class);
                }
        }
    }

    /**
     * Loading stays visible until onDevResult receives the setWifiInfo result.
     */
    public void setWifiInfo(String ssid, String password) {
        showLoading();
        devApi.setWifiInfo(0, ssid, password, 0, 0);
    }

    public void requestWifiList() {
        if (devApi == null) {
            activity.finish();
            return;
        }
        showLoading();
        // The reply arrives in onDevResult as a getDevWifiList command.
        devApi.getDevWifiList(0);
    }
}
