/*
 * Drives live viewing of one camera device. It looks up the device from the presenter's id,
 * configures echo cancellation for talk, binds the device to the single view of a multi-view
 * player, and reflects the play, talk, record, capture, audio and capability changes that the
 * presenter reports through the view callbacks. Temperature, humidity and WBGT readings arrive
 * through onDevResult, and a one-thread scheduler asks for them again on a fixed period while the
 * activity is not paused. The activity is also the Runnable posted on a main-thread handler to
 * hide the floating controls and match the navigation bar to the screen type. Lifecycle hooks stop
 * the stream on pause, resume through the presenter, turn the lullaby off on stop, and release the
 * sound pool, player, pending callbacks and scheduler on destroy.
 */
package com.zaldefen.ulifeplus.ui.play;

import app.device.connection.sdk.entity.DevParamInfo;
import app.device.connection.data.entity.HumiditySetting;
import app.device.connection.data.entity.TempSetting;
import app.device.connection.data.entity.WbgtSetting;

import lib.media.player.data.FrameInfo;
import lib.media.player.data.StatsInfo;

import sdk.anim.core.ViewAnimator2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.jp.kkcustom.carecam.R;

import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.GetTempHumWbgtResult;
import com.zaldefen.media.player.MultiVideoPlayView;
import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.common.adapter.BaseAdapter2;
import com.zaldefen.ulifeplus.common.adapter.BaseListAdapter;
import com.zaldefen.ulifeplus.common.adapter.ViewHolder;
import com.zaldefen.ulifeplus.entity.DevCap;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.base.mvp.BaseActivity;
import com.zaldefen.ulifeplus.util.CommonUtils;
import com.zaldefen.ulifeplus.util.ErrorMessages;
import com.zaldefen.ulifeplus.util.FileUtils;
import com.zaldefen.ulifeplus.util.NotchUtils;
import com.zaldefen.ulifeplus.ui.backplay.date.BackPlayDatesActivity;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;
import com.zaldefen.ulifeplus.ui.setting.DevSettingActivity;
import com.zaldefen.ulifeplus.ui.setting.wbgt.WbgtActivity;
import com.zaldefen.ulifeplus.views.CloudTipDialog;
import com.zaldefen.ulifeplus.views.EnableLinearLayout;
import com.zaldefen.ulifeplus.views.PtzWheelView;
import com.zaldefen.ulifeplus.views.StateButton;
import com.zaldefen.ulifeplus.views.TalkSendStatusView;
import com.zaldefen.ulifeplus.views.VideoQualityView;
import com.icare.echo.EchoCancel;
import com.icare.echo.EchoCancelConfig;

import dev.tools.common.log.Logger;

import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * In initViews the activity registers itself as the add-device play listener, the PTZ wheel
 * listener and the touch listener of the talk button, so several of its overrides are driven by
 * those views rather than by the presenter.
 */
public class PlayActivityCM extends BaseActivity<PlayPresenter> implements PlayView, MultiVideoPlayView.OnAddDevPlayListener, PtzWheelView.OnPtzEventListener, View.OnTouchListener,Runnable {

    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.right_img)
    ImageView mRightImg;
    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.rl_play)
    RelativeLayout mRlPlay;
    @BindView(R.id.mutil_view_play_view)
    MultiVideoPlayView mMutilViewPlayView;
    //全屏之后播放浮空层
    @BindView(R.id.ll_play_ctrl)
    LinearLayout mLlPlayCtrl;
    @BindView(R.id.ibtn_play_record)
    ImageButton mIbtnPlayRecord;
    @BindView(R.id.ibtn_play_back_file)
    ImageButton mIbtnPlayBackFile;
    @BindView(R.id.ibtn_play_ptz)
    ImageButton mIbtnPlayPtz;
    @BindView(R.id.fl_play_bottom_content)
    FrameLayout mFlPlayBottomContent;
    @BindView(R.id.tv_video_quality)
    VideoQualityView mTvVideoQuality;
    @BindView(R.id.tv_camera_status)
    TextView mTvCameraStatus;
    @BindView(R.id.rl_dev_switch)
    RelativeLayout mRlDevSwitch;
    @BindView(R.id.iv_change_screen)
    ImageView mIvChangeScreen;
    @BindView(R.id.ll_right_ctrl)
    LinearLayout mLlRightCtrl;
    @BindView(R.id.rl_play_ptz_content)
    PtzWheelView mRlPlayPtzContent;
    @BindView(R.id.ll_play_ptz)
    EnableLinearLayout mLlPlayPtz;
    @BindView(R.id.sb_capture)
    StateButton mSbCapture;
    @BindView(R.id.ll_play_callback)
    EnableLinearLayout mLlPlayCallback;
    //滑动添加设备列表
    @BindView(R.id.rv_add_dev)
    RecyclerView mRvAddDev;
    @BindView(R.id.ll_add_dev_content)
    LinearLayout mLlAddDevContent;
    @BindView(R.id.sb_audio)
    StateButton mSbAudio;
    @BindView(R.id.sb_speaker)
    StateButton mSbSpeaker;
    @BindView(R.id.ll_play_speak_content)
    LinearLayout mLlPlaySpeakContent;
    @BindView(R.id.ll_ptz_rooter)
    LinearLayout mLlPtzRooter;
    @BindView(R.id.tv_hum)
    TextView mTvHum;
    @BindView(R.id.tv_temp)
    TextView mTvTemp;
    @BindView(R.id.tv_wbgt_level)
    TextView mTvWbgtLev;
    @BindView(R.id.tv_wbgt)
    TextView mTvWbgt;
    @BindView(R.id.ll_right_music)
    LinearLayout mLlRightMusic;
    @BindView(R.id.rl_wbgt)
    RelativeLayout mRlWbgt;
    @BindView(R.id.iv_soothingMusic)
    ImageView mIvSoothingMusic;
    @BindView(R.id.ll_video_quality)
    EnableLinearLayout mLlVideoQuality;
    @BindView(R.id.talk_status_view)
    TalkSendStatusView mTalkStatusView;

    //装载设备队列
    private BaseAdapter2<Device> addDevAdapter;
    /**
     * Created in initViews and released in onDestroy. The ids below are load handles passed to
     * play(): a shutter cue on capture, a record cue, fwSoundId when talk opens and gjSoundId when
     * it closes.
     */
    private SoundPool soundPool;
    private int camShotSoundId;
    private int recordSoundId;
    private int fwSoundId;
    private int gjSoundId;
    /**
     * Set in handleIntent only when the device both supports full duplex and has it switched on,
     * and copied into EchoCancelConfig before EchoCancel.init runs.
     */
    protected boolean fullDuplex = false;
    /**
     * Height-to-width ratio of the player area in portrait. On a screen 1080 pixels wide the area
     * is (int)(1080 * 0.6666667F) = 720 pixels tall.
     */
    float ratio = 0.6666667F;
    /**
     * Stays 0 when NotchUtils reports no navigation bar. In landscape it becomes the end margin of
     * the right-hand control columns.
     */
    private int navigationBarHeight;
    /**
     * Main-looper handler that runs this activity's run() to hide the controls later.
     * toggleControls and the lullaby click call removeCallbacks(this) first, so at most one hide
     * is pending after those calls.
     */
    private Handler mainHandler;
    /**
     * Built lazily the first time startVideo fails with -1029, then reused for later failures.
     */
    private CloudTipDialog devLimitDialog;

    /**
     * Holds a single worker thread. onDestroy shuts it down and nulls it, so no new polling ticks
     * start after the activity ends.
     */
    ScheduledThreadPoolExecutor scheduler = new ScheduledThreadPoolExecutor(1);

    /**
     * Puts only the device id. Unlike the two launchers below, it adds no EXTRA_DEC_CHN extra.
     */
    public static void start(Activity activity, String deviceId) {
        Intent intent = new Intent(activity, PlayActivityCM.class);
        intent.putExtra("EXTRA_DEVICE_ID", deviceId);
        activity.startActivity(intent);
    }

    public static void startWithChannel(Context context, String deviceId, int channel) {
        Intent intent = new Intent(context, PlayActivityCM.class);
        intent.putExtra("EXTRA_DEVICE_ID", deviceId);
        intent.putExtra("EXTRA_DEC_CHN", channel);
        context.startActivity(intent);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity, such as a service or
     * receiver, start the screen.
     */
    public static void startNewTask(Context context, String deviceId, int channel){
        Intent intent = new Intent(context, PlayActivityCM.class);
        intent.putExtra("EXTRA_DEVICE_ID", deviceId);
        intent.putExtra("EXTRA_DEC_CHN", channel);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCloseLayer() {

    }

    /**
     * Requires addDevAdapter to have been created by setupAddDevList. The list is refreshed before
     * each slide so rows redraw with current data. translationX is animated over 200 ms toward the
     * panel's measured width when isIn is true, and toward its negative otherwise. If the panel
     * has not been measured yet, w is 0.
     */
    public void slideAddDevPanel(boolean isIn) {
        addDevAdapter.notifyDataSetChanged();
        int w = mLlAddDevContent.getMeasuredWidth();
        ViewAnimator2 animator = isIn ? ViewAnimator2.ofFloat(mLlAddDevContent, "translationX", w) : ViewAnimator2.ofFloat(mLlAddDevContent, "translationX", -w);
        animator.setDuration(200L);
        animator.start();
    }

    @Override
    public void openAddDevPanel() {
        slideAddDevPanel(true);
    }

    @Override
    public void onVideoStatus(int state) {
    }

    @Override
    public void onDevInfoChanged(DevParamInfo paramsInfo) {
    }

    /**
     * Besides returning the layout, sets two window flags: soft input pans the window instead of
     * resizing it, and the screen is kept on while the activity is in front.
     */
    @Override
    protected int getLayoutId() {

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        return R.layout.activity_play;
    }


    /**
     * Ends the activity at once when the presenter's device id is not in DeviceManager or no user
     * is logged in, so the steps below always have a device. The full-duplex fields of
     * EchoCancelConfig are set before EchoCancel.init is called with the application. For a
     * multi-split device, the sub-device for presenter.channel is also stored on the presenter.
     */
    @Override
    protected void handleIntent(Intent intent) {
        String deviceId = presenter.deviceId;
        Device device = DeviceManager.getInstance().getDevice(deviceId);
        if (device == null || UlifeplusApp.instance.userInfo == null) {
            finish();
            return;
        }

        fullDuplex = device.isSupportFullDuplex() && device.isOpenFullDuplex();

        EchoCancelConfig.fullDuplexEnabled = fullDuplex;
        EchoCancelConfig.configure(fullDuplex, device.deviceSfwVer);
        EchoCancel.init(UlifeplusApp.instance);
        presenter.device = device;

        if(device.isMultiSplit){
            presenter.subDevice=device.findSubDeviceByChannel(presenter.channel);
        }
    }

    /**
     * Sets up views, sounds and listeners, then starts playback through the presenter and
     * schedules the periodic readings poll.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        mainHandler = new Handler(Looper.getMainLooper());

        mRightImg.setVisibility(View.VISIBLE);
        mBackImg.setImageResource(R.drawable.slt_tool_bar_back_arrow_bg);
        mRightImg.setImageResource(R.drawable.slt_tool_bar_setting_bg);

        DeviceManager.getInstance().getDevice(presenter.deviceId);

        boolean hasNav = NotchUtils.hasNavigationBar(this);
        if (hasNav) {
            navigationBarHeight = NotchUtils.getNavigationBarHeight(this);
        }

        Point p = CommonUtils.getScreenSize(this);
        mRlPlay.getLayoutParams().height = (int) (p.x * ratio);

        // PTZ stays disabled until updateDevCap enables it from the view's hasPtz capability.
        mIbtnPlayPtz.setEnabled(false);
        mRlDevSwitch.setVisibility(View.INVISIBLE);
        mLlPlaySpeakContent.setVisibility(View.VISIBLE);
        mLlPtzRooter.setVisibility(View.INVISIBLE);

        mRlPlayPtzContent.setOnPtzEventListener(this);

        mSbSpeaker.setOnTouchListener(this);

        // Allows up to 10 streams playing at once on the music stream. The third argument is the
        // source quality.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 5);
        camShotSoundId = soundPool.load(this, R.raw.cam_shot, 1);
        recordSoundId = soundPool.load(this, R.raw.record, 1);
        fwSoundId = soundPool.load(this, R.raw.fw, 1);

        gjSoundId = soundPool.load(this, R.raw.gj, 1);

        //获取StateButton前景图片高度
        Bitmap bmpAudioNor = BitmapFactory.decodeResource(getResources(), R.drawable.ic_play_audio_off_nor);
        Bitmap bmpSpeak = BitmapFactory.decodeResource(getResources(), R.drawable.ic_play_speak_nor);

        mSbAudio.setStateDrawables(R.drawable.slt_play_audio_off, R.drawable.slt_play_audio_on);
        mSbAudio.setIconSize(bmpAudioNor.getHeight(), 6, -2);
        mSbAudio.setText(R.string.sheng_ying);
        mSbAudio.setNeedLoading(false);

        mSbCapture.setStateDrawables(R.drawable.slt_play_capture, R.drawable.slt_play_capture);
        mSbCapture.setIconSize(bmpAudioNor.getHeight(), 6, -2);
        mSbCapture.setText(R.string.pai_zhao);
        mSbCapture.setNeedLoading(false);

        mSbSpeaker.setStateDrawables(R.drawable.slt_play_speaker, R.drawable.slt_play_speaker);
        mSbSpeaker.setIconSize(bmpSpeak.getHeight(), 6, -2);
        mSbSpeaker.setText(R.string.dui_jiang);
        bmpAudioNor.recycle();
        bmpSpeak.recycle();

        mIvSoothingMusic.setVisibility(View.INVISIBLE);

        mMutilViewPlayView.setOnAddDevPlayListener(this);

        // The lullaby is switched off before playback starts, so a new screen never begins with it
        // playing.
        presenter.switchLullaby(false);

        presenter.initPlay();

        // Connecting asks for the readings at once; the poll repeats them every 30 000 ms.
        scheduler.scheduleAtFixedRate(keepAliveTask,30000,30000,
                TimeUnit.MILLISECONDS);

        // Applies the starting orientation through the same presenter call that
        // onConfigurationChanged uses.
        presenter.onOrientationChanged(getResources().getConfiguration().orientation);
    }

    /**
     * Polls the device every 30 seconds while the activity is not paused.
     */
    Runnable keepAliveTask = new Runnable() {
        @Override
        public void run() {
            // The scheduler keeps ticking while paused. Each run only skips the request, and runs
            // stop only when onDestroy shuts the scheduler down. The request is made on the main
            // thread, and only while a device is bound.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A UI-thread post made by a tick just before onDestroy can still run
                    // afterward. The isDestroyed check keeps it away from the released player.
                    if (!isDestroyed() && !paused && mMutilViewPlayView.getSingleView().getDevice() != null) {
                        mMutilViewPlayView.getSingleView().getDevice().getConnection().requestTempHumWbgt(0);
                    }
                }
            });
        }
    };

    /**
     * Dispatches on the command carried by the result. Commands other than the four handled here
     * are ignored.
     */
    @Override
    public void onDevResult(DevResult devResult) {
        DevResult.DevCmd cmd = devResult.getDevCmd();
        int responseCode = devResult.getResponseCode();
        // Talk-start results are skipped while the single view's talk status is 53. Otherwise code
        // 0 shows the talking banner and any other code shows a toast.
        if (DevResult.DevCmd.startTalk == cmd && mMutilViewPlayView.getSingleView().getTalkStatus() != 53) {
            if (responseCode == 0) {
                mTalkStatusView.showTalking();
            } else {
                showToast(getString(R.string.talk_open_falied));
            }
        } else if (DevResult.DevCmd.sendSpeakFile == cmd) {
            if (responseCode == 0)
                return;
            showToast(getString(R.string.send_talk_file_failed));
        } else if (DevResult.DevCmd.startVideo == cmd) {
            // Only code -1029 from startVideo is handled. Confirming the dialog dismisses it and
            // asks the presenter to resume play.
            if (responseCode == -1029) {
                if (devLimitDialog == null) {
                    devLimitDialog = new CloudTipDialog(PlayActivityCM.this, presenter.deviceId) {
                        @Override
                        public void onConfirm() {
                            devLimitDialog.dismiss();
                            presenter.resumePlay();
                        }
                    };
                }
                devLimitDialog.show();
            }
        } else if (DevResult.DevCmd.getTempHumWbgt == cmd) {
            // The cast depends on getTempHumWbgt results being GetTempHumWbgtResult instances. On
            // a nonzero code the three labels keep their previous values.
            GetTempHumWbgtResult getTempHumWbgtResult = (GetTempHumWbgtResult) devResult;
            if (responseCode == 0) {
                WbgtSetting wbgtInfo = getTempHumWbgtResult.getWbgtInfo();
                TempSetting tempInfo = getTempHumWbgtResult.getTempInfo();
                HumiditySetting humInfo = getTempHumWbgtResult.getHumInfo();

                updateWbgt(wbgtInfo);
                updateHumidity(humInfo);
                updateTemperature(tempInfo);
            }
        }
    }

    /**
     * Binds the device to the single view and sets both the container and that view to screen type
     * 11. updateOnlineState then either connects and asks for readings or shows the offline
     * banner.
     */
    @Override
    public void onDeviceReady(Device device) {
        mMutilViewPlayView.getSingleView().bindDevice(device, 0);
        mMutilViewPlayView.setScreenType(11);
        mMutilViewPlayView.getSingleView().setViewType(11);
        this.updateOnlineState(device);
    }

    @Override
    public void onVideoQualityChanged(String targetId, int quality) {
        mTvVideoQuality.setVideoQuality(quality);
    }

    @Override
    public void onTalkFrame(String s, FrameInfo frameInfo, byte[] bytes, String s1) {

    }

    @Override
    public void onFrameStats(String deviceId, StatsInfo statsInfo, long videoBufSize, long audioBufSize) {

    }

    @Override
    public void onOnlineState(boolean isOnline,boolean isReady) {
        // Playback starts only when the device is online and isReady is true. An offline device
        // gets the offline banner. Online without isReady goes to onDeviceNotReady.
        if (isOnline && isReady) {
            mMutilViewPlayView.getSingleView().resetView();
            mMutilViewPlayView.getSingleView().connect();
            presenter.startPlay();
        } else {
            // The offline banner stays visible until updateOnlineState or onPlayStateChanged hides
            // it again.
            if (!isOnline) {
                mRlDevSwitch.setVisibility(View.VISIBLE);
                mTvCameraStatus.setText(R.string.dev_camera_already_offline);

            } else {
                if (!isReady){
                    onDeviceNotReady();
                }
            }
        }
    }

    public void onDeviceNotReady() {

    }

    /**
     * Returns whether recording is running after the call. When starting, the record cue plays
     * before startRecord, so it sounds even if start fails, and the button's selected state
     * mirrors the result. When stopping, the record time is read before stopRecord is called. The
     * save toast and cue appear only for a foreground stop with a positive time. For example,
     * stopping after 0 ms returns false and shows nothing.
     */
    @Override
    public boolean toggleRecord(boolean isOpen, String savePath, boolean isBackRecord) {
        if (isOpen) {
            soundPool.play(recordSoundId, 1, 1, 0, 0, 1);
            boolean recordStatus = mMutilViewPlayView.getSingleView().startRecord(savePath);
            mIbtnPlayRecord.setSelected(recordStatus);
            if (!recordStatus) {
                showToast(getString(R.string.record_start_failed));
            }
            return recordStatus;
        } else {
            mIbtnPlayRecord.setSelected(false);
            boolean result = mMutilViewPlayView.getSingleView().getRecordTime() > 0;
            mMutilViewPlayView.getSingleView().stopRecord();
            if (!isBackRecord && result) {
                soundPool.play(recordSoundId, 1, 1, 0, 0, 1);
                showToast(getString(R.string.save_video_path) + savePath);
            }
            return result;
        }
    }

    @Override
    public void onPlayMode(int playMode) {

    }

    /**
     * Formats to one decimal in the default locale, so 23.46 shows as "23.5℃". Some locales use a
     * comma as the decimal mark.
     */
    public void updateTemperature(TempSetting tempInfo) {
        double temp = tempInfo.temperature;
        mTvTemp.setText(String.format("%.1f", temp) + "℃");
    }

    /**
     * The number is shown only for values from -3.4 to 47.4 inclusive, and "--" is shown
     * otherwise. The colour band still uses the raw value: 31 and above is danger, 28 up to 31
     * severe, 25 up to 28 warning, and below 25 cautions. For example 29.5 shows "29.5℃" with
     * severe, and 50.0 shows "--" with danger. A NaN fails every comparison, so the background and
     * level text stay as they were.
     */
    public void updateWbgt(WbgtSetting wbgtInfo) {
        double wbgt = wbgtInfo.wbgt;
        if ((wbgt >= -3.4) && (wbgt <= 47.4)) {
            mTvWbgt.setText("WBGT" + "\n" + String.format("%.1f", wbgt) + "℃");
        } else {
            mTvWbgt.setText("WBGT" + "\n" + "--" + "℃");
        }

        if (wbgt >= 31.0) {
            mRlWbgt.setBackgroundColor(getResources().getColor(R.color.color_wbgt_danger));
            mTvWbgtLev.setText(R.string.danger);
        } else if (wbgt < 31.0 && wbgt >= 28.0) {
            mRlWbgt.setBackgroundColor(getResources().getColor(R.color.color_wbgt_severe));
            mTvWbgtLev.setText(R.string.severe_warning);
        } else if (wbgt < 28.0 && wbgt >= 25.0) {
            mRlWbgt.setBackgroundColor(getResources().getColor(R.color.color_wbgt_warning));
            mTvWbgtLev.setText(R.string.warning);
        } else if (wbgt < 25.0) {
            mRlWbgt.setBackgroundColor(getResources().getColor(R.color.color_wbgt_cautions));
            mTvWbgtLev.setText(R.string.cautions);
        }
    }

    /**
     * One decimal with a percent sign, so 55.04 shows as "55.0%".
     */
    public void updateHumidity(HumiditySetting humInfo) {
        double hum = humInfo.humidity;
        mTvHum.setText(String.format("%.1f", hum) + "%");
    }

    /**
     * A null device leaves the title and callback row untouched. An owner gets the callback row
     * enabled and made visible. A non-owner gets it disabled without any change to its visibility.
     */
    @Override
    public void updateDeviceInfo(Device device) {

        if (device != null) {
            mTextTitle.setText(device.deviceName);
        }
        if (device != null && device.isOwn) {
            mLlPlayCallback.enableAll();
            mLlPlayCallback.setVisibility(View.VISIBLE);
        } else if (device != null && !device.isOwn) {
            mLlPlayCallback.disableAll();
        }
    }

    /**
     * Plays the shutter cue, stops the capture button's loading state, shows the saved image on
     * the player, and registers the file with the gallery before showing the save path.
     */
    @Override
    public void onCaptureSaved(String savePath) {
        soundPool.play(camShotSoundId, 1, 1, 0, 0, 1);
        mSbCapture.setLoading(false);
        mMutilViewPlayView.getSingleView().showCapture(savePath);
        FileUtils.notifyGallery(this, savePath);//系统相册
        showToast(getString(R.string.save_pic_path) + savePath);
    }


    /**
     * Reads capabilities from the single view's own devCap. The devCap argument is only logged,
     * and nothing changes while the view has none. Speaker, mic and lullaby buttons are updated
     * only while the quality view is enabled, which onPlayStateChanged sets only during playback.
     * The music column changes only while the floating controls are visible, and the is_voxx
     * resource hides it entirely.
     */
    @Override
    public void updateDevCap(String deviceId, DevCap devCap) {
        Logger.debug("Cap", "devCap:" + devCap);
        DevCap viewCap = mMutilViewPlayView.getSingleView().devCap;
        if (viewCap != null) {
            mIbtnPlayPtz.setEnabled(viewCap.hasPtz);
            if (!viewCap.hasPtz) {
                mLlPlayPtz.disableAll();
            }
            if (mTvVideoQuality.isEnabled()) {
                mSbSpeaker.setEnabled(viewCap.hasSpeaker);
                mSbAudio.setEnabled(viewCap.hasMic);
                mIvSoothingMusic.setEnabled(viewCap.isSupportLullaby);
            }

            if (mLlPlayCtrl.getVisibility() == View.VISIBLE) {
                boolean isVoxx = getResources().getBoolean(R.bool.is_voxx);
                if (isVoxx) {
                    mLlRightMusic.setVisibility(View.GONE);
                } else {
                    mLlRightMusic.setVisibility(viewCap.isSupportLullaby ? View.VISIBLE : View.GONE);
                }
            }
            mIvSoothingMusic.setVisibility(viewCap.isSupportLullaby ? View.VISIBLE : View.INVISIBLE);
        }


    }

    /**
     * Moves the audio button's loading indicator and the single view's audio together: true starts
     * audio, false stops it.
     */
    @Override
    public void setAudioLoadingState(boolean isLoading) {
        if (isLoading) {
            mSbAudio.setLoading(true);
            mMutilViewPlayView.getSingleView().startAudio();
        } else {
            mSbAudio.setLoading(false);
            mMutilViewPlayView.getSingleView().stopAudio();
        }
    }

    /**
     * At screen type 10 with a bound device, Back asks the presenter to change the screen instead
     * of leaving. Otherwise it goes to the main screen. Either way the static isFirstPlay flag is
     * cleared, so the is_voxx first-play silence in onPlayStateChanged no longer applies.
     */
    @Override
    public void onBackPressed() {
        if (mMutilViewPlayView.getScreenType() == 10 && mMutilViewPlayView.getSingleView().getDevice() != null) {
            presenter.changeScreen(false);
        } else {
            navigateTo(MainActivityCM.class);
        }
        this.isFirstPlay = false;
    }

    @OnClick({
            R.id.back_img,
            R.id.ibtn_play_back_file,
            R.id.ibtn_play_ptz,
            R.id.ibtn_play_record,
            R.id.iv_change_screen,
            R.id.iv_soothingMusic,
            R.id.rl_wbgt,
            R.id.tv_temp,
            R.id.tv_wbgt,
            R.id.sb_capture,
            R.id.sb_audio,
            R.id.right_img,
            R.id.tv_hum,
            R.id.tv_video_quality
    })
    public void onClick(View v) {
        // The temperature, humidity and WBGT views all open the same WBGT screen for this device.
        switch (v.getId()) {
            case R.id.tv_hum:
            case R.id.rl_wbgt:
            case R.id.tv_temp:
            case R.id.tv_wbgt:
                WbgtActivity.start(this, presenter.deviceId);
                break;
            case R.id.back_img:
                navigateTo(MainActivityCM.class);
                break;
            case R.id.ibtn_play_back_file:
                BackPlayDatesActivity.launch(this, presenter.deviceId);
                break;
            case R.id.iv_soothingMusic:
                // The command sent depends on the current selected state, which is flipped
                // afterwards. Turning the lullaby off also restarts the 3000 ms hide timer.
                if (mIvSoothingMusic.isSelected()) {
                    mMutilViewPlayView.getSingleView().getDevice().getConnection().stopLullaby(0);
                } else {
                    mMutilViewPlayView.getSingleView().getDevice().getConnection().playLullaby(0, 0);
                }
                mIvSoothingMusic.setSelected(!mIvSoothingMusic.isSelected());
                if (!mIvSoothingMusic.isSelected()) {
                    mainHandler.removeCallbacks(this);
                    mainHandler.postDelayed(this, 3000);
                }
                break;
            case R.id.ibtn_play_ptz:
                if (mLlPtzRooter.getVisibility() == View.VISIBLE) {
                    mLlPtzRooter.setVisibility(View.GONE);
                    mLlPlaySpeakContent.setVisibility(View.VISIBLE);
                } else {
                    mLlPlaySpeakContent.setVisibility(View.GONE);
                    mLlPtzRooter.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ibtn_play_record:
                // The presenter receives whether the current record status equals 40.
                int recordStatus = mMutilViewPlayView.getSingleView().getRecordStatus();
                presenter.switchRecord(recordStatus == 40);
                break;
            case R.id.iv_change_screen:
                // Audio is switched off before the screen change is requested.
                presenter.switchAudio(false);
                presenter.changeScreen(true);
                break;
            case R.id.right_img: {
                DevSettingActivity.openDevSetting(PlayActivityCM.this, presenter.deviceId);
            }
            break;
            case R.id.sb_capture:
                //截图
                presenter.capture();
                break;
            case R.id.sb_audio: {
                //声音
                int audioStatus = mMutilViewPlayView.getSingleView().getAudioStatus();
                // The presenter receives whether the current audio status equals 31.
                presenter.switchAudio(audioStatus == 31);
            }
            break;
            case R.id.tv_video_quality:
                // Quality alternates between 0 and 1 on both the label and the stream. Any other
                // value leaves both unchanged.
                int videoQuality = mTvVideoQuality.getVideoQuality();
                if (0 == videoQuality) {
                    mTvVideoQuality.setVideoQuality(1);
                    mMutilViewPlayView.getSingleView().setStreamQuality(1);
                } else if (1 == videoQuality) {
                    mTvVideoQuality.setVideoQuality(0);
                    mMutilViewPlayView.getSingleView().setStreamQuality(0);
                }
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        presenter.onOrientationChanged(newConfig.orientation);
    }

    /**
     * super runs first, then sounds, player, the pending hide and the scheduler are released. Each
     * release is guarded against null.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if(soundPool!=null)
            soundPool.release();
        if(mMutilViewPlayView!=null)
            mMutilViewPlayView.release();
        if(mainHandler!=null)
            mainHandler.removeCallbacks(this);

        if (scheduler!=null) {
            scheduler.shutdown();
            scheduler = null;
        }
    }

    /**
     * Acts only when the new intent is for a different device. The old stream is released and play
     * is set up again, and readings are requested at once instead of waiting for the next poll.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (!presenter.isCurrentDevice()) {
            mMutilViewPlayView.release();
            presenter.initPlay();
            mMutilViewPlayView.getSingleView().getDevice().getConnection().requestTempHumWbgt(0);
        }
    }

    /**
     * Setting paused makes each later poll tick skip its request. With a bound device the stream
     * is paused and stopped. The presenter's pause handling is skipped while the record status is
     * 41.
     */
    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
        if (mMutilViewPlayView != null && presenter!=null && mMutilViewPlayView.getSingleView().getDevice()!=null) {
            mMutilViewPlayView.getSingleView().pausePlay();
            mMutilViewPlayView.getSingleView().stopStream();
            if (mMutilViewPlayView.getSingleView().getRecordStatus() != 41) {
                presenter.handlePause(true, true);
            }
        }
    }

    // to track whether or not the activity is in paused state
    private boolean paused = false;

    /**
     * Clearing paused lets the poll send requests again before the presenter resumes play.
     */
    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        if(presenter!=null)
            presenter.resumePlay();
    }

    /**
     * Switches the lullaby off whenever the screen is no longer visible.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if(presenter!=null)
            presenter.switchLullaby(false);
    }

    /**
     * Push-to-talk: pressing opens talk and lifting closes it. Returning true consumes the
     * gesture, so the button receives the later ACTION_UP and its own click handling does not run.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN://按住说话
                presenter.switchTalk(true);
                break;
            case MotionEvent.ACTION_UP:
                presenter.switchTalk(false);
                break;
        }
        return true;
    }


    /**
     * Closes the add-device panel and cancels any pending hide first. In landscape at screen type
     * 11, the navigation bar is shown only when the controls were hidden. In landscape at type 10,
     * only the navigation bar is toggled, a hide is scheduled if the controls were hidden, and the
     * method returns without touching the controls. Otherwise the controls toggle, and showing
     * them brings them to the front and schedules a hide after 3000 ms.
     */
    @Override
    public void toggleControls() {
        slideAddDevPanel(false);
        mainHandler.removeCallbacks(this);
        boolean isShowingCtrl = mLlPlayCtrl.getVisibility() == View.VISIBLE;
        int orientation = getResources().getConfiguration().orientation;
        if (Configuration.ORIENTATION_LANDSCAPE == orientation) {

            if (11 == mMutilViewPlayView.getScreenType()) {
                CommonUtils.setNavigationBarVisible(this, !isShowingCtrl);
            }

            if (10 == mMutilViewPlayView.getScreenType()) {
                int systemUiVisibility = this.getWindow().getDecorView().getSystemUiVisibility();
                // navBarShown is true when the navigation bar is currently shown.
                boolean navBarShown = (systemUiVisibility & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0;

                CommonUtils.setNavigationBarVisible(this, !navBarShown);

                if (!isShowingCtrl) {
                    mainHandler.postDelayed(this, 3000);
                }
                return;
            }
        }

        if (mLlPlayCtrl.getVisibility() == View.VISIBLE) {
            mLlPlayCtrl.setVisibility(View.INVISIBLE);
            mLlRightCtrl.setVisibility(View.INVISIBLE);
            // When the music icon is visible, the music column stays on screen only while the
            // lullaby is selected.
            if(mIvSoothingMusic.getVisibility() == View.VISIBLE){
                mLlRightMusic.setVisibility(mIvSoothingMusic.isSelected() ? View.VISIBLE : View.INVISIBLE);
            }
        } else {
            mLlPlayCtrl.bringToFront();
            mLlPlayCtrl.setVisibility(View.VISIBLE);

            if(mIvSoothingMusic.getVisibility() == View.VISIBLE){
                mLlRightMusic.bringToFront();
                mLlRightMusic.setVisibility(View.VISIBLE);
            }

            mainHandler.postDelayed(this, 3000);
        }
    }

    /**
     * The floating controls are hidden only at screen type 11. Then the navigation bar is matched
     * to the type: at 10 a shown bar is hidden, and at 11 a hidden bar is shown.
     */
    @Override
    public void run() {
        //延时隐藏浮空控制层，并同步导航栏显示状态
        int playMode = mMutilViewPlayView.getScreenType();
        if (mMutilViewPlayView != null && 11 == playMode) {
            mLlPlayCtrl.setVisibility(View.INVISIBLE);
            mLlRightCtrl.setVisibility(View.INVISIBLE);
            if(mIvSoothingMusic.getVisibility() == View.VISIBLE){
                mLlRightMusic.setVisibility(mIvSoothingMusic.isSelected() ? View.VISIBLE : View.INVISIBLE);
            }
        }

        int systemUiVisibility = this.getWindow().getDecorView().getSystemUiVisibility();
        boolean navBarShown = (systemUiVisibility & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0;
        if (10 == playMode && navBarShown) {
            CommonUtils.setNavigationBarVisible(this, false);
        } else if (11 == playMode && !navBarShown) {
            CommonUtils.setNavigationBarVisible(this, true);
        }

    }

    /**
     * Ignored unless playback is running. Wheel commands 0, 1, 2 and 3 become ptzControl values 1,
     * 2, 3 and 6. Any other command sends nothing.
     */
    @Override
    public void sendPtzCommand(int cmd) {
        if (!isPlaying)
            return;

        switch (cmd) {
            case 0:
                mMutilViewPlayView.getSingleView().getDevice().getConnection().ptzControl(0, 1);
                break;
            case 1:
                mMutilViewPlayView.getSingleView().getDevice().getConnection().ptzControl(0, 2);
                break;
            case 2:
                mMutilViewPlayView.getSingleView().getDevice().getConnection().ptzControl(0, 3);
                break;
            case 3:
                mMutilViewPlayView.getSingleView().getDevice().getConnection().ptzControl(0, 6);
                break;
        }
    }

    /**
     * Must run before slideAddDevPanel, which uses the adapter. Each row shows the device name in
     * white. The index looked up in convert is only logged.
     */
    @Override
    public void setupAddDevList(List<Device> items) {
        addDevAdapter = new BaseAdapter2<Device>(this, R.layout.item_play_add_dev_list, items) {
            @Override
            protected void convert(ViewHolder holder, Device item, int position) {
                if (item == null)
                    return;
                int p = mMutilViewPlayView.indexOf(item.deviceUid);
                Logger.debug("convert", "p=" + p + ";" + item.deviceName);
                holder.setTextWithColor(R.id.tv_device_name, item.deviceName, getResources().getColor(R.color.white));
            }
        };
        mRvAddDev.setLayoutManager(new LinearLayoutManager(this));
        mRvAddDev.setAdapter(addDevAdapter);
        addDevAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener2() {
            @Override
            public boolean onItemLongClick(View itemView, RecyclerView.ViewHolder holder, int position) {
                return false;
            }

            @Override
            public void onItemClick(View itemView, RecyclerView.ViewHolder holder, int position) {
                // An offline device is refused with a toast. A device not yet on screen (index -1)
                // is bound to the selected view at type 11 and connected, and the panel slides
                // away. A device already on screen gets a toast instead.
                Device device = addDevAdapter.getDatas().get(position);
                if (!device.isOnline) {
                    showToast(getString(R.string.dev_off_line));
                    return;
                }

                int id = mMutilViewPlayView.indexOf(device.deviceUid);
                if (id == -1) {
                    mMutilViewPlayView.getAddDevSelectedView().bindDevice(device, 0);
                    mMutilViewPlayView.getAddDevSelectedView().setViewType(11);
                    mMutilViewPlayView.getAddDevSelectedView().connect();
                    slideAddDevPanel(false);
                } else {
                    showToast(getString(R.string.dev_already_in_screen));
                }
            }

            @Override
            public void onChildClick(View itemView, int position) {

            }
        });
    }


    /**
     * Sets screen type 10 and hides both control columns. The music column becomes INVISIBLE when
     * the music icon is visible, so it keeps its space, and GONE otherwise.
     */
    @Override
    public void enterCompactMode() {
        mMutilViewPlayView.setScreenType(10);
        mLlPlayCtrl.setVisibility(View.INVISIBLE);
        mLlRightCtrl.setVisibility(View.INVISIBLE);
        mLlRightMusic.setVisibility(mIvSoothingMusic.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.GONE);
    }

    /**
     * Orientation is locked to portrait while talking and returned to the sensor when talk ends.
     * The banner shows talking if the talk channel is already open and connecting otherwise.
     * Playback audio is paused during talk unless its status is 31. When talk ends, talk is
     * stopped before audio comes back: status 31 goes through the presenter, and any other status
     * resumes with the loading indicator.
     */
    @Override
    public void onTalkToggle(boolean isTalking) {
        if (isTalking) {

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            soundPool.play(fwSoundId, 1, 1, 0, 0, 1);

            mSbSpeaker.setLoading(true);
            if (mMutilViewPlayView.getSingleView().isTalkOpened()) {
                mTalkStatusView.showTalking();
            } else {
                mTalkStatusView.showConnecting();
            }

            int audioStatus = mMutilViewPlayView.getSingleView().getAudioStatus();
            if (audioStatus != 31) {
                mSbAudio.setLoading(false);
                mMutilViewPlayView.getSingleView().pauseAudio();
            }
        } else {
            mSbSpeaker.setLoading(false);
            mTalkStatusView.hide();
            mMutilViewPlayView.getSingleView().stopTalk();

            int audioStatus = mMutilViewPlayView.getSingleView().getAudioStatus();
            if (audioStatus == 31) {
                presenter.switchAudio(true);
            } else {
                mSbAudio.setLoading(true);
                mMutilViewPlayView.getSingleView().resumeAudio();
            }
            soundPool.play(gjSoundId, 1, 1, 0, 0, 1);

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }


    }

    /**
     * Capabilities come from DeviceManager's copy of the device, and a missing device or
     * capability disables the mic, speaker and lullaby buttons. The PTZ panel is hidden when PTZ
     * is absent. At screen type 11 the controls are shown and a hide is scheduled after 3000 ms.
     * While the presenter reports playing, audio starts, except on the first play under is_voxx,
     * which stays silent once and clears the flag.
     */
    @Override
    public void onPlayStateChanged(boolean isPlaying) {
        Logger.debug("s_play", "play=" + isPlaying);
        this.isPlaying = isPlaying;
        if (isPlaying) {
            Device device = DeviceManager.getInstance().getDevice(presenter.deviceId);
            DevCap devCap = device == null ? null : device.getDevCap();
            mSbAudio.setEnabled(devCap == null ? false : devCap.hasMic);
            mSbSpeaker.setEnabled(devCap == null ? false : devCap.hasSpeaker);
            mIvSoothingMusic.setEnabled(devCap == null ? false : devCap.isSupportLullaby);
            mSbCapture.setEnabled(true);
            mRlPlayPtzContent.setEnabled(true);
            mIbtnPlayRecord.setEnabled(true);
            mTvVideoQuality.setEnabled(true);

            if (devCap == null || !devCap.hasPtz) {
                mLlPtzRooter.setVisibility(View.GONE);
                mLlPlaySpeakContent.setVisibility(View.VISIBLE);
            }
            mRlDevSwitch.setVisibility(View.INVISIBLE);
            if (mMutilViewPlayView.getScreenType() == 11) {
                boolean isVoxx = getResources().getBoolean(R.bool.is_voxx);
                if (isVoxx) {
                    mIvSoothingMusic.setVisibility(View.GONE );
                } else {
                    mIvSoothingMusic.setVisibility(( devCap!=null && devCap.isSupportLullaby) ? View.VISIBLE : View.INVISIBLE);
                }
                mLlRightMusic.setVisibility(( devCap!=null && devCap.isSupportLullaby) ? View.VISIBLE : View.GONE);
                mLlPlayCtrl.setVisibility(View.VISIBLE);
                mainHandler.postDelayed(this, 3000);
            }

            if (presenter.playing) {
                boolean isVoxx = getResources().getBoolean(R.bool.is_voxx);
                if (isVoxx && isFirstPlay) {
                    setAudioLoadingState(false);
                    isFirstPlay =false;
                }
                else
                {
                    setAudioLoadingState(true);
                }
            }
        } else {
            // When playback stops, every control is disabled and the talk row replaces the PTZ
            // panel.
            mSbAudio.setEnabled(false);
            mSbCapture.setEnabled(false);
            mSbSpeaker.setEnabled(false);
            mRlPlayPtzContent.setEnabled(false);
            mIvSoothingMusic.setEnabled(false);
            mIbtnPlayRecord.setEnabled(false);
            mTvVideoQuality.setEnabled(false);
            mLlPtzRooter.setVisibility(View.GONE);
            mLlPlaySpeakContent.setVisibility(View.VISIBLE);
        }
    }

    //当前是否播放
    private boolean isPlaying = false;

    /**
     * Static, so it is shared by every instance and lasts for the life of the process. It is
     * cleared by the first is_voxx playback or by Back.
     */
    private static boolean isFirstPlay = true;

    @Override
    public void setSoothingMusic(boolean isOpen) {
        presenter.switchLullaby(isOpen);
    }

    @Override
    public void onDeviceStopped() {

    }

    @Override
    public void backToNormalScreen() {
        slideAddDevPanel(false);
        mMutilViewPlayView.setScreenType(11);
    }

    /**
     * Online: connects the single view, hides the banner and asks for readings right away.
     * Offline: shows the banner, resets the WBGT panel to the cautions colour with dashes for
     * every reading, and disables the speaker, audio and capture buttons.
     */
    @Override
    public void updateOnlineState(Device device) {
        if (device.isOnline) {
            //镜头设备 在线？连接设备
            mMutilViewPlayView.getSingleView().connect();
            mRlDevSwitch.setVisibility(View.INVISIBLE);
            mMutilViewPlayView.getSingleView().getDevice().getConnection().requestTempHumWbgt(0);
        } else {
            mRlDevSwitch.setVisibility(View.VISIBLE);
            mTvCameraStatus.setText(R.string.dev_camera_already_offline);
            mRlWbgt.setBackgroundColor(getResources().getColor(R.color.color_wbgt_cautions));
            mTvWbgtLev.setText(R.string.cautions);
            mTvWbgt.setText("WBGT" + "\n" + "--" + "℃");
            mTvTemp.setText("--" + "℃");
            mTvHum.setText("--" + "%");
            mSbSpeaker.setEnabled(false);
            mSbAudio.setEnabled(false);
            mSbCapture.setEnabled(false);
        }
    }

    /**
     * Acts only at screen type 10. It returns to type 11 and restarts the stream, passing whether
     * the video status is 22, then lets the sensor choose orientation again.
     */
    @Override
    public void onRestartStream(String deviceUid) {
        if (mMutilViewPlayView.getScreenType() == 10) {
            slideAddDevPanel(false);
            mMutilViewPlayView.setScreenType(11);
            int videoStatus = mMutilViewPlayView.getSingleView().getVideoStatus();
            if (videoStatus == 22) {
                presenter.restartStream(deviceUid, true);
            } else {
                presenter.restartStream(deviceUid, false);
            }
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
    }

    /**
     * Portrait restores the ratio-based player height, the toolbar and the bottom panels, and
     * clears the end margins. Landscape goes full screen with the player matching its parent and
     * hides those panels. The two right-hand columns get an end margin of navigationBarHeight so
     * they stay clear of the navigation bar. The right control column's params are applied once,
     * after either branch.
     */
    @Override
    public void setPortraitLayout(boolean portrait) {
        RelativeLayout.LayoutParams ivSoothingMusicLp;
        RelativeLayout.LayoutParams layoutParams;
        if (portrait) {
            CommonUtils.setWindowFullScreen(this, false);
            CommonUtils.setNavigationBarVisible(this, true);
            Point p = CommonUtils.getScreenSize(this);
            mRlPlay.getLayoutParams().height = (int) (p.x * ratio);
            mToolBar.setVisibility(View.VISIBLE);
            mFlPlayBottomContent.setVisibility(View.VISIBLE);
            mLlPlayPtz.setVisibility(View.VISIBLE);

            ivSoothingMusicLp = (RelativeLayout.LayoutParams) mLlRightMusic.getLayoutParams();
            ivSoothingMusicLp.setMarginEnd(0);
            mLlRightMusic.setLayoutParams(ivSoothingMusicLp);

            layoutParams = (RelativeLayout.LayoutParams) mLlRightCtrl.getLayoutParams();
            layoutParams.setMarginEnd(0);
        } else {
            CommonUtils.setWindowFullScreen(this, true);
            CommonUtils.setNavigationBarVisible(this, false);
            mRlPlay.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            mToolBar.setVisibility(View.GONE);
            mFlPlayBottomContent.setVisibility(View.GONE);
            mLlPlayPtz.setVisibility(View.GONE);


            ivSoothingMusicLp = (RelativeLayout.LayoutParams) mLlRightMusic.getLayoutParams();
            ivSoothingMusicLp.setMarginEnd(navigationBarHeight);
            mLlRightMusic.setLayoutParams(ivSoothingMusicLp);


            layoutParams = (RelativeLayout.LayoutParams) mLlRightCtrl.getLayoutParams();
            layoutParams.setMarginEnd(navigationBarHeight);
        }
        mLlRightCtrl.setLayoutParams(layoutParams);
        Logger.debug("daohan", "mDhHeight=" + navigationBarHeight);
    }

    @Override
    public void onUpdateResult(int resultCode) {
        // The numeric code is formatted into the string resource's placeholder.
        showToast(getString(R.string.play_update_result, resultCode));
    }

    @Override
    public void onUpdateError(int errorCode) {
        // Maps the error code to a message through ErrorMessages before showing it.
        showToast(ErrorMessages.getErrorMessage(errorCode));
    }

    @Override
    public void showDeviceInfo(String filePath) {
        showToast(filePath);
    }

    @Override
    public void setControlsEnabled(boolean enabled) {
        if (enabled) {
            mLlPlayCallback.enableAll();
        } else {
            mLlPlayCallback.disableAll();
        }
    }

    @Override
    public void refreshCloudMenu() {
        // Asks the system to rebuild the options menu, so its contents are prepared again on the
        // next display.
        invalidateOptionsMenu();
    }
}
