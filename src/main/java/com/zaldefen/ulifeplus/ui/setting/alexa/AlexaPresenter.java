/*
 * Serves as the presenter for AlexaActivity. Both its platform result callback and its device
 * result callback have empty bodies, so any result delivered to it is discarded.
 */
package com.zaldefen.ulifeplus.ui.setting.alexa;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.base.mvp.BasePresenter;

public class AlexaPresenter
extends BasePresenter<Object>
implements AlexaResultListener {
    @Override
    public void onPlatResult(PlatResult result) {
    }

    @Override
    public void onDevResult(String devId, DevResult result) {
    }
}
