package com.zaldefen.ulifeplus.ui.play;

import app.device.connection.sdk.entity.DevParamInfo;

import com.zaldefen.ulifeplus.entity.Device;

import java.util.List;

/**
 * Screen contract driven by PlayPresenter from platform and device results.
 */
interface PlayView {

    void onUpdateResult(int resultCode);

    void showDevParamInfo(DevParamInfo devParamInfo);

    void showDeviceSettings(Device device);

    void setOnlineState(boolean isOnline, boolean isRefresh);

    /**
     * flag true starts and false stops. Only the stop result is checked, and false deletes the
     * recorded files.
     */
    boolean saveRecording(boolean flag, String filePath, boolean hd);

    void onUpdateError(int errorCode);

    void showDevice(Device device);

    void showDeviceInfo(String filePath);

    void setPlaying(boolean playing);

    void setSpeakEnabled(boolean enabled);

    void showDeviceList(List<Device> subDeviceList);

    void setPortraitLayout();

    void setLandscapeLayout();

    void updateDevice(Device device);

    void setFullScreenLayout(boolean fullScreen);

    void setControlsEnabled(boolean enabled);

    void refreshCloudMenu();
}
