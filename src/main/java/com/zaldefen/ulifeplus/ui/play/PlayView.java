/*
 * Lists what the play screen must show for its presenter: device and online state, recording,
 * audio, talk and snapshot results, layout changes and the list of devices that can be added.
 */
package com.zaldefen.ulifeplus.ui.play;

import app.device.connection.sdk.entity.DevParamInfo;

import com.zaldefen.ulifeplus.entity.Device;

import java.util.List;

interface PlayView {

    void onUpdateResult(int resultCode);

    void onDevInfoChanged(DevParamInfo devParamInfo);

    void onDeviceReady(Device device);

    /**
     * isReady is true in every call the presenter makes.
     */
    void onOnlineState(boolean isOnline, boolean isReady);

    /**
     * isOpen true starts and false stops. Only the stop result is checked, and false deletes the
     * recorded files.
     */
    boolean toggleRecord(boolean isOpen, String filePath, boolean isBackRecord);

    void onUpdateError(int errorCode);

    void updateDeviceInfo(Device device);

    void showDeviceInfo(String filePath);

    void onPlayStateChanged(boolean playing);

    /**
     * true while audio is being turned on, false once it is turned off.
     */
    void setAudioLoadingState(boolean enabled);

    void setupAddDevList(List<Device> subDeviceList);

    void backToNormalScreen();

    void enterCompactMode();

    void updateOnlineState(Device device);

    /**
     * Called only when the layout flag actually changes.
     */
    void setPortraitLayout(boolean portrait);

    void setControlsEnabled(boolean enabled);

    void refreshCloudMenu();

    void onTalkToggle(boolean isTalking);

    void onCaptureSaved(String savePath);

    void setSoothingMusic(boolean isOpen);
}
