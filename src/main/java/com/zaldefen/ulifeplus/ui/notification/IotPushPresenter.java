/*
 * Decides whether the pushed sensor takes part in an active scene, and sends mute commands to its
 * device. requestSubscription stores subId and requests the scene-task list for the account and
 * device. onPlatResult then requests the condition-sensor list of each task whose status is 1, and
 * when a sensor with the stored subId appears, it sets isCheck and calls the view's
 * showSoundIcons. attachView builds the DeviceController that setAlarmSound uses, so attachView
 * must run before any mute.
 */
package com.zaldefen.ulifeplus.ui.notification;

import iot.platform.scene.api.entity.SceneIfSensor;
import iot.platform.scene.api.entity.SceneTask;

import com.obravia.platform.api.result.GetSceneIfExeListResult;
import com.obravia.platform.api.result.GetSceneTaskListResult;
import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.base.mvp.BasePresenter;
import com.zaldefen.ulifeplus.base.mvp.ResultListener;
import com.zaldefen.ulifeplus.device.DeviceController;

public class IotPushPresenter extends BasePresenter<IotPushView> implements ResultListener {
    private String subId;
    /**
     * Set only in the getSceneIfExeList reply, so one task-list reply queries every active task
     * unless an earlier match has already arrived.
     */
    private boolean isCheck = false;
    /** Commands to the device of the push. */
    private DeviceController devApi;

    @Override
    public void attachView(IotPushView view) {
        super.attachView(view);
        // deviceId is inherited from BasePresenter; this controller takes whatever value it holds
        // at attach time.
        devApi = new DeviceController(deviceId);
    }

    @Override
    public void onPlatResult(PlatResult result) {
        PlatResult.PlatCmd cmd = result.getPlatCmd();
        int errcode = result.getResponseCode();
        switch (cmd) {
            case getSceneTaskList:
                GetSceneTaskListResult getSceneTaskListResult = (GetSceneTaskListResult) result;
                int code = getSceneTaskListResult.getResponseCode();
                // A nonzero code is ignored, which leaves the sound icons hidden.
                if (code == 0) {
                    for (SceneTask s : getSceneTaskListResult.sceneTaskList) {
                        if (s.status == 1) {
                            if (!isCheck){
                                isAlarmEnabled(s.sceneId);
                            }
                        }
                    }
                }
                break;

            case getSceneIfExeList:
                if (errcode == 0) {
                    GetSceneIfExeListResult sceneResult = (GetSceneIfExeListResult) result;
                    for (SceneIfSensor sensor : sceneResult.ifSensorList) {
                        // 推送的子设备在列表中时显示声音图标
                        if (subId!=null&&subId.equals(sensor.subId)){
                            isCheck = true;
                            view.showSoundIcons();
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onDevResult(String uid, DevResult result) {

    }

    /**
     * The boolean from the platform request is discarded here.
     */
    public void requestSubscription(String subId, String userName, String uid) {
        this.subId = subId;
        checkCredentials(userName, uid);
    }

    public boolean checkCredentials(String userName, String uid) {
       return platApi.getSceneTaskList(userName, uid);
    }

    public boolean isAlarmEnabled(int sensorId) {
      return platApi.getSceneIfExeList(sensorId);
    }

    public boolean setAlarmSound(int sensorId) {
        return devApi.setAlarmSound(sensorId);
    }

}
