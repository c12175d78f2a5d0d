/*
 * Draws the smart-config QR code for the device being added and passes it to the view.
 * showSmartConfigQr may first show the per-user tip. It then shows progress, encodes the device
 * id, Wi-Fi name and password into text, and hands that text to a QrBitmapTask with this presenter
 * as callback. onQrCodeReady ends the progress and forwards a usable bitmap. saveQrTipState writes
 * the flag that showSmartConfigQr reads.
 */
package com.zaldefen.ulifeplus.ui.devadd.addqr;

import android.content.Context;
import android.content.Intent;
import android.goscam.qrcode.QRCodec;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.WindowManager;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.entity.AddDeviceInfo;
import com.zaldefen.ulifeplus.base.mvp.BasePresenter;
import com.zaldefen.ulifeplus.base.mvp.ResultListener;
import com.zaldefen.ulifeplus.util.Preferences;
import com.zaldefen.ulifeplus.util.QrBitmapTask;

public class AddQrPresenter extends BasePresenter<QrCodeView> implements ResultListener, QrBitmapTask.QrCodeCallback{

    @Override
    public void onQrCodeReady(Bitmap bitmap, boolean isSuccess) {
        hideProgress();
        if (isSuccess && bitmap != null) {
            view.showQrCode(bitmap.getWidth(), bitmap.getHeight(), bitmap);
        }
    }

    @Override
    public void onPlatResult(PlatResult result) {

    }

    @Override
    public void onDevResult(String uid, DevResult devResult) {

    }

    public void saveQrTipState(boolean isUnChecked) {
        String userName = UlifeplusApp.instance.userInfo.userName;
        // The key appends the user name to a shared prefix, so each account keeps its own tip
        // choice.
        String key = Preferences.PreferenceKeys.qrTipKey + userName;
        Preferences.putBoolean(key, isUnChecked);
    }

    public void showSmartConfigQr() {
        String userName = UlifeplusApp.instance.userInfo.userName;
        String key = Preferences.PreferenceKeys.qrTipKey + userName;
        if (Preferences.getBoolean(key, true)) {
            view.clearQrCode();
        }
        resetQrState();
        String smartCfgQRTextV1 = QRCodec.getSmartCfgQRTextV1(AddDeviceInfo.getInfo().devUid,
                AddDeviceInfo.getInfo().ssid,
                AddDeviceInfo.getInfo().wifiPsw);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point outSize = new Point();
        wm.getDefaultDisplay().getSize(outSize);

        // The code is drawn as a square as wide as the screen's shorter side. For a 1080 x 1920
        // display, wh is 1080, which gives a 1080 x 1080 bitmap.
        int wh = Math.min(outSize.x, outSize.y);
        new QrBitmapTask(smartCfgQRTextV1, wh, wh, this).execute();
    }

    /** A new code is being drawn: wait until onQrCodeReady. */
    private void resetQrState() {
        showProgress();
    }

    public void openScanPage() {
        // Only add types 2 and 5 open the scan page, and type 5 also passes the device id as
        // EXTRA_DEVICE_ID. Any other type leaves the user on the current screen.
        switch (AddDeviceInfo.getInfo().addType) {
            case 2:
                context.startActivity(new Intent(context, AddQrScanActivityCM.class));
                break;
            case 5:
                Intent intent = new Intent(context, AddQrScanActivityCM.class);
                intent.putExtra("EXTRA_DEVICE_ID", AddDeviceInfo.getInfo().devUid);
                context.startActivity(intent);
                break;
            default:
                break;
        }
    }
}
