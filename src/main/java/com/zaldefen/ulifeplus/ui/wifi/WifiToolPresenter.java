/*
 * Presenter for the Wi-Fi QR screen; it accepts platform and device results and does nothing with
 * them.
 */
package com.zaldefen.ulifeplus.ui.wifi;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.base.mvp.BasePresenter;

public class WifiToolPresenter extends BasePresenter<Object> implements WifiToolView {
    @Override
    public void onPlatResult(PlatResult result) {

    }

    @Override
    public void onDevResult(String did, DevResult result) {

    }
}
