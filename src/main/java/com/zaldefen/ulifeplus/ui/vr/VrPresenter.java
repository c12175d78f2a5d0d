package com.zaldefen.ulifeplus.ui.vr;

import com.obravia.platform.device.result.ConnectResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.base.mvp.BasePresenter;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.entity.UserInfo;
import com.zaldefen.ulifeplus.util.FileUtils;

import app.core.device.sdk.connection.DeviceConnection.Talker;
import app.device.connection.DeviceConnection;

/**
 * Presenter of the VR live view: connects to the device, opens its stream for the screen's decoder,
 * and keeps the talk and sound states (talk 51 while the device takes speech, sound 31 while
 * closed).
 */
public class VrPresenter extends BasePresenter<VrPlayView> {

    public volatile int talkState = 50;
    private int audioState = 31;

    private DeviceConnection connection() {
        return device == null ? null : device.getConnection();
    }

    /** A device that the device list does not hold, such as the demo centre's. */
    public void bindDevice(Device demoDevice) {
        device = demoDevice;
        device.getConnection().addConnectListener(this);
    }

    public void startPlay() {
        if (connection() != null && !connection().isConnected()) {
            connection().connect(0);
        }
    }

    /** Stream type asked by the screen, -1 before; the stream opens once connected. */
    private int streamType = -1;

    /** Opens the video stream, at once or when the device connects; its frames go to the screen. */
    public void startStream(int type) {
        streamType = type;
        if (connection() != null && connection().isConnected()) {
            connection().startVideoStream(channel, null, 1, type, view);
        }
    }

    public void openAudio() {
        audioState = 30;
        view.onAudioOpened();
    }

    public void closeAudio() {
        audioState = 31;
        view.onAudioClosed();
    }

    /** wasOn is the sound state before the tap, which turns it over. */
    public void switchSound(boolean wasOn) {
        audioState = wasOn ? 31 : 30;
    }

    public int getAudioState() {
        return audioState;
    }

    public void takePhoto() {
        view.onPhotoCaptured(FileUtils.getCapturePath(userName(), deviceId));
    }

    /** recording true stops the running recording, false starts one. */
    private String recordPath;

    public void switchRecord(boolean recording) {
        if (recording) {
            view.onRecordStop(recordPath);
        } else {
            recordPath = FileUtils.getRecordPath(userName(), deviceId);
            view.onRecordStart(recordPath);
        }
    }

    public void startTalk() {
        if (connection() != null) {
            connection().startTalk(0);
        }
    }

    public void stopTalk() {
        talkState = 50;
        if (connection() != null) {
            connection().stopTalk(0);
        }
    }

    public boolean isTalkConnected() {
        return talkState == 51;
    }

    @Override
    public void onDevResult(String uid, DevResult result) {
        if (result instanceof ConnectResult && ((ConnectResult) result).getConnectStatus() == 0 && streamType >= 0) {
            startStream(streamType);
        } else if (result.getDevCmd() == DevResult.DevCmd.startTalk) {
            talkState = result.getResponseCode() == 0 ? 51 : 50;
            view.onTalkStateChanged(talkState == 51);
            if (talkState == 51) {
                device.getConnection().sendMicrophone(new Talker() {
                    @Override
                    public boolean isTalking() {
                        return talkState == 51;
                    }

                    @Override
                    public void onPcmData(byte[] pcm) {
                        view.onPcmData(pcm);
                    }
                });
            }
        }
    }

    /** Stops the stream and any talk when the screen goes. */
    public void release() {
        if (connection() != null) {
            connection().stopVideo(0, channel, view);
            if (talkState == 51) {
                stopTalk();
            }
        }
    }

    private static String userName() {
        UserInfo userInfo = UlifeplusApp.instance.userInfo;
        return userInfo == null ? "guest" : userInfo.userName;
    }
}
