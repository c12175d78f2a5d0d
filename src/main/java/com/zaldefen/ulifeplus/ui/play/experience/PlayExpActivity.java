/*
 * Live view of the demo centre's sample camera. initView creates a shared demo Device once
 * (online, with the demo name), runs the presenter's init, then binds the single play view to that
 * device on channel 0 and connects. It also hides the settings and playback-file buttons and the
 * PTZ panel. After that, the presenter drives the screen through the PlayExpView callbacks: title,
 * sensor readings, speaker, recording, PTZ, control enabling and orientation layout. The recording
 * field mirrors the recorder so the record button can toggle. The player is released in onDestroy.
 */
package com.zaldefen.ulifeplus.ui.play.experience;

import app.device.connection.data.entity.HumiditySetting;
import app.device.connection.data.entity.TempSetting;
import app.device.connection.data.entity.WbgtSetting;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.media.player.MultiVideoPlayView;
import com.zaldefen.ulifeplus.base.mvp.BaseActivity;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.views.EnableLinearLayout;
import com.zaldefen.ulifeplus.views.PtzWheelView;
import com.zaldefen.ulifeplus.views.StateButton;
import com.zaldefen.ulifeplus.views.TalkSendStatusView;
import com.zaldefen.ulifeplus.views.VideoQualityView;

/**
 * The demo centre's sample camera: live view with snapshot, recording, sound, pan and tilt and
 * quality, on a demo device that the screen makes the first time it opens.
 */
public class PlayExpActivity extends BaseActivity<PlayExpPresenter> implements PlayExpView {

    /** Id of the demo centre's sample camera. */
    static final String DEMO_UID = "DEMO_CAMERA_IPC";
    /**
     * Static so the demo device outlives a single screen; initView creates it only while it is
     * null.
     */
    public static Device currentDevice;

    ImageView mBackImg;
    TextView mTextTitle;
    ImageView mRightImg;
    MultiVideoPlayView mMutilViewPlayView;
    RelativeLayout mRlPlay;
    ImageButton mIbtnPlayBackFile;
    ImageButton mIbtnPlayRecord;
    ImageButton mIbtnPlayPtz;
    VideoQualityView mTvVideoQuality;
    LinearLayout mLlPlayCtrl;
    Toolbar mToolBar;
    StateButton mSbAudio;
    StateButton mSbSpeaker;
    StateButton mSbCapture;
    LinearLayout mLlPlaySpeakContent;
    PtzWheelView mRlPlayPtzContent;
    FrameLayout mFlPlayBottomContent;
    TalkSendStatusView mTalkStatusView;
    RelativeLayout mRlDevSwitch;
    TextView mTvCameraStatus;
    LinearLayout mLlPtzRooter;
    ImageView mIvSoothingMusic;
    LinearLayout mLlRightCtrl;
    ImageView mIvChangeScreen;
    LinearLayout mLlRightMusic;
    RecyclerView mRvAddDev;
    LinearLayout mLlAddDevContent;
    EnableLinearLayout mLlPlayPtz;
    EnableLinearLayout mLlVideoQuality;
    EnableLinearLayout mLlPlayCallback;
    EnableLinearLayout mLlPlayRecord;

    /**
     * True only while a recording that started successfully is running; the record button hands it
     * to the presenter as the current state.
     */
    private boolean recording;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_play_exp;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Creates the demo device the first time this screen opens; later openings reuse it, with
        // whatever state it has by then.
        if (currentDevice == null) {
            currentDevice = new Device(DEMO_UID);
            currentDevice.deviceName = getString(R.string.string_experience);
            currentDevice.setPlatDevOnline(true);
        }
        presenter.init();
        // Checked again after init: if the device is gone or the screen is finishing, nothing is
        // bound or connected.
        if (currentDevice == null || isFinishing()) {
            return;
        }
        presenter.setDevice(DEMO_UID, true);
        mRightImg.setVisibility(View.INVISIBLE);
        mIbtnPlayBackFile.setVisibility(View.GONE);
        // The single view plays channel 0 of the demo device.
        mMutilViewPlayView.getSingleView().bindDevice(currentDevice, 0);
        mMutilViewPlayView.getSingleView().connect();
        presenter.setPtzVisible(false);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.sb_capture:
                presenter.showSavedPath();
                break;
            case R.id.ibtn_play_record:
                // Passes the current state; the presenter decides whether to start or stop and
                // reports back through setRecording.
                presenter.recordVideo(recording);
                break;
            case R.id.sb_audio:
                // Toggles against the presenter's own speakerOn flag; showSpeakerState then
                // applies the result to the button and the audio.
                presenter.setSpeakerOn(!presenter.speakerOn);
                break;
            case R.id.ibtn_play_ptz:
                // Toggles the PTZ panel based on its current visibility.
                presenter.setPtzVisible(mLlPtzRooter.getVisibility() != View.VISIBLE);
                break;
            case R.id.iv_change_screen:
                // Asks for landscape whenever the screen is not in landscape now.
                presenter.setLandscape(getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE);
                break;
            case R.id.tv_video_quality:
                // Flips between 0 and 1; any value other than 0 becomes 0, e.g. 1 goes to 0 and 0
                // goes to 1.
                int quality = mTvVideoQuality.getVideoQuality() == 0 ? 1 : 0;
                mTvVideoQuality.setVideoQuality(quality);
                mMutilViewPlayView.getSingleView().setStreamQuality(quality);
                break;
        }
    }

    @Override
    public void showWbgt(WbgtSetting setting) {
        // Replaces the status text, while humidity and temperature append to it, so WBGT has to
        // arrive first, e.g. "WBGT 25.3℃ 60.0% 28.1℃". String.format uses the default locale, so
        // the decimal separator can be a comma.
        mTvCameraStatus.setText("WBGT " + String.format("%.1f", setting.wbgt) + "℃");
    }

    @Override
    public void showHumidity(HumiditySetting setting) {
        mTvCameraStatus.append(" " + String.format("%.1f", setting.humidity) + "%");
    }

    @Override
    public void showTemp(TempSetting setting) {
        mTvCameraStatus.append(" " + String.format("%.1f", setting.temperature) + "℃");
    }

    @Override
    public void showDevice(Device device) {
        if (device != null) {
            mTextTitle.setText(device.deviceName);
        }
    }

    @Override
    public void showPath(String savePath) {
        // The view shows the captured picture at the saved path, and the toast repeats that path.
        mMutilViewPlayView.getSingleView().showCapture(savePath);
        showToast(getString(R.string.save_pic_path) + savePath);
    }

    @Override
    public void showSpeakerState(boolean on) {
        // The audio button's selected state follows the speaker, and the player's audio starts or
        // stops to match.
        mSbAudio.setSelected(on);
        if (on) {
            mMutilViewPlayView.getSingleView().startAudio();
        } else {
            mMutilViewPlayView.getSingleView().stopAudio();
        }
    }

    @Override
    public void showPortraitUi() {
        mToolBar.setVisibility(View.VISIBLE);
        mFlPlayBottomContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void setRecordEnabled(boolean b) {
        mIbtnPlayRecord.setEnabled(b);
    }

    @Override
    public void showLandscapeUi() {
        mToolBar.setVisibility(View.GONE);
        mFlPlayBottomContent.setVisibility(View.GONE);
    }

    @Override
    public void showPtz(boolean isVisible) {
        // The PTZ wheel and the speak controls share the space: one shows while the other is
        // hidden.
        mLlPtzRooter.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        mLlPlaySpeakContent.setVisibility(isVisible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setControlsEnabled(boolean enabled) {
        if (enabled) {
            // Enables or disables every control inside the callback layout at once.
            mLlPlayCallback.enableAll();
        } else {
            mLlPlayCallback.disableAll();
        }
    }

    @Override
    public void updateOnlineState(boolean online, boolean loading) {
        // INVISIBLE keeps the layout space whether the device is online or not.
        mRlDevSwitch.setVisibility(online ? View.INVISIBLE : View.VISIBLE);
        if (!online) {
            // Going back online does not restore this text; it changes again only when showWbgt
            // next sets it.
            mTvCameraStatus.setText(R.string.dev_camera_already_offline);
        }
    }

    @Override
    public boolean setRecording(boolean isRecording, String filePath, boolean isPlat) {
        boolean result;
        if (isRecording) {
            // Whether the recording started is decided by the player's startRecord.
            result = mMutilViewPlayView.getSingleView().startRecord(filePath);
        } else {
            // A stop counts as a saved video only if some recording time accrued, e.g. a stop at
            // time 0 returns false and shows no toast.
            result = mMutilViewPlayView.getSingleView().getRecordTime() > 0;
            mMutilViewPlayView.getSingleView().stopRecord();
            if (result) {
                showToast(getString(R.string.save_video_path) + filePath);
            }
        }
        // A failed start leaves recording false, and any stop always clears it.
        recording = isRecording && result;
        mIbtnPlayRecord.setSelected(recording);
        return result;
    }

    @Override
    public void updateDevice(Device device) {
        // Device updates only refresh the title.
        showDevice(device);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any orientation other than landscape, including undefined, gets the portrait UI.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            showLandscapeUi();
        } else {
            showPortraitUi();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the player before the base teardown.
        if (mMutilViewPlayView != null) {
            mMutilViewPlayView.release();
        }
        super.onDestroy();
    }
}
