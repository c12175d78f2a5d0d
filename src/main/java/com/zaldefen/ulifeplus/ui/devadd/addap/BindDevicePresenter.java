/*
 * Runs the bind step for the device held in AddDeviceInfo, with onPlatResult picking the next
 * platform request from each reply's command type. startBinding polls registration until the
 * device reports online, then binds it, first forcing an unbind when the device supports that and
 * is not already unbound. Its own state is the polling flag and a Handler timeout that uses this
 * object as its Runnable; 120 seconds without an online reply ends polling and resets the view's
 * steps.
 */
package com.zaldefen.ulifeplus.ui.devadd.addap;

import android.os.Handler;

import co.jp.kkcustom.carecam.R;

import com.obravia.platform.api.result.CheckDeviceRegisterResult;
import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.api.result.PlatResult.PlatCmd;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.base.mvp.BasePresenter;
import com.zaldefen.ulifeplus.base.mvp.ResultListener;
import com.zaldefen.ulifeplus.entity.AddDeviceInfo;
import com.zaldefen.ulifeplus.util.ErrorMessages;
import com.zaldefen.ulifeplus.util.LanScanHelper;

public class BindDevicePresenter extends BasePresenter<BindDeviceView> implements ResultListener, Runnable {

    /**
     * True from startBinding until the timeout or stopBindTimeout; it blocks a second start and
     * decides whether an offline reply triggers another query.
     */
    boolean polling;
    Handler handler = new Handler();

    @Override
    public void onPlatResult(PlatResult result) {
        PlatCmd cmd = result.getPlatCmd();
        final int responseCode = result.getResponseCode();
        if (PlatCmd.bindSmartDevice == cmd) {
            if (0 == responseCode) {
                showMessage(context.getString(R.string.bind_dev_success));
                view.showResult(true);
            } else {
                showMessage(ErrorMessages.getMessage(responseCode));
                view.showResult(false);
            }
        } else if (PlatCmd.checkDeviceRegister == cmd) {
            final CheckDeviceRegisterResult registerResult = (CheckDeviceRegisterResult) result;
            boolean isOk = registerResult.isOnline;
            if (!isOk) {
                // 未返回成功，继续查询
                if (polling) {
                    platApi.checkDeviceRegister(AddDeviceInfo.getInfo().devUid);
                }
                return;
            } else {
                // An online reply makes the 120 second timeout unnecessary.
                handler.removeCallbacks(this);
                // 强制解绑
                if (AddDeviceInfo.getInfo().isSupportHardUnbind && !AddDeviceInfo.getInfo().isUnbind) {
                    platApi.forceUnbindDevice(AddDeviceInfo.getInfo().devUid);
                    return;
                } else {
                    view.showConnecting();
                    String devName = AddDeviceInfo.getInfo().devName;
                    int devType = AddDeviceInfo.getInfo().devType;
                    platApi.bindSmartDevice(AddDeviceInfo.getInfo().devUid, true, devName, devType);
                }
            }
        } else if (PlatCmd.forceUnbindDevice == cmd) {
            // A reply code of -10093 is handled like 0 and still goes on to bind; any other
            // non-zero code ends the flow with an error.
            if (responseCode != 0 && responseCode != -10093) {
                showMessage(ErrorMessages.getMessage(responseCode));
                view.showResult(false);
                return;
            }
            view.showConnecting();
            String devName = AddDeviceInfo.getInfo().devName;
            int devType = AddDeviceInfo.getInfo().devType;
            platApi.bindSmartDevice(AddDeviceInfo.getInfo().devUid, true, devName, devType);
        }
    }

    @Override
    public void onDevResult(String szDevID, DevResult result) {
    }

    public void cancelRequest() {
        LanScanHelper.getInstance().stop();
    }

    public void startBinding() {
        if (polling) {
            return;
        }
        polling = true;
        view.showScanning();
        // The timeout is posted before the first query, so a device that never comes online still
        // reaches run() after 120 000 ms.
        handler.postDelayed(this, 120 * 1000);
        platApi.checkDeviceRegister(AddDeviceInfo.getInfo().devUid);
    }

    public void stopBindTimeout() {
        if (polling) {
            handler.removeCallbacks(this);
            polling = false;
        }
    }

    @Override
    public void run() {
        // Clearing polling here makes a reply still in flight stop the query chain instead of
        // re-querying.
        stopBindTimeout();
        view.resetSteps();
    }
}
