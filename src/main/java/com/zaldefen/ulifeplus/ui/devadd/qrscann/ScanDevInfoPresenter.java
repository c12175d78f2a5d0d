/*
 * Checks a scanned QR code against the shared AddDeviceInfo flags and then shows the device id,
 * asks the platform for its bind status, or binds a shared device right away. Platform replies
 * arrive in onPlatResult, which dismisses the loading indicator. A bind-status reply ends in
 * showDevId or a toast. A successful share bind returns to the main screen after one second.
 * confirmDevName stores the chosen name, then either binds a shared device or opens the next add
 * screen based on AP support and device type. resetDeviceInfo clears the shared info and offers a
 * generated name.
 */
package com.zaldefen.ulifeplus.ui.devadd.qrscann;

import platform.sdk.api.entity.bind.BindStatusInfo;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import co.jp.kkcustom.carecam.R;

import com.obravia.platform.api.result.CheckDevcieBindStatusResult;
import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.entity.AddDeviceInfo;
import com.zaldefen.ulifeplus.base.mvp.BasePresenter;
import com.zaldefen.ulifeplus.ui.devadd.addap.AddDevActivityCM;
import com.zaldefen.ulifeplus.ui.devadd.wayn.AddWaySelectActivity;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;
import com.zaldefen.ulifeplus.util.CommonUtils;
import com.zaldefen.ulifeplus.util.ErrorMessages;

public class ScanDevInfoPresenter extends BasePresenter<ScanDevInfoView> implements com.zaldefen.ulifeplus.base.mvp.ResultListener
{

    @Override
    public void onPlatResult(PlatResult result)
    {
        PlatResult.PlatCmd cmd = result.getPlatCmd();
        switch (cmd)
        {
            case checkDevcieBindStatus:
                dismissLoading();
                CheckDevcieBindStatusResult cdbsResult = (CheckDevcieBindStatusResult) result;
                // The status is checked strictly unless the device supports both AP and hard
                // unbind. Status 0 shows the id, statuses 1, 2 and 3 each show a toast, and a
                // nonzero response code toasts its error message. In the AP plus hard-unbind case,
                // the id is shown whatever the reply.
                if (!(AddDeviceInfo.getInfo().isSupportAP && AddDeviceInfo.getInfo().isSupportHardUnbind))
                {
                    String msg;
                    if (result.getResponseCode() == 0)
                    {
                        BindStatusInfo bindStatusInfo = cdbsResult.getBindStatusInfo();
                        switch (bindStatusInfo.status)
                        {
                            case 0:
                                //设备状态正常,可以绑定
                                mView.showDevId(AddDeviceInfo.getInfo().devUid);
                                return;
                            case 1:
                                msg = mActivity.getString(R.string.dev_already_bind_yourself);
                                break;
                            case 2:
                                msg = mActivity.getString(R.string.dev_already_bind_yourself);
                                break;
                            case 3:
                                msg = mActivity.getString(R.string.dev_already_bind);
                                break;
                            default:
                                // An unknown status only logs, with no toast, so the id field and
                                // the button stay as they were.
                                Log.d("ContentValues", "OnPlatformEvent: error");
                                return;
                        }
                    }
                    else
                    {
                        msg = ErrorMessages.getMessage(result.getResponseCode());
                    }
                    showToast(msg);
                }
                else
                {
                    if (result.getResponseCode() == 0)
                    {
                        BindStatusInfo bindStatusInfoC = cdbsResult.getBindStatusInfo();
                        // Only a successful reply updates isUnbind, for example status 0 sets it
                        // to true and status 3 to false, while an error reply leaves the previous
                        // value.
                        AddDeviceInfo.getInfo().isUnbind = bindStatusInfoC.status == 0;
                    }
                    mView.showDevId(AddDeviceInfo.getInfo().devUid);
                }
                break;
            case bindSmartDevice:
                // Both checkQrCode and confirmDevName send a bind for share adds, and replies for
                // any other kind of add are dropped here.
                if (!AddDeviceInfo.getInfo().isShareAdd)
                {//只有分享添加设备才处理绑定结果
                    return;
                }
                dismissLoading();
                if (result.getResponseCode() == 0)
                {
                    showToast(mActivity.getString(R.string.bind_dev_success));
                    // Handler() takes the calling thread's Looper, so this needs onPlatResult to
                    // run on a thread that has one. The relaunch runs 1000 ms after the success
                    // toast.
                    new Handler().postDelayed(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            Intent activityIntent = new Intent(mActivity, MainActivityCM.class);
                            activityIntent.putExtra("EXTRA_NEW_INTENT_TYPE", 1001);
                            mActivity.startActivity(activityIntent);
                            mActivity.finish();
                        }
                    }, 1000);
                }
                else
                {
                    showToast(ErrorMessages.getMessage(result.getResponseCode()));
                    // A failed bind shows its error and closes the screen at once, with no retry.
                    mActivity.finish();
                }
                break;
        }
    }

    @Override
    public void onDevResult(String devId, DevResult result)
    {

    }

    /**
     * 校验扫描二维码得到的信息
     *
     * @param val 二维码信息
     */
    public boolean checkQrCode(String val)
    {
        // A nonzero result is a string resource id, which is turned into the toast text below.
        int error = CommonUtils.validateQrCode(val);
        String msg;
        if (error != 0)
        {
            mView.showDevId(null);
            msg = mActivity.getString(error);
        }
        else
        {
            //判断分享添加设备
            if (AddDeviceInfo.getInfo().isShareAdd)
            {
                // A share add binds as soon as the code is valid and shows the id without waiting
                // for the reply.
                showLoading();
                //向平台发送绑定设备
                mPlatApi.bindSmartDevice(AddDeviceInfo.getInfo().devUid, false, AddDeviceInfo.getInfo().shareAccount, AddDeviceInfo.getInfo().devType);
                mView.showDevId(AddDeviceInfo.getInfo().devUid);
                return true;
            }
            else if (AddDeviceInfo.getInfo().isSupportWIFI || AddDeviceInfo.getInfo().isSupportQR ||
                    AddDeviceInfo.getInfo().isSupportLAN || AddDeviceInfo.getInfo().isSupportAP
                    || AddDeviceInfo.getInfo().isShareAdd || AddDeviceInfo.getInfo().isSupportVOICE)
            {
                // Hard unbind without AP skips the platform query. A device with both flags is
                // queried, and its reply takes the lenient branch in onPlatResult.
                if(AddDeviceInfo.getInfo().isSupportHardUnbind && !AddDeviceInfo.getInfo().isSupportAP)
                {
                    // The id appears here without any platform check.
                    mView.showDevId(AddDeviceInfo.getInfo().devUid);
                }
                else
                {
                    showLoading();
                    mPlatApi.checkDeviceBindStatus(AddDeviceInfo.getInfo().devUid);
                }
                return true;
            }
            else
            {
                // A valid code with no supported add method clears the id, so the button turns
                // off, and then reports an error.
                mView.showDevId(null);
                msg = mActivity.getString(R.string.add_dev_qr_error);

            }

        }
        showToast(msg);
        return false;
    }

    /**
     * 确认设备名称
     *
     * @param devName 设备名称
     */
    public void confirmDevName(String devName)
    {
        // The name is stored before branching so later add screens can read it from AddDeviceInfo.
        AddDeviceInfo.getInfo().devName = devName;
        //如果是分享过来的设备添加需要通知服务器有设备绑定
        if (AddDeviceInfo.getInfo().isShareAdd)
        {
            showLoading();
            //向平台发送绑定设备
            mPlatApi.bindSmartDevice(AddDeviceInfo.getInfo().devUid, false, AddDeviceInfo.getInfo().shareAccount,AddDeviceInfo.getInfo().devType);
        }
        else
        {
            // AP support with devType 4 or 3 opens AddDevActivityCM, and every other case,
            // including AP with other types, opens AddWaySelectActivity.
            Class<?> clazz;
            //支持AP热点添加
            if (AddDeviceInfo.getInfo().isSupportAP && (AddDeviceInfo.getInfo().devType == 4
                    || AddDeviceInfo.getInfo().devType == 3))
            {
                clazz = AddDevActivityCM.class;
            }
            else
            {
                clazz = AddWaySelectActivity.class;

            }
            startActivity(clazz);
        }
    }

    /**
     * 重置设备信息，包括设备名称
     */
    public void resetDeviceInfo()
    {
        AddDeviceInfo.release();//重置之前缓存的数据
        // The generated name only fills the field, and the user can change it through the rename
        // screen.
        String defVal = CommonUtils.generateDeviceName();
        mView.showDevName(defVal);
    }

}
