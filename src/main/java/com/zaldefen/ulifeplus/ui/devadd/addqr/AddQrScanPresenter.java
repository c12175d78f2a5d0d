/*
 * Adds a device identified by a QR code: startScanLan searches the local network for the UID held
 * in the shared AddDeviceInfo. A successful scan stops the search and then either reports success
 * at once or starts a bind. It force-unbinds first when the scan reports type 1 and hard unbind is
 * supported. onPlatResult turns platform replies into a rebind, a success view, a confirm dialog,
 * or a toast followed by closing the activity. The scanning flag pairs start with stop, and
 * bindType carries the scanned type into onPlatResult.
 */
package com.zaldefen.ulifeplus.ui.devadd.addqr;

import android.app.Dialog;
import android.goscam.net.LanScan;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import co.jp.kkcustom.carecam.R;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.entity.AddDeviceInfo;
import com.zaldefen.ulifeplus.base.mvp.BasePresenter;
import com.zaldefen.ulifeplus.ui.devadd.configwifi.ConfigWifiActivityCM;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;
import com.zaldefen.ulifeplus.util.ErrorMessages;
import com.zaldefen.ulifeplus.util.LanScanHelper;

/** 二维码添加：在局域网中查找设备后绑定 */
public class AddQrScanPresenter extends BasePresenter<AddQrView>
        implements com.zaldefen.ulifeplus.base.mvp.ResultListener, LanScanHelper.LanScanListener, Runnable {

    Handler handler = new Handler();
    /**
     * Keeps a second startScanLan from starting another scan, and keeps stopScanLan from stopping
     * or releasing twice.
     */
    boolean scanning;
    /**
     * Device type reported by the last successful scan; the -10101 dialog in onPlatResult appears
     * only when it is 0.
     */
    int bindType;

    @Override
    public void onScanResult(boolean scanSuccess, String uid,
                             String name, int deviceType) {
        // A result without success is ignored and the scan keeps running.
        if (!scanSuccess) return;
        stopScanLan();

        // An addType of 5 ends the flow at the scan: success is shown and no platform call is
        // made.
        if (5 == AddDeviceInfo.getInfo().addType) {
            view.showAddSuccess();
            return;
        }

        showLoading();

        this.bindType = deviceType;
        // 强制解绑
        if (deviceType == 1 && AddDeviceInfo.getInfo().isSupportHardUnbind) {
            platApi.forceUnbindDevice(AddDeviceInfo.getInfo().devUid);
        } else {
            // Name, type and UID come from AddDeviceInfo, so the uid and name reported by the scan
            // are not used.
            name = AddDeviceInfo.getInfo().devName;
            int devType = AddDeviceInfo.getInfo().devType;
            String devUid = AddDeviceInfo.getInfo().devUid;
            platApi.bindSmartDevice(devUid, true, name, devType);
        }
    }

    @Override
    public void onScanError() {
        stopScanLan();
        view.showScanError();
    }

    @Override
    public void onDevResult(String uid, DevResult result) {
    }

    @Override
    public void onPlatResult(PlatResult result) {
        PlatResult.PlatCmd cmd = result.getPlatCmd();
        int res = result.getResponseCode();

        if (PlatResult.PlatCmd.bindSmartDevice == cmd) {
            dismissLoading();
            if (res == 0) {
                view.showBindSuccess();
                return;
            }

            // Example: scan type 0, hard unbind supported and bind reply -10101 show this dialog,
            // whose confirm button opens ConfigWifiActivityCM. With scan type 1 the force-unbind
            // path ran and bindType rules this dialog out.
            if (res == -10101
                && bindType == 0
                && AddDeviceInfo.getInfo().isSupportHardUnbind) {
                final Dialog dialog = new Dialog(activity, R.style.Dialog_FS);
                // Back and outside touches cannot close this dialog, so the confirm button is the
                // only way out.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);

                View contentView = View.inflate(activity, R.layout.dialog_dev_un_reset, null);
                dialog.setContentView(contentView);
                contentView.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        navigateTo(ConfigWifiActivityCM.class);
                    }
                });
                dialog.show();
                return;
            }

            // 设备已绑定自己
            if (res == -10091) {
                final Dialog dialog = new Dialog(activity, R.style.Dialog_FS);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);

                View contentView = View.inflate(activity, R.layout.dialog_dev_un_reset, null);
                ((TextView)contentView.findViewById(R.id.tv_msg)).setText(R.string.dev_already_bind_yourself);

                dialog.setContentView(contentView);
                contentView.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        navigateTo(MainActivityCM.class);
                    }
                });
                dialog.show();
                return;
            }

        } else if (PlatResult.PlatCmd.forceUnbindDevice == cmd) {
            // 解绑后重新绑定
            if (res == 0
                    || res == -10093) {
                // A force-unbind reply of 0 or -10093 goes on to bind and leaves the loading
                // indicator up until the bind reply arrives; any other code hides it and falls
                // through to the toast.
                String devName = AddDeviceInfo.getInfo().devName;
                int devType = AddDeviceInfo.getInfo().devType;
                String devUid = AddDeviceInfo.getInfo().devUid;

                platApi.bindSmartDevice(devUid, true, devName, devType);
                return;
            } else {
                dismissLoading();
            }
        } else {
            return;
        }
        // Reached by any bind reply not handled above and by a failed force unbind: the code's
        // message is shown and the screen closes.
        showToast(ErrorMessages.getErrorMessage(res));
        activity.finish();
    }

    public void startScanLan() {
        if (!scanning) {
            // Initialized on every start and released on every stop, so the helper instance exists
            // only while scanning.
            LanScanHelper.init(activity);

            d.a.a.a.a_2.a("ADD_DEV", "start_scan_lan");
            view.showScanStarted();
            String devUid = AddDeviceInfo.getInfo().devUid;
            LanScanHelper.getInstance().startScan(devUid, this);
            scanning = true;
        }
    }

    public void stopScanLan() {
        if (scanning) {
            d.a.a.a.a_2.a("ADD_DEV", "stop_scan_lan");
            LanScanHelper.getInstance().stopScan();
            scanning = false;

            LanScanHelper.release();
        }
    }

    /**
     * Unlike stopScanLan, releases LanScan whatever the scanning flag says, and removes any
     * pending run of this Runnable from handler.
     */
    public void releaseLanScan() {
        LanScan.getInstance().release();
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        device.setState(0);
    }
}
