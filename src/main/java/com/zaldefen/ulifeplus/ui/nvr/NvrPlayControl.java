/*
 * Setters for an NVR player's split mode, device, channel index and recording state.
 */
package com.zaldefen.ulifeplus.ui.nvr;

import app.core.device.connection.model.DevInfo;

interface NvrPlayControl {

    void setSplitMode(int splitMode);

    void setDeviceInfo(DevInfo deviceInfo);

    void setChannelIndex(int channelIndex);

    void setRecording(boolean isPlayRecord);
}
