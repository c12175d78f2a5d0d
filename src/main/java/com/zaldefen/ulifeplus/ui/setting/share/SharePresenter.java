/*
 * Builds the sharing QR code. generateQrCode reads the signed-in user name and combines it with
 * the device id into QR text through QRCodec. It then renders that text on a QrBitmapTask, whose
 * callback hides loading and forwards the bitmap to the view.
 */
package com.zaldefen.ulifeplus.ui.setting.share;

import android.goscam.qrcode.QRCodec;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.entity.UserInfo;
import com.zaldefen.ulifeplus.base.mvp.BasePresenter;
import com.zaldefen.ulifeplus.util.QrBitmapTask;

import dev.tools.common.log.Logger;

public class SharePresenter extends BasePresenter<ShareView> {
    @Override
    public void onPlatResult(PlatResult platResult) {

    }

    @Override
    public void onDevResult(String devID, DevResult devResult) {

    }

    public void generateQrCode(String deviceId, int size){
        showLoading();
        UserInfo userInfo = UlifeplusApp.instance.userInfo;
        // With no user info the account is an empty string rather than null.
        String account =  userInfo == null ? "":userInfo.userName;
        Logger.log("SharePresenter", "devID="  +  deviceId);
        String qrText  = QRCodec.getSharingQRTextV1(deviceId,account,"");
        Logger.log("SharePresenter", "mWidth="  + size);
        if(!TextUtils.isEmpty(qrText)) {

            // The bitmap is 1.5 times the requested size on each side, truncated to int, e.g. a
            // size of 400 gives 600x600.
            new QrBitmapTask(qrText, (int) (size * 1.5), (int) (size * 1.5),new QrBitmapTask.QrCodeCallback() {
                @Override
                public void onQrCodeReady(Bitmap bitmap,boolean isUlife) {
                    hideLoading();
                    // The view may have been detached while the task was running.
                    if (view != null) {
                        view.onQrCodeReady(isUlife,bitmap);
                    }
                }
            }).start();
        } else {
            // Empty QR text ends loading without any callback, so the view never receives a code.
            hideLoading();
        }
    }
}
