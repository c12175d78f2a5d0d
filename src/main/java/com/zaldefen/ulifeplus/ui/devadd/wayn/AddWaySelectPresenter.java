/*
 * Drives the add-way selection screen from the shared AddDeviceInfo. updateAddWays pushes its five
 * support flags to the view, and selectAddType records the chosen add type there and then
 * navigates to the matching setup screen. AddDevNoticeActivity later reads the stored add type,
 * and the type is stored even when no screen follows. The device and platform result callbacks are
 * empty.
 */
package com.zaldefen.ulifeplus.ui.devadd.wayn;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.base.mvp.BasePresenter;
import com.zaldefen.ulifeplus.entity.AddDeviceInfo;
import com.zaldefen.ulifeplus.ui.devadd.addap.DescriptionActivityCM;
import com.zaldefen.ulifeplus.ui.devadd.addlan.AddLanActivityCM;
import com.zaldefen.ulifeplus.ui.devadd.addvoice.AddVoiceNoticeActivity;
import com.zaldefen.ulifeplus.ui.devadd.configwifi.ConfigWifiActivityCM;

public class AddWaySelectPresenter extends BasePresenter<AddWaySelectView> implements com.zaldefen.ulifeplus.base.mvp.ResultListener {
    @Override
    public void onDevResult(String uid, DevResult devResult) {
    }

    @Override
    public void onPlatResult(PlatResult plat) {
    }

    public void updateAddWays() {
        mView.setQrScanVisible(AddDeviceInfo.getInfo().isSupportQR);
        mView.setWifiSmartVisible(AddDeviceInfo.getInfo().isSupportWIFI);
        mView.setLanVisible(AddDeviceInfo.getInfo().isSupportLAN);
        mView.setVoiceVisible(AddDeviceInfo.getInfo().isSupportVOICE);
        mView.setApVisible(AddDeviceInfo.getInfo().isSupportAP);
    }

    /**
     * Types 1 and 2 open the same Wi-Fi configuration screen, so only the stored add type tells
     * them apart. Any other value, such as 4, is still stored but opens nothing.
     */
    public void selectAddType(int type) {
        AddDeviceInfo.getInfo().addType = type;
        Class cls = null;
        // add types: 1 smart Wi-Fi, 2 QR code, 3 LAN, 6 voice, 7 AP
        switch (type) {
            case 2:
            case 1:
                cls = ConfigWifiActivityCM.class;
                break;
            case 6:
                cls = AddVoiceNoticeActivity.class;
                break;
            case 3:
                cls = AddLanActivityCM.class;
                break;
            case 7:
                cls = DescriptionActivityCM.class;
                break;
            default:
                return;
        }
        navigateTo(cls);
    }


}
