/*
 * Drives the stream password screen for one device. loadPswMode reads the type extra into pswType
 * and picks the view layout; submitPsw then checks the repeated entry, shows loading, keeps the
 * new password and sends the command over the device connection. onDevResult handles the reply for
 * this device, and on success caches the new password in DeviceManager's device after 1500 ms.
 * loadPswMode must run before submitPsw, because pswType starts at 0 and submitPsw does nothing
 * for it.
 */
package com.zaldefen.ulifeplus.ui.devadd.streampsw;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import co.jp.kkcustom.carecam.R;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.base.mvp.BasePresenter;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;
import com.zaldefen.ulifeplus.util.ErrorMessages;

public class StreamPswPresenter extends BasePresenter<StreamPswView> implements com.zaldefen.ulifeplus.base.mvp.ResultListener {

    /**
     * 1002 for modify, 1001 for set, 0 until loadPswMode runs.
     */
    protected int pswType;
    /**
     * The password from the last submit, written to the cached device only after the device
     * reports success.
     */
    protected String newPsw;

    @Override
    public void onPlatResult(PlatResult platResult) {
        if (platResult.getPlatCmd() == platResult.getPlatCmd()) {
            dismissLoading();
        }
    }

    @Override
    public void onDevResult(String uid, DevResult devResult) {

        // Replies about other devices are ignored.
        if (!TextUtils.equals(uid, deviceId)) {
            return;
        }

        switch (devResult.getDevCmd()) {
            case modifyStreamPsw: {
                dismissLoading();

                String errorMsg;
                // Code 0 is success, -1 gets the old-password message, and any other code is
                // looked up in ErrorMessages.
                if (devResult.getResponseCode() == 0) {
                    showMessage(activity.getString(R.string.modify_success));
                    // The new password is cached and the screen finished 1500 ms after the success
                    // message is shown.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            DeviceManager.getInstance().getDevice(deviceId).setStreamPsw(newPsw);
                            activity.finish();
                        }
                    }, 1500);
                    // Returning here skips the error showMessage below.
                    return;
                } else if (devResult.getResponseCode() == -1) {
                    errorMsg = activity.getString(R.string.old_psw_error);
                } else {
                    errorMsg = ErrorMessages.getMessage(devResult.getResponseCode());
                }
                showMessage(errorMsg);
            }
            break;
            case setStreamPsw: {
                dismissLoading();

                String errorMsg;
                if (devResult.getResponseCode() == 0) {
                    showMessage(activity.getString(R.string.set_success));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            DeviceManager.getInstance().getDevice(deviceId).setStreamPsw(newPsw);
                            // A successful set opens the main activity instead of finishing this
                            // screen.
                            Intent intent = new Intent(activity, MainActivityCM.class);
                            activity.startActivity(intent);
                        }
                    }, 1500);
                    return;
                } else {
                    errorMsg = ErrorMessages.getMessage(devResult.getResponseCode());
                }
                showMessage(errorMsg);
            }
            break;
        }
    }

    /**
     * Example in modify mode: ("old", "n1", "n1") passes the match, stores "n1" and sends
     * modifyStreamPsw(0, "old", "n1"); ("old", "n1", "n2") only shows the psw_bu_yi_zhi message.
     */
    public void submitPsw(String newPsw1, String newPsw2, String newPsw3) {
        // 1002: modify password, 1001: set password
        if (1002 == pswType) {
            if (TextUtils.equals(newPsw2, newPsw3)) {
                showLoading();
                newPsw = newPsw2;

                device.getConnection().modifyStreamPsw(0, newPsw1, newPsw2);
            } else {
                showMessage(activity.getString(R.string.psw_bu_yi_zhi));
            }
        } else if (1001 == pswType) {
            // Set mode compares only the first two values; the third is ignored.
            if (TextUtils.equals(newPsw1, newPsw2)) {
                showLoading();
                newPsw = newPsw1;

                device.getConnection().setStreamPsw(0, newPsw1);
            } else {
                showMessage(activity.getString(R.string.psw_bu_yi_zhi));
            }
        }
    }

    public void loadPswMode() {
        // Any type other than 1002 or 1001 leaves both layouts unshown.
        pswType = activity.getIntent().getIntExtra("TYPE_ST_PSW", 1002);

        if (1002 == pswType) {
            view.showModifyPswFields();
        } else if (1001 == pswType) {
            view.showSetPswFields();
        }
    }

}
