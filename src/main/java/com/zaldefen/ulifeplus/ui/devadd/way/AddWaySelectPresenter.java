/*
 * Records the chosen add type in AddDeviceInfo after a release call, then tells the view to
 * continue. Platform and device results are ignored here.
 */
package com.zaldefen.ulifeplus.ui.devadd.way;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.base.mvp.BasePresenter;
import com.zaldefen.ulifeplus.entity.AddDeviceInfo;

public class AddWaySelectPresenter extends BasePresenter<AddWayView> implements com.zaldefen.ulifeplus.base.mvp.ResultListener {

    @Override
    public void onPlatResult(PlatResult platResult) {

    }

    @Override
    public void onDevResult(String uid, DevResult devResult) {

    }


    public void selectAddType(int addType) {
        // release runs first, so the type is stored in whatever getInfo returns afterwards.
        AddDeviceInfo.release();
        AddDeviceInfo.getInfo().addType = addType;

        //直接跳转界面
        view.goToAddStep(addType);
    }
}
