/*
 * Lists the cloud plan status of every camera the account owns, one row per camera. load seeds a
 * map with one null entry per owned camera and sends one service request each. onPlatResult fills
 * entries as answers arrive. Only when no entry is still null does it rebuild the rows and the
 * parallel shown list. Clicking a row opens that camera's detail with the whole list. Returning
 * from the detail with request code 100 repeats the cycle.
 */
package com.zaldefen.ulifeplus.ui.cloud.subscription;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import co.jp.kkcustom.carecam.R;

import com.obravia.platform.api.OnPlatResultListener;
import com.obravia.platform.api.PlatApi;
import com.obravia.platform.api.result.PlatResult;
import com.zaldefen.ulifeplus.base.mvp.BaseActivity;
import com.zaldefen.ulifeplus.data.cloud.entity.DeviceCloudServiceInfo;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.service.platform.result.CloudServiceResult;
import com.zaldefen.ulifeplus.ui.cloud.pay.PackageOrderActivity;
import com.zaldefen.ulifeplus.ui.cloud.subscription.detail.CloudDetailActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The cloud service of each camera the account owns, from the device list's menu; a row opens the
 * camera's plan detail.
 */
public class CloudStatusListActivityCM extends BaseActivity implements OnPlatResultListener {

    /** The cameras asked about, in list order; a value stays null until its answer arrives. */
    private final Map<String, DeviceCloudServiceInfo> services = new LinkedHashMap<>();
    /**
     * Copied from services when all answers are in, in the same order as rows, so a row's position
     * indexes its camera here.
     */
    private final ArrayList<DeviceCloudServiceInfo> shown = new ArrayList<>();
    /**
     * The adapter's backing list; it is changed in place and then notifyDataSetChanged is called.
     */
    private final List<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cloud_status_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleText(R.string.cloud_subscription);
        findViewById(R.id.back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
        ListView listView = (ListView) findViewById(R.id.lv_cloud_status);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes a copy, so a later rebuild of shown does not change what the detail
                // screen received.
                CloudDetailActivity.start(CloudStatusListActivityCM.this, shown.get(position).getDeviceId(),
                        new ArrayList<>(shown));
            }
        });
        // Registered before load sends its requests, so no answer is missed.
        PlatApi.getInstance().addListener(this);
        load();
    }

    private void load() {
        // On reload, old answers are dropped. The rows already shown stay until every camera has
        // answered again.
        services.clear();
        for (Device device : DeviceManager.getInstance().getDevices()) {
            if (device.isOwn) {
                services.put(device.deviceUid, null);
            }
        }
        // With no owned camera, no requests go out and no loading indicator is shown.
        findViewById(R.id.tv_empty).setVisibility(services.isEmpty() ? View.VISIBLE : View.GONE);
        if (!services.isEmpty()) {
            showLoading();
        }
        for (String deviceId : new ArrayList<>(services.keySet())) {
            PlatApi.getInstance().getCloudCurrentService(deviceId);
        }
    }

    @Override
    public void onPlatResult(PlatResult result) {
        if (result.getPlatCmd() != PlatResult.PlatCmd.getCloudCurrentService) {
            return;
        }
        CloudServiceResult service = (CloudServiceResult) result;
        // Drops answers for cameras not in the current request set.
        if (!services.containsKey(service.deviceId)) {
            return;
        }
        Device device = DeviceManager.getInstance().getDevice(service.deviceId);
        // A failed answer stores an info with a null menu rather than null, so that camera still
        // counts as answered. A camera missing from DeviceManager is named by its id.
        services.put(service.deviceId, new DeviceCloudServiceInfo(service.deviceId,
                device != null ? device.deviceName : service.deviceId, device != null ? device.sDevCap : null,
                result.getResponseCode() == 0 ? service.getMenuInfo() : null));
        // For example, with three cameras and two answers, one value is still null and the list
        // waits. A repeated answer only overwrites its entry.
        if (services.containsValue(null)) {
            return;
        }
        dismissLoading();
        shown.clear();
        shown.addAll(services.values());
        rows.clear();
        for (DeviceCloudServiceInfo info : shown) {
            // Each row is the camera name over its status text, separated by a line break, from
            // the stored menu info.
            rows.add(info.getDeviceName() + "\n" + PackageOrderActivity.statusText(this, info.getCloudSetMenuInfo()));
        }
        adapter.notifyDataSetChanged();
    }

    /** The detail screen may have changed a plan (bought, renewed, transferred): ask again. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            load();
        }
    }

    @Override
    protected void onDestroy() {
        // PlatApi is shared, so the listener is removed to stop answers from reaching a finished
        // screen.
        PlatApi.getInstance().removeListener(this);
        super.onDestroy();
    }
}
