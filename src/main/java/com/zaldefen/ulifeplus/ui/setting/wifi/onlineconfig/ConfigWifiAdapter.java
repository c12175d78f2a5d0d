/*
 * Fills each Wi-Fi list row with the network's SSID and a signal icon whose level comes from the
 * RSSI.
 */
package com.zaldefen.ulifeplus.ui.setting.wifi.onlineconfig;

import app.device.connection.model.wifi.WifiInfo2;

import android.content.Context;
import android.widget.ImageView;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.common.adapter.BaseAdapter2;
import com.zaldefen.ulifeplus.common.adapter.ViewHolder;

import dev.tools.common.log.Logger;

import java.util.List;

public class ConfigWifiAdapter extends BaseAdapter2<WifiInfo2> {
    public ConfigWifiAdapter(Context context, int layoutId, List<WifiInfo2> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, WifiInfo2 wifiInfo2, int position) {
        // Integer division truncates toward zero. An rssi of -60 gives -60/25 = -2, and Math.abs
        // below turns that into level 2.
        int ImageLevel = wifiInfo2.rssi / 25;
        Logger.log("ConfigRecyclerViewAdapter", wifiInfo2.toString());
        holder.setText(R.id.tv_wifi_setting_ssid, wifiInfo2.ssid);
        Logger.log("ConfigRecyclerViewAdapter", "ImageLevel=" + Math.abs(ImageLevel));
        ImageView tvWiFiSignal = (ImageView) holder.getView(R.id.tv_wifiSignal);
        tvWiFiSignal.setImageLevel(Math.abs(ImageLevel));
    }
}
