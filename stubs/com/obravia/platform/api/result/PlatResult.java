/*
 * Stand-in for the maker's platform API (cannot be had): the base of every platform result.
 */
package com.obravia.platform.api.result;

/**
 * One answer of the platform: the command it answers and its response code (0 = ok, negative =
 * refused; the codes are listed in PlatApi).
 */
public class PlatResult {

    /** The platform's commands; a result names the one it answers. */
    public enum PlatCmd {
        appGetBSAddress,
        checkServer,
        login,
        logout,
        getVerifyCode,
        regist,
        modifyPasswordByVerify,
        getDeviceList,
        NotifyDeviceStatus,
        bindSmartDevice,
        unbindSmartDevice,
        forceUnbindDevice,
        checkDevcieBindStatus,
        checkDeviceRegister,
        modifyDeviceAttr,
        modifySubDeviceName,
        appGetSubDeviceList,
        querySubDevReport,
        getPinPortStatus,
        getMsg,
        getSceneTaskList,
        getSceneIfExeList,
        checkAppVersion,
        queryNewerVersion,
        checkNewerVer,
        getCloudSetMenuInfo,
        getCloudCurrentService,
        getCloudstoreService,
        getSubDevListRecord,
        getCloudRecordList,
        transferCloudService,
        createOrder,
        createWeixinOrder,
        getPaypalToken,
        paypalServerPay,
        getAliOrderInfo,
        verifyAliOrder,
        queryOrder,
        freeOrderCreate,
        paymentFree
    }

    protected PlatCmd platCmd;
    protected int responseCode;

    public PlatResult(PlatCmd platCmd, int responseCode) {
        this.platCmd = platCmd;
        this.responseCode = responseCode;
    }

    public PlatCmd getPlatCmd() {
        return platCmd;
    }

    public int getResponseCode() {
        return responseCode;
    }

    @Override
    public String toString() {
        return platCmd + ":" + responseCode;
    }
}
