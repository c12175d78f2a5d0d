package com.zaldefen.ulifeplus.ui.cloud.pay;

import android.text.TextUtils;

import com.obravia.platform.api.result.GetCloudSetMenuInfoResult;
import com.obravia.platform.api.result.PlatResult;
import com.zaldefen.ulifeplus.base.mvp.BasePresenter;
import com.zaldefen.ulifeplus.device.cloud.result.QueryOrderResult;

/**
 * Loads the plans on sale for deviceId when attached. While the pay screen runs on top it also hears
 * the order's outcome: a paid order or an accepted free order opens the device's orders.
 */
public class CloudPackagePresenter extends BasePresenter<PayView> {

    @Override
    public void attachView(PayView view) {
        super.attachView(view);
        platApi.getCloudSetMenuInfo(deviceId);
    }

    @Override
    public void onPlatResult(PlatResult result) {
        int code = result.getResponseCode();
        if (result.getPlatCmd() == PlatResult.PlatCmd.getCloudSetMenuInfo) {
            GetCloudSetMenuInfoResult menu = (GetCloudSetMenuInfoResult) result;
            if (!TextUtils.equals(menu.deviceId, deviceId)) {
                return;
            }
            dismissLoading();
            if (code != 0) {
                view.showError();
                return;
            }
            view.showPackageList(menu.packageList);
            view.showPackageInfo(menu.freePackage != null, menu.freePackage);
        } else if (result.getPlatCmd() == PlatResult.PlatCmd.queryOrder) {
            // Only the platform's status "1" counts as paid.
            if (code == 0 && "1".equals(((QueryOrderResult) result).status)) {
                view.setLoading(true);
            }
        } else if (result.getPlatCmd() == PlatResult.PlatCmd.paymentFree) {
            view.setLoading(code == 0);
        }
    }
}
