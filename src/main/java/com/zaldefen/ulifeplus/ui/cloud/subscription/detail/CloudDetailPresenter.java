/*
 * Holds the state and requests behind the subscription detail screen. parseIntent picks the
 * selected device out of the passed list, keeps the other non-removed devices as transfer
 * candidates, and works out the title, removed flag and multi-split support. onPlatResult
 * dispatches platform answers by command to the view, to subDevices or to the activity result. A
 * transfer runs in two steps, push-message deletion through the data module then, from
 * onDataEvent, the platform transfer, with transferTargetDeviceId carried between them.
 */
package com.zaldefen.ulifeplus.ui.cloud.subscription.detail;

import sdk.platform.cloud.api.entity.SubDeviceRecord;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.ArrayAdapter;

import co.jp.kkcustom.carecam.R;

import com.obravia.platform.api.result.GetSubDevListRecordResult;
import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.net.platform.result.CloudStoreResult;
import com.zaldefen.ulifeplus.device.cloud.result.QueryOrderResult;
import com.zaldefen.ulifeplus.data.DataModule;
import com.zaldefen.ulifeplus.data.net.callback.DataListener;
import com.zaldefen.ulifeplus.data.net.callback.DataResult;
import com.zaldefen.ulifeplus.data.cloud.entity.DeviceCloudServiceInfo;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.base.mvp.BasePresenter;
import com.zaldefen.ulifeplus.ui.cloud.play.CloudPlayActivity;
import com.zaldefen.ulifeplus.util.DialogUtils;

import dev.tools.common.log.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CloudDetailPresenter extends BasePresenter<CloudDetailView>
        implements CloudDetailPresenterContract, DataListener {
    /**
     * Registered as a listener only by transferCloudService.
     */
    private final DataModule model = DataModule.getInstance();
    protected DeviceCloudServiceInfo cloudServiceInfo;

    protected String title;
    private List<DeviceCloudServiceInfo> deviceList;
    protected List<SubDeviceRecord> subDevices;
    /**
     * Set after a payment is confirmed and consumed by the activity's onStart to refresh the
     * screen once.
     */
    protected boolean pendingRefresh = false;
    protected boolean isMultiSplit = false;

    /**
     * Remembered between the push-message deletion and the transfer call, and returned to the
     * caller as the result extra.
     */
    private String transferTargetDeviceId;
    private String subDevCap;
    private boolean isRemoved = false;

    public void parseIntent(Intent intent) {
        deviceId = intent.getStringExtra("EXTRA_CLOUD_DEVICE_ID");
        deviceList = intent.getParcelableArrayListExtra("EXTRA_DEVICE_CLOUD_SERVICE_INFO_LIST");

        //移除当前设备及无效云套餐设备【已被删除】
        Iterator<DeviceCloudServiceInfo> iterator = deviceList.iterator();
        // Removing through the iterator keeps the loop valid while the list shrinks. The selected
        // device is taken out and kept as cloudServiceInfo; other devices with status "7" are
        // dropped, so deviceList ends up holding only transfer targets. Example: [A, B(status 7),
        // C] with A selected leaves [C].
        while (iterator.hasNext()) {
            DeviceCloudServiceInfo device = iterator.next();
            if (TextUtils.equals(deviceId, device.getDeviceId())) {
                cloudServiceInfo = device;
                iterator.remove();
            } else if (device.getCloudSetMenuInfo() != null &&
                    TextUtils.equals(device.getCloudSetMenuInfo().getStatus(), "7")) {
                iterator.remove();
            }
        }

        title = cloudServiceInfo.getDeviceName();

        //判断设备是否被删除
        if (cloudServiceInfo.getCloudSetMenuInfo() != null && TextUtils.equals(cloudServiceInfo.getCloudSetMenuInfo().getStatus(), "7")) {
            //设备被删除
            isRemoved = true;
            // A removed device with no name gets the old-device label, otherwise its name with the
            // removed suffix appended.
            title = TextUtils.isEmpty(title) ? context.getString(R.string.old_device) : title + context.getString(R.string.dev_has_removed);

            subDevCap = cloudServiceInfo.getDevCap();
            if (!TextUtils.isEmpty(subDevCap) && subDevCap.length() >= 4) {
                // Multi-split support is read from the fourth character of the capability string:
                // "0001" gives true, while a string shorter than four characters leaves the flag
                // false.
                isMultiSplit = subDevCap.charAt(3) == '1';
            }
        } else {
            //设备未被删除
            Device device = DeviceManager.getInstance().getDevice(deviceId);
            // For a device still present the flag comes from DeviceManager; an unknown device
            // keeps false, which also skips the sub-device copy below.
            if (device != null) {
                isMultiSplit = device.isMultiSplit;
            }
            if (isMultiSplit && device.subDeviceListIsNotEmpty()) {
                List<Device.SubDevice> localSubDevices = device.subDevList;
                subDevices = new ArrayList<>();
                for (Device.SubDevice localSubDevice : localSubDevices) {
                    SubDeviceRecord subDevice = new SubDeviceRecord();
                    subDevice.subDevName = localSubDevice.subDevName;
                    subDevice.chnNum = localSubDevice.chnNum;
                    subDevice.devId = localSubDevice.devId;
                    subDevice.subId = localSubDevice.subId;
                    // Local sub-devices are copied into the record type the platform returns, so
                    // buildSubDeviceDialog works the same for both sources; the online flag
                    // becomes 1 or 0.
                    subDevice.online = localSubDevice.isOnline ? 1 : 0;
                    subDevices.add(subDevice);
                }
            }
        }
        Logger.debug("CloudDetailPresenter", "parseIntent >>> mTitle=" + title);
        Logger.debug("CloudDetailPresenter", "parseIntent >>> mSubDevCap=" + subDevCap);
        Logger.debug("CloudDetailPresenter", "parseIntent >>> isMultiSplit=" + isMultiSplit);
    }

    @Override
    public void onPlatResult(PlatResult result) {
        Logger.debug("CloudDetailPresenter", "OnPlatformEvent >>> platResult=" + result);
        if (result.getPlatCmd() == PlatResult.PlatCmd.getCloudstoreService) {
            dismissLoading();
            if (result.getResponseCode() == 0) {
                CloudStoreResult cloudStoreResult = (CloudStoreResult) result;
                view.showPurchaseRecords(cloudStoreResult.getData());
            }
            // Sub-devices of a removed device are not known locally, so they are fetched only
            // after the purchase records answer arrives, whatever its response code.
            if (isMultiSplit && isRemoved) {
                loadSubDevices();
            }
        } else if (result.getPlatCmd() == PlatResult.PlatCmd.getSubDevListRecord) {
            dismissLoading();
            GetSubDevListRecordResult subDevListRecordResult = (GetSubDevListRecordResult) result;
            // An empty or missing list leaves any earlier subDevices in place.
            if (subDevListRecordResult.subDevList != null && !subDevListRecordResult.subDevList.isEmpty()) {
                subDevices = new ArrayList<>();
                subDevices.addAll(subDevListRecordResult.subDevList);
            }
        } else if (result.getPlatCmd() == PlatResult.PlatCmd.transferCloudService) {
            dismissLoading();
            // A successful transfer returns RESULT_FIRST_USER with the target device id and closes
            // the screen.
            if (result.getResponseCode() == 0) {
                Intent intent = new Intent();
                intent.putExtra("EXTRA_CLOUD_DEVICE_ID", transferTargetDeviceId);
                activity.setResult(Activity.RESULT_FIRST_USER, intent);
                activity.finish();
            } else {
                showMessage(context.getString(R.string.set_failed));
            }
        } else if (result.getPlatCmd() == PlatResult.PlatCmd.queryOrder) {
            QueryOrderResult queryOrderResult = (QueryOrderResult) result;
            // An order counts as paid only with response code 0 and status "1"; result 2 tells the
            // caller the subscription changed, and pendingRefresh makes onStart reload.
            if (result.getResponseCode() == 0 &&
                    TextUtils.equals("1", queryOrderResult.status)) {
                activity.setResult(2);
                pendingRefresh = true;
            }
        } else if (result.getPlatCmd() == PlatResult.PlatCmd.paymentFree) {
            if (result.getResponseCode() == 0) {
                activity.setResult(2);
                pendingRefresh = true;
            }
        }
    }

    @Override
    public void onDataEvent(DataResult dataResult) {
        Logger.debug("CloudDetailPresenter", "onDataEvent >>> dataResult.getCmd()=" + dataResult.getCmd());
        // Only the push-message deletion is handled: once it is reported, the transfer itself is
        // requested for the stored target.
        switch (dataResult.getCmd()) {
            case deleteDevicePushMsg:
                platApi.transferCloudService(deviceId, transferTargetDeviceId);
                break;
        }
    }

    @Override
    public void onDevResult(String deviceId, DevResult devResult) {

    }

    @Override
    public void detachView() {
        super.detachView();
        // Unregisters from the data module so a transfer finishing after the screen is gone no
        // longer calls back into it.
        model.removeListener(this);
    }

    /**
     * Starts a transfer: shows loading, stores the target and deletes the current device's push
     * messages first; onDataEvent continues with the platform call and onPlatResult finishes the
     * screen or shows a failure.
     */
    public void transferCloudService(String targetDeviceId) {
        showLoading();
        transferTargetDeviceId = targetDeviceId;
        model.addListener(this);
        model.deleteDevicePushMsg(deviceId);
    }

    public void queryCloudService() {
        showLoading();
        platApi.getCloudstoreService(deviceId);
    }

    /**
     * Names are collected in deviceList order, so the dialog's which index selects the matching
     * entry. Returns null after showing a message when no candidate is left; otherwise a tap asks
     * for confirmation and only the yes button starts the transfer.
     */
    public AlertDialog buildTransferDialog() {
        final List<String> deviceNames = new ArrayList<>();
        for (DeviceCloudServiceInfo cloudServiceDevice : deviceList) {
            deviceNames.add(cloudServiceDevice.getDeviceName());
        }
        if (deviceNames.isEmpty()) {
            showMessage(context.getString(R.string.nothing_to_choose));
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.rebinding_cloud_service_notice));
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context, R.layout.item_select_transfer_service_device_list, R.id.tv_device_name, deviceNames);
        builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 弹出提示框，提示用户确认是否更改
                final DeviceCloudServiceInfo info = deviceList.get(which);
                String msg = context.getString(R.string.confirm_choose_device_notice) + info.getDeviceName();
                String title = context.getString(R.string.transfer_cloud_service_notice);
                DialogUtils.showDialog(context, msg, title, true,
                        context.getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }, null,
                        null, context.getString(R.string.yes),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                transferCloudService(info.getDeviceId());
                            }
                        }
                );
            }
        });
        return builder.create();
    }

    public AlertDialog buildSubDeviceDialog() {
        final List<String> deviceNames = new ArrayList<>();
        for (SubDeviceRecord device : subDevices) {
            deviceNames.add(device.subDevName);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.choose_sub_device));
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context, R.layout.item_select_transfer_service_device_list, R.id.tv_device_name, deviceNames);
        builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // The tapped index maps straight into subDevices because names were added in the
                // same order. A removed device plays by device id, sub id, name and capability
                // string; a present one opens playback on the sub-device's channel.
                final SubDeviceRecord subDevRecord = subDevices.get(which);
                if (isRemoved) {
                    //云存储设备已被移除播放指定历史录像申请
                    CloudPlayActivity.startForRemovedDevice(context, subDevRecord.devId, subDevRecord.subId,
                            subDevRecord.subDevName, subDevCap);
                } else {
                    CloudPlayActivity.start(context, subDevRecord.devId, subDevRecord.chnNum, 2, 0, false, true, -1L);
                }

            }
        });
        return builder.create();
    }

    public void loadSubDevices() {
        showLoading();
        platApi.getSubDevListRecord(deviceId);
    }
}
