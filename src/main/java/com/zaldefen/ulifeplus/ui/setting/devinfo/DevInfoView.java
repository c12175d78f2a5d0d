/*
 * View contract for a device information screen: whatever drives it pushes device and sub-device
 * names, version, upgrade progress, capabilities, channel states, Wi-Fi name, SD card usage,
 * device type, frequency, tips, error codes, loading state and confirmation dialogs into it, one
 * value per call.
 */
package com.zaldefen.ulifeplus.ui.setting.devinfo;

import com.zaldefen.ulifeplus.entity.DevCap;

interface DevInfoView {
    void showNewName(String name);

    void showDevName(String name);

    void showVersion(int versionCode);

    void showProgress(int percent);

    void showIdTip(String tip);

    void showNameTip(String tip);

    void setLoading(boolean show);

    void showErrorCode(int rspCode);

    void showDevCap(String devId, DevCap cap);

    void showSubDevName(String devId, String devName);

    void showChannelState(int channelNum, int state);

    void showDialog(int dialogResId, String devName, String newName);

    void setWifiName(String wifiName);

    void setSdCardInfo(int sdStatus, String usedSpace, String unUsedSpace);

    void setDevId(String id, DevCap devCap);

    void setSoftVersions(String xt, String yy);

    void setDevType(String devType);

    void setFrequency(int frequency);
}
