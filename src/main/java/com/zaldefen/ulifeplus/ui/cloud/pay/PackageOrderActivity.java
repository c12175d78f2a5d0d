/*
 * Shows one device's cloud plan and its purchases, both fetched from the platform when the screen
 * is built. initView registers the screen as a platform listener and sends two requests, and
 * onPlatResult sorts the answers by command. The current-service answer for this device sets the
 * status line and the plan kept in current; a successful store answer fills the purchase list. The
 * play button reads current, so it opens playback only after that answer has arrived with status
 * "1". The listener is removed in onDestroy.
 */
package com.zaldefen.ulifeplus.ui.cloud.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import co.jp.kkcustom.carecam.R;

import com.obravia.platform.api.OnPlatResultListener;
import com.obravia.platform.api.PlatApi;
import com.obravia.platform.api.result.PlatResult;
import com.zaldefen.ulifeplus.base.mvp.BaseActivity;
import com.zaldefen.ulifeplus.common.adapter.BaseListAdapter;
import com.zaldefen.ulifeplus.data.cloud.entity.CloudSetMenuInfo;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.net.platform.result.CloudStoreResult;
import com.zaldefen.ulifeplus.service.platform.result.CloudServiceResult;
import com.zaldefen.ulifeplus.ui.cloud.play.CloudPlayActivity;
import com.zaldefen.ulifeplus.ui.cloud.subscription.detail.PurchaseRecordItemBinder;

import java.util.ArrayList;

/**
 * A device's cloud plan as the platform has it: its state, its purchases, more plans to buy and,
 * while the plan runs, its recordings.
 */
public class PackageOrderActivity extends BaseActivity implements OnPlatResultListener, View.OnClickListener {

    private String deviceId;
    /**
     * The plan from the last current-service answer for this device; null until that answer
     * arrives, and null when it failed.
     */
    private CloudSetMenuInfo current;
    private TextView tvStatus;
    private BaseListAdapter<CloudSetMenuInfo> recordAdapter;

    /**
     * Puts the device id under EXTRA_DEVICE_ID, the same key initView reads back.
     */
    public static void start(Activity activity, String deviceId) {
        Intent intent = new Intent(activity, PackageOrderActivity.class);
        intent.putExtra("EXTRA_DEVICE_ID", deviceId);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_package_order;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        deviceId = getIntent().getStringExtra("EXTRA_DEVICE_ID");
        Device device = DeviceManager.getInstance().getDevice(deviceId);
        // A device that DeviceManager does not know leaves the generic plan title in place of its
        // name.
        setTitleText(device != null ? device.deviceName : getString(R.string.cloud_recording_package));
        tvStatus = (TextView) findViewById(R.id.tv_cloud_status);
        recordAdapter = new BaseListAdapter<>(this, new ArrayList<CloudSetMenuInfo>());
        recordAdapter.addItemBinder(new PurchaseRecordItemBinder());
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view_purchase_record);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(recordAdapter);
        findViewById(R.id.back_img).setOnClickListener(this);
        findViewById(R.id.btn_play).setOnClickListener(this);
        findViewById(R.id.btn_renew).setOnClickListener(this);
        // Registered before the two requests go out so that their answers reach onPlatResult.
        PlatApi.getInstance().addListener(this);
        // Only the current-service answer for this device dismisses the loading.
        showLoading();
        PlatApi.getInstance().getCloudCurrentService(deviceId);
        PlatApi.getInstance().getCloudstoreService(deviceId);
    }

    @Override
    public void onPlatResult(PlatResult result) {
        if (result.getPlatCmd() == PlatResult.PlatCmd.getCloudCurrentService) {
            CloudServiceResult service = (CloudServiceResult) result;
            // Answers for other devices arrive on the same listener; they are ignored and the
            // loading stays up.
            if (!TextUtils.equals(service.deviceId, deviceId)) {
                return;
            }
            dismissLoading();
            // A failed answer is treated like no plan, so the status reads as none and the play
            // button refuses.
            current = result.getResponseCode() == 0 ? service.getMenuInfo() : null;
            tvStatus.setText(statusText(this, current));
        } else if (result.getPlatCmd() == PlatResult.PlatCmd.getCloudstoreService && result.getResponseCode() == 0) {
            // Only a successful store answer is used; a failed one leaves the list as it was.
            recordAdapter.setData(((CloudStoreResult) result).getMenuInfoList());
        }
    }

    /** The plan's state in words: none, active until, expired on, or left by a removed camera. */
    public static String statusText(Context context, CloudSetMenuInfo info) {
        if (info == null) {
            return context.getString(R.string.cloud_no_plan);
        }
        // The end time is seconds since the epoch held as a string; ×1000 gives the milliseconds
        // DateFormat takes, so "86400" becomes 86400000. It is formatted before the status check,
        // so every plan that exists shows its date.
        String end = DateFormat.format("yyyy/MM/dd", Long.parseLong(info.getPreinvalidTime()) * 1000).toString();
        // Status "1" reads as active, "7" as removed, and any other value as expired.
        if ("1".equals(info.getStatus())) {
            return context.getString(R.string.cloud_plan_active, end);
        }
        return context.getString("7".equals(info.getStatus()) ? R.string.cloud_plan_removed : R.string.cloud_plan_expired, end);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.btn_play:
                // Playback needs a plan that runs.
                if (current == null || !"1".equals(current.getStatus())) {
                    showToast(R.string.cloud_play_refused);
                } else {
                    // Channel 0, backplay mode 2 for cloud, from 0, portrait, opened from the
                    // service screens, and a play time of -1, so nothing plays until a recording
                    // is tapped.
                    CloudPlayActivity.start(this, deviceId, 0, 2, 0, false, true, -1L);
                }
                break;
            case R.id.btn_renew:
                CloudPackageActivity.start(this, deviceId);
                // This screen closes, so going back from the plan list skips it.
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered first so that no platform answer reaches a destroyed screen.
        PlatApi.getInstance().removeListener(this);
        super.onDestroy();
    }
}
