/*
 * Lets the user set a device's gateway volume and its doorbell ring reminder. On start the
 * activity registers itself with the device connection, asks the connection for the current volume
 * and asks the presenter for the device parameters, then shows a loading indicator. Volume replies
 * come back through onDevResult and fill the seek bar, while the presenter's reply sets the
 * reminder switch through setAudioNoticeChecked. Saving sends both settings back to the device,
 * and onDestroy removes the connection listener.
 */
package com.zaldefen.ulifeplus.ui.setting.audio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.jp.kkcustom.carecam.R;

import app.core.device.sdk.connection.DeviceConnection;
import app.core.device.sdk.listener.ConnectListener;
import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.GetGatewayVolumeResult;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.base.mvp.BaseActivity;
import com.zaldefen.ulifeplus.util.ErrorMessages;
import com.zaldefen.ulifeplus.ui.setting.stationvoice.StationVoiceActivity;
import com.zaldefen.ulifeplus.views.SettingItemView;

public class AudioNoticeActivity extends BaseActivity<AudioNoticeActivityPresenter> implements AudioNoticeView, ConnectListener, View.OnClickListener {
    /**
     * Starts the AudioNoticeActivityCM subclass and passes the device id under the EXTRA_DEVICE_ID
     * key.
     */
    public static void start(Activity activity, String deviceId) {
        Intent intent = new Intent(activity,AudioNoticeActivityCM.class);
        intent.putExtra("EXTRA_DEVICE_ID", deviceId);
        activity.startActivity(intent);
    }

    @BindView(R.id.siv_audio_notice)
    SettingItemView sivAudioNotice;
    @BindView(R.id.siv_station_voice)
    SettingItemView sivStationVoice;

    DeviceConnection connection;
    @BindView(R.id.right_text)
    TextView right_text;
    @BindView(R.id.sb_audio_set)
    SeekBar sb_audio_set;
    /**
     * Holds the seek bar position in the range 0..100. Both user drags and volume replies update
     * it, and the save handler converts it back to device units.
     */
    int volumeProgress;
    /**
     * Holds 1 when the reminder switch is on and 0 otherwise, the value sent to
     * setDoorbellRingRemind.
     */
    int audioNoticeEnabled;

    @Override
    protected void parseIntent(Intent intent) {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitleText(R.string.audio_notice);
        // Precondition: presenter.deviceId must name a known device, or device.getConnection
        // throws on null.
        Device device = DeviceManager.getInstance().getDevice(presenter.deviceId);

        connection = device.getConnection();
        // The activity registers as a listener before getGatewayVolume is sent, so that request's
        // reply is delivered to onDevResult.
        connection.addConnectListener(this);
        right_text.setVisibility(View.VISIBLE);
        right_text.setText(getString(R.string.save));
        sb_audio_set.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Keeps the latest position, whether it came from the user or from setProgress in
                // onDevResult, so saving uses the value shown on screen.
                volumeProgress = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        connection.getGatewayVolume(0);
        presenter.queryParams();
        // One indicator covers both requests, and onDevResult hides it on the first device reply
        // of any kind.
        showLoading();
        // When stationBells equals 1, the station voice entry replaces the audio notice switch;
        // otherwise both keep the visibility set in the layout.
        if(device.getDevCap().stationBells == 1){
            sivStationVoice.setVisibility(View.VISIBLE);
            sivAudioNotice.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDevResult(String devId, DevResult result) {
        DevResult.DevCmd cmd = result.getDevCmd();
        int code = result.getResponseCode();
        // Runs before the switch, so any reply hides the indicator, including replies to commands
        // not listed below.
        hideLoading();
        switch (cmd) {
            case getGatewayVolume:
                if (code == 0) {
                    GetGatewayVolumeResult volumeResult = (GetGatewayVolumeResult) result;
                    int decibel = volumeResult.volume;
                    // device volume 0..192 is inverted into a 0..100 progress
                    volumeProgress = (192 - decibel) * 100 / 192;
                    sb_audio_set.setProgress(volumeProgress);
                    break;
                }
                // Reached only for a non-zero code, because the success path breaks first.
                showToast(ErrorMessages.getMessage(code));
                break;
            case setDoorbellRingRemind:
                if (code == 0) {
                    break;
                }
                showToast(ErrorMessages.getMessage(code));
                break;
            case setGatewayVolume:
                if (code == 0) {
                    break;
                }
                showToast(ErrorMessages.getMessage(code));
                break;
        }
    }

    @Override
    public void setAudioNoticeChecked(boolean checked) {
        sivAudioNotice.setChecked(checked);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.audio_notice_setting;
    }

    @OnClick({R.id.right_text, R.id.siv_station_voice})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_text:
                showLoading();
                // The reminder command is sent first, then the volume command. Each reply reaches
                // onDevResult separately and shows a toast only on failure.
                audioNoticeEnabled = sivAudioNotice.isChecked() ? 1 : 0;
                connection.setDoorbellRingRemind(0, audioNoticeEnabled);
                // Reverses the mapping used when reading: progress 50 gives 192 - 96 = 96,
                // progress 100 gives 0 and progress 0 gives 192.
                int i = 192 - (volumeProgress * 192 / 100);
                // With the switch off, the volume is forced to 192, the device value that maps to
                // progress 0.
                int volume = sivAudioNotice.isChecked() ? i : 192;
                connection.setGatewayVolume(0, volume);
                break;
            case R.id.siv_station_voice:
                StationVoiceActivity.launch(this, presenter.deviceId);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // connection is assigned only in initViews; this check skips removal when that assignment
        // never happened.
        if (connection != null) {
            connection.removeConnectListener(this);
        }
        super.onDestroy();
    }
}
