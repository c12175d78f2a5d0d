/*
 * Shows a live panoramic camera feed with controls for view mode, mounting, cruise, sound, talk,
 * photo and recording. Encoded frames and PCM from the connection listener go into a FrameDecoder,
 * whose callback hands YUV420 frames to VrVideoView and audio to an AudioPlayer. The static fields
 * sModeIndex, sLiftMode and sCruiseOn, plus the static frame size on VrVideoView, are shared by
 * the decode callback and the touch handlers that redraw with a zero-filled buffer. When the
 * device is offline at launch, no decoder or SoundPool is made, so the handlers that use them
 * return early on devOnline.
 */
package com.zaldefen.ulifeplus.ui.vr;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.goscam.weights.CustomPopWindow;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.jp.kkcustom.carecam.R;
import com.obravia.avplayer.jni.AvPlayerCodec;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.gl.VrVideoView;
import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.adapter.ViewPagerAdapter;
import com.zaldefen.ulifeplus.entity.UserInfo;
import com.zaldefen.ulifeplus.base.mvp.BaseActivity;
import com.zaldefen.ulifeplus.util.DisplayUtils;
import com.zaldefen.ulifeplus.util.FileUtils;
import com.zaldefen.ulifeplus.util.NotchUtils;
import com.zaldefen.ulifeplus.ui.backplay.date.BackPlayDatesActivity;
import com.zaldefen.ulifeplus.ui.setting.DevSettingActivity;
import com.zaldefen.ulifeplus.views.TalkSendStatusView;
import lib.media.player.data.FrameInfo;
import lib.media.player.data.StatsInfo;
import lib.media.player.data.StreamType;
import lib.media.player.FrameDecoder;
import lib.media.player.audio.AudioPlayer;
import app.core.device.sdk.listener.ConnectListener;
import app.device.connection.stream.StreamFrame;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class VrPlayActivity extends BaseActivity<VrPresenter> implements AvPlayerCodec.OnDecCallBack,
        AvPlayerCodec.OnRecCallBack, VrPlayView, View.OnClickListener, View.OnTouchListener, ConnectListener {

    @BindView(R.id.video_view)
    VrVideoView mVideoView;

    @BindView(R.id.tool_bar)
    Toolbar mToolBar;

    @BindView(R.id.mid_layout)
    RelativeLayout mMidLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.cusor_img)
    ImageView mCusorImg;
    @BindView(R.id.bottom_layout)
    LinearLayout mBottomLayout;

    @BindView(R.id.phone_tv)
    TextView mPhoneTv;
    @BindView(R.id.record_tv)
    TextView mRecordTv;
    @BindView(R.id.speak_tv)
    TextView mSpeakTv;
    @BindView(R.id.right_img)
    ImageView mRightImg;
    @BindView(R.id.record_tips)
    TextView mRecordTips;

    @BindView(R.id.tv_camera_status)
    TextView mTvCameraStatus;

    @BindView(R.id.rl_dev_switch)
    RelativeLayout mRlDevSwitch;

    @BindView(R.id.talk_status_view)
    TalkSendStatusView mTalkStatusView;

    private TextView voiceTv, cruiseTv, modeTv, showTv, playbackTv, definitionTv, qualityTv;
    private ViewPagerAdapter viewPagerAdapter;

    private CustomPopWindow modePopup, sidePopup, showPopup;
    private ImageView modeOneImg, modeTwoImg, modeThreeImg, modeFourImg;
    private ImageView hoistImg, sideImg;
    private ImageView showOneImg, showTwoImg;

    private String deviceName;
    private String deviceId;
    /**
     * Current view mode sent with every drawFrame; -1 means no mode is pressed, and each release
     * resets it to that.
     */
    public static int sModeIndex = -1;
    /**
     * Mounting choice: 0 opens the four-mode popup from the show button, 1 opens the two-option
     * popup; it also picks the index for show_two.
     */
    private static int sLiftMode;
    /**
     * Cruise flag passed to every drawFrame; the cruise button flips it on each press.
     */
    public static boolean sCruiseOn = true;

    private FrameDecoder decoder;
    /**
     * Voice toggle state; on each voice click the player call is chosen from the old value before
     * it is flipped.
     */
    private boolean soundOn = true;
    private SoundPool soundPool;
    private int camSoundId;
    private int recordSoundId;
    private int talkStartId;
    private int talkEndId;

    private int qualityIndex = 0; //画质,0:高清,1:标清
    private boolean recording;

    /**
     * Display mode reapplied by updateScreenMode on entering landscape; show_one sets 5 and
     * show_two sets 6.
     */
    private int displayMode = 5;
    /**
     * Configuration fetched once in initData; onBackPressed reads its orientation.
     */
    private Configuration configuration;
    private int deviceType;//设备类型
    private List<View> pageViews = new ArrayList<>();
    /**
     * While true, decCallBack drops decoded audio instead of writing it to the player.
     */
    private boolean talkPaused = false;
    private AudioPlayer audioPlayer = null;
    /**
     * Guards against calling start or pause twice on the player.
     */
    private boolean audioPlaying = false;
    private boolean destroyed = false;//当前页面是否已被销毁
    private boolean devOnline;//是否在线
    /** Hands rotation back to the sensor once the phone is held upright after back forced portrait. */
    private OrientationEventListener sensorRestorer;

    /**
     * Packs the four extras that handleIntent reads back under the same keys, and launches
     * VrPlayActivityCM with them.
     */
    public static void start(Context mContext, String deviceId, String deviceName, int deviceType, boolean isPlatDevOnline) {
        Intent intent = new Intent(mContext, VrPlayActivityCM.class);
        intent.putExtra("EXTRA_DEVICE_ID", deviceId);
        intent.putExtra("deviceName", deviceName);
        intent.putExtra("type", deviceType);
        intent.putExtra("isPlatDevOnline", isPlatDevOnline);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vr_play;
    }

    @Override
    protected void handleIntent(Intent intent) {
        deviceName = intent.getStringExtra("deviceName");
        deviceId = intent.getStringExtra("EXTRA_DEVICE_ID");
        // With no extras the device counts as type 1 and offline.
        deviceType = intent.getIntExtra("type", 1);
        devOnline = intent.getBooleanExtra("isPlatDevOnline", false);
    }

    /**
     * Order matters: the decoder exists before streaming starts, and the pages and popups are
     * inflated before the icon updates and listeners below use their views.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        configuration = getResources().getConfiguration();
        audioPlayer = new AudioPlayer();
        setToolbarTitle(deviceName);
        mRightImg.setVisibility(View.VISIBLE);
        // Offline, no decoder or SoundPool is made; later handlers use devOnline or a null check
        // to skip them.
        if (devOnline) {
            initPlayer();
            presenter.startPlay();
            initSounds();
            presenter.startStream(11);
        } else {
            showToast(getString(R.string.dev_off_line));
        }
        initPages();
        initPopups();

        // Type 1 is held in portrait with display mode -1 and lift mode 0; other types follow the
        // current orientation and start with display mode 5 and lift mode 1.
        if (deviceType == 1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mVideoView.setCorrectMode(0);
            mVideoView.setDisplayMode(-1, DisplayUtils.getScreenScale(this));
            sLiftMode = 0;
            // Index 0 matches no case in updateShowIcons, so all show and mode icons start
            // unselected.
            updateShowIcons(0);
            updateLiftingIcons(0);
        } else {
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                updateScreenMode(1);
            } else {
                updateScreenMode(0);
            }
            mVideoView.setDisplayMode(5, DisplayUtils.getScreenScale(this));
            sLiftMode = 1;
            updateShowIcons(0);
            updateLiftingIcons(1);
        }
        initListeners();
    }

    @Override
    public void onAudioOpened() {
        // A second open, or one after onDestroy has released the player, does nothing.
        if (audioPlaying || destroyed)
            return;
        audioPlayer.start();
        audioPlaying = true;
    }

    @Override
    public void onAudioClosed() {
        if (audioPlaying && !destroyed) {
            audioPlaying = false;
            audioPlayer.pause();
        }
    }

    @Override
    public void onTalkStateChanged(boolean isSupportOpenSound) {
        if (isSupportOpenSound) {
            // The sending state is shown only while the presenter's talk state is 51.
            if (presenter != null && presenter.talkState == 51) {
                if (mTalkStatusView != null) {
                    mTalkStatusView.showSending();
                }
            }
        }
    }

    /**
     * Builds three popups. showPopup holds the four mode images from show_pop, sidePopup holds
     * show_one and show_two, and modePopup holds the hoist and side images; onTouch handles
     * touches on all eight.
     */
    private void initPopups() {
        View modeView = getLayoutInflater().inflate(R.layout.show_pop, null);
        showPopup = new CustomPopWindow.PopupWindowBuilder(this)
                .setTouchable(true)
                .setView(modeView)
                .create();
        modeOneImg = ButterKnife.findById(modeView, R.id.mode_one);
        modeTwoImg = ButterKnife.findById(modeView, R.id.mode_two);
        modeThreeImg = ButterKnife.findById(modeView, R.id.mode_three);
        modeFourImg = ButterKnife.findById(modeView, R.id.mode_four);

        View sideView = getLayoutInflater().inflate(R.layout.side_pop, null);
        sidePopup = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(sideView)
                .create();
        showOneImg = ButterKnife.findById(sideView, R.id.show_one);
        showTwoImg = ButterKnife.findById(sideView, R.id.show_two);


        View pmodeView = getLayoutInflater().inflate(R.layout.mode_pop, null);
        modePopup = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(pmodeView)
                .create();
        hoistImg = ButterKnife.findById(pmodeView, R.id.hoist_img);
        sideImg = ButterKnife.findById(pmodeView, R.id.side_img);
    }

    private void initSounds() {
        // Up to 10 streams play at once on the music stream; load returns the ids that the play
        // calls use.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 5);
        camSoundId = soundPool.load(this, R.raw.cam_shot, 1);
        recordSoundId = soundPool.load(this, R.raw.record, 1);
        talkStartId = soundPool.load(this, R.raw.fw, 1);
        talkEndId = soundPool.load(this, R.raw.gj, 1);
    }

    /**
     * Page one holds voice, cruise, mode and show; page two holds playback, definition and the
     * quality label. The cruise button gets a touch listener in initListeners rather than a click
     * listener.
     */
    private void initPages() {
        View pageViewOne = getLayoutInflater().inflate(R.layout.vr_page_one, null);
        View pageViewTwo = getLayoutInflater().inflate(R.layout.vr_page_two, null);
        pageViews.add(pageViewOne);
        pageViews.add(pageViewTwo);
        ButterKnife.bind(pageViewOne);
        ButterKnife.bind(pageViewTwo);
        voiceTv = ButterKnife.findById(pageViewOne, R.id.voice_tv);
        cruiseTv = ButterKnife.findById(pageViewOne, R.id.cruise_tv);
        modeTv = ButterKnife.findById(pageViewOne, R.id.mode_tv);
        showTv = ButterKnife.findById(pageViewOne, R.id.show_tv);

        playbackTv = ButterKnife.findById(pageViewTwo, R.id.playback_tv);
        definitionTv = ButterKnife.findById(pageViewTwo, R.id.definition_tv);
        qualityTv = ButterKnife.findById(pageViewTwo, R.id.quality_tv);

        voiceTv.setOnClickListener(this);
        showTv.setOnClickListener(this);
        modeTv.setOnClickListener(this);
        playbackTv.setOnClickListener(this);
        definitionTv.setOnClickListener(this);

        viewPagerAdapter = new ViewPagerAdapter(pageViews);
        mViewpager.setAdapter(viewPagerAdapter);
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int arg0) {
                // The slider image follows the selected page: page 0 shows block 1 and any other
                // page shows block 2.
                if (arg0 == 0) {
                    mCusorImg.setBackgroundResource(R.drawable.btn_sliding_block_1_normal);
                } else {
                    mCusorImg.setBackgroundResource(R.drawable.btn_sliding_block_2_normal);
                }
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

    }


    private void initListeners() {
        cruiseTv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // The buffer is sized for one YUV420 frame, width times height times 3/2.
                        // For 1280x720 that is 1,382,400 zero bytes. The size comes from the last
                        // decoded frame.
                        ByteBuffer buffer = ByteBuffer.allocate(VrVideoView.frameWidth * VrVideoView.frameHeight * 3 / 2);
                        // Redraws with the cruise value from before the toggle below, and passes
                        // true where decoded frames pass false.
                        mVideoView.drawFrame(buffer, VrVideoView.frameWidth, VrVideoView.frameHeight, sModeIndex, sCruiseOn, true);
                        if (sCruiseOn) {
                            cruiseTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btn_close_the_cruise_normal, 0, 0);
                            sCruiseOn = false;
                        } else {
                            cruiseTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btn_open_the_cruise_normal, 0, 0);
                            sCruiseOn = true;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // Releasing clears the mode and redraws once more with -1.
                        sModeIndex = -1;
                        ByteBuffer upBuffer = ByteBuffer.allocate(VrVideoView.frameWidth * VrVideoView.frameHeight * 3 / 2);
                        mVideoView.drawFrame(upBuffer, VrVideoView.frameWidth, VrVideoView.frameHeight, sModeIndex, sCruiseOn, true);
                        break;
                }
                return true;
            }
        });
        mSpeakTv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Offline presses are consumed without starting talk or changing the icon.
                        if (!devOnline) {
                            return true;
                        }
                        setTalking(true);
                        mSpeakTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btn_talk_pressed, 0, 0);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (!devOnline) {
                            return true;
                        }
                        mSpeakTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.talk_select, 0, 0);
                        setTalking(false);
                        // soundOn is cleared first, so the else branch always runs: device audio
                        // is reopened and the voice button shows the sound icon.
                        soundOn = false;
                        if (soundOn) {
                            presenter.closeAudio();
                            voiceTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btn_mute_normal, 0, 0);
                        } else {
                            presenter.openAudio();
                            voiceTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btn_sound_normal, 0, 0);
                        }
                        break;
                }
                // Returning true consumes every event, so the button gets the later move and
                // release events.
                return true;
            }
        });
        modeOneImg.setOnTouchListener(this);
        modeTwoImg.setOnTouchListener(this);
        modeThreeImg.setOnTouchListener(this);
        modeFourImg.setOnTouchListener(this);
        hoistImg.setOnTouchListener(this);
        sideImg.setOnTouchListener(this);
        showOneImg.setOnTouchListener(this);
        showTwoImg.setOnTouchListener(this);
    }

    /**
     * Decodes into YUV420 with a stream cache of 10 entries of 100 * 1024 = 102,400 bytes. Decoded
     * frames and recording stats come back to this activity's callbacks.
     */
    public void initPlayer() {
        decoder = new FrameDecoder();
        decoder.init();
        decoder.setDecodeType(FrameInfo.YUV420);
        decoder.setCacheMode(StreamType.StreamCache, 10, 100 * 1024);
        decoder.setOnDecCallBack(this);
        decoder.setOnRecCallBack(this);
        decoder.startDecode(100);
    }

    @Override
    public void decCallBack(FrameInfo frameInfo, byte[] bytes, int streamId, int width, int height, int frameIndex, int sensorMask, int ts, final int fr, String errorInfo) {
        // Audio reaches the player only when it is playing, talk has not paused it, and the
        // activity is not destroyed.
        if (FrameInfo.AUDIO == frameInfo) {
            if (audioPlaying && !talkPaused && !destroyed) {
                audioPlayer.write(bytes, bytes.length);
            }

        } else if (FrameInfo.YUV420 == frameInfo) {
            // The frame size is stored on VrVideoView so the touch handlers can size their blank
            // buffers to the same frame.
            VrVideoView.frameWidth = width;
            VrVideoView.frameHeight = height;
            // wrap uses the decoder's array directly rather than copying it.
            ByteBuffer buffer = ByteBuffer.wrap(bytes);

            mVideoView.drawFrame(buffer, width, height, sModeIndex, sCruiseOn, false);

        }
    }

    @Override
    public void onPhotoCaptured(String path) {
        // Offline there is no SoundPool or decoder, so the request is ignored.
        if (!devOnline) {
            return;
        }
        soundPool.play(camSoundId, 1, 1, 0, 0, 1);
        decoder.capture(path);
        FileUtils.scanFile(this, path);
        showToast(getString(R.string.save_pic_path) + path);
    }

    @Override
    public void onRecordStart(String path) {
        if (!devOnline) {
            return;
        }
        // The tip fades from full to 10% opacity over 1.5 s and back again, a 3 s cycle, until
        // onRecordStop clears it.
        AlphaAnimation recordAnimation = new AlphaAnimation(1, 0.1f);
        recordAnimation.setDuration(1500);
        recordAnimation.setRepeatCount(Animation.INFINITE);
        recordAnimation.setRepeatMode(Animation.REVERSE);
        mRecordTips.startAnimation(recordAnimation);
        mRecordTips.setVisibility(View.VISIBLE);

        soundPool.play(recordSoundId, 1, 1, 0, 0, 1);
        decoder.startRecord(path, 101);
        // recording is the value given to switchRecord by the record button and by onPause.
        recording = true;
        mRecordTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btn_record_pressed, 0, 0);
    }

    @Override
    public void recCallBack(StatsInfo info, long frameCount, long recordTime) {

    }

    @Override
    public void onRecordStop(String path) {
        // Undoes onRecordStart: the blink stops, the decoder closes the file, the same tone plays
        // and the button icon returns to normal.
        mRecordTips.clearAnimation();
        mRecordTips.setVisibility(View.GONE);
        decoder.stopRecord();
        soundPool.play(recordSoundId, 1, 1, 0, 0, 1);
        showToast(getString(R.string.save_video_path) + path);
        recording = false;
        mRecordTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btn_record_normal, 0, 0);
    }

    @Override
    public void onDevResult(String camIndex, DevResult devResult) {
    }

    @Override
    public void onStreamFrame(String devId, StreamFrame frame) {
        // A null decoder means the device was offline at start, so frames are dropped.
        if (decoder != null) {
            decoder.putFrame(frame.data, frame.length, frame.frameType);
        }
    }

    @Override
    public void onPcmData(byte[] pcmBuff) {
        if (decoder != null) {
            // Each PCM chunk goes to the decoder with its full length.
            decoder.putPcmData(pcmBuff, pcmBuff.length, 1);
        }
    }

    /**
     * Every icon is reset to its unselected image first, so at most one index is highlighted.
     * Index 1 lights both circular images, 2 to 4 the matching mode image, 5 the angle image, and
     * any other value none. Indexes 1 to 5 also change the show button's icon.
     */
    private void updateShowIcons(int index) {
        modeOneImg.setImageResource(R.drawable.btn_circular_2_normal);
        modeTwoImg.setImageResource(R.drawable.btn_the_bucket_2_normal);
        modeThreeImg.setImageResource(R.drawable.btn_the_two_pictures_2_normal);
        modeFourImg.setImageResource(R.drawable.btn_four_images_2_normal);

        showOneImg.setImageResource(R.drawable.btn_circular_2_normal);
        showTwoImg.setImageResource(R.drawable.btn_visual_angle_2_normal);

        switch (index) {
            case 1:
                modeOneImg.setImageResource(R.drawable.btn_circular_select);
                showOneImg.setImageResource(R.drawable.btn_circular_select);
                showTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btn_circular_normal, 0, 0);
                break;
            case 2:
                modeTwoImg.setImageResource(R.drawable.btn_the_bucket_select);
                showTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btn_the_bucket_normal, 0, 0);
                break;
            case 3:
                modeThreeImg.setImageResource(R.drawable.btn_the_two_pictures_select);
                showTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btn_the_two_pictures_normal, 0, 0);
                break;
            case 4:
                modeFourImg.setImageResource(R.drawable.btn_four_images_select);
                showTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btn_four_images_normal, 0, 0);
                break;
            case 5:
                showTwoImg.setImageResource(R.drawable.btn_visual_angle_select);
                showTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btn_visual_angle_normal, 0, 0);
                break;
            default:
                break;
        }
    }

    /**
     * Index 0 selects hoist and 1 selects side, and the mode button's icon follows; any other
     * index leaves both images unselected.
     */
    private void updateLiftingIcons(int index) {
        hoistImg.setImageResource(R.drawable.btn_lifting_2_normal);
        sideImg.setImageResource(R.drawable.btn_lateral_loading_2_normal);

        switch (index) {
            case 0:
                hoistImg.setImageResource(R.drawable.btn_lifting_select);
                modeTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btn_lifting_select, 0, 0);
                break;
            case 1:
                sideImg.setImageResource(R.drawable.btn_lateral_loading_select);
                modeTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btn_lateral_loading_select, 0, 0);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Landscape returns to portrait instead of leaving; portrait closes the screen; any other
        // orientation value does nothing.
        int orien = configuration.orientation;
        if (orien == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // The sensor may rotate the screen again only once the phone itself is upright, so
            // the forced portrait is not turned straight back to landscape.
            if (sensorRestorer == null) {
                // Made once and reused, so repeated back presses in landscape only enable it
                // again.
                sensorRestorer = new OrientationEventListener(this) {
                    @Override
                    public void onOrientationChanged(int angle) {
                        // Fires only when the phone is within 30 degrees of upright, such as 10 or
                        // 340; then it stops listening and lets the sensor choose rotation.
                        if (angle != ORIENTATION_UNKNOWN && (angle < 30 || angle > 330)) {
                            disable();
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                        }
                    }
                };
            }
            sensorRestorer.enable();
        } else if (orien == Configuration.ORIENTATION_PORTRAIT) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.voice_tv:
                // Worked trace from the start state, soundOn true: the player starts, switchSound
                // gets true, soundOn becomes false, the presenter opens audio and the sound icon
                // shows. The next click does the opposite.
                if (soundOn && !destroyed) {
                    audioPlayer.start();
                } else if (!soundOn && !destroyed) {
                    audioPlayer.pause();
                }
                presenter.switchSound(soundOn);
                soundOn = !soundOn;
                if (soundOn) {
                    presenter.closeAudio();
                    voiceTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btn_mute_normal, 0, 0);
                } else {
                    presenter.openAudio();
                    voiceTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btn_sound_normal, 0, 0);
                }
                break;
            case R.id.show_tv:
                if (sLiftMode == 0) {
                    // The negative offset lifts the popup above the button. With a 120 px button
                    // and a 200 px popup the offset is -360, so the popup's bottom sits 40 px
                    // above the button's top.
                    showPopup.showAsDropDown(showTv, 0, -(showTv.getHeight() + showPopup.getHeight() + 40));
                } else {
                    sidePopup.showAsDropDown(showTv, 0, -(showTv.getHeight() + sidePopup.getHeight() + 40));
                }
                break;
            case R.id.mode_tv:
                modePopup.showAsDropDown(modeTv, 0, -(modeTv.getHeight() + modePopup.getHeight() + 40));
                break;
            case R.id.playback_tv:
                BackPlayDatesActivity.launch(this, presenter.deviceId);

                break;
            // Only the label and qualityIndex change here, alternating HD (0) and SD (1).
            case R.id.definition_tv:
                if (qualityIndex == 0) {
                    qualityTv.setText(R.string.video_quality_sd);
                    qualityIndex = 1;
                } else {
                    qualityTv.setText(R.string.video_quality_hd);
                    qualityIndex = 0;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Handles touches from the eight popup images. Each event first records the chosen mode, then
     * only press and release redraw, with release clearing the mode back to -1. Returning true
     * consumes all events on these views.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.mode_one:
                updateShowIcons(1);
                sModeIndex = 0;
                break;
            case R.id.mode_two:
                updateShowIcons(2);
                sModeIndex = 1;
                break;
            case R.id.mode_three:
                updateShowIcons(3);
                // The mode indexes are not in step with the icon indexes: the third image sends 3
                // and the fourth sends 4, while index 2 comes from show_two when mounted in hoist
                // mode.
                sModeIndex = 3;
                break;
            case R.id.mode_four:
                updateShowIcons(4);
                sModeIndex = 4;
                break;
            case R.id.hoist_img:
                updateLiftingIcons(0);
                sLiftMode = 0;
                break;
            case R.id.side_img:
                updateLiftingIcons(1);
                sLiftMode = 1;
                break;
            case R.id.show_one:
                displayMode = 5;
                updateShowIcons(1);
                sModeIndex = 5;
                break;
            case R.id.show_two:
                displayMode = 6;
                updateShowIcons(5);
                // The same angle option sends 6 when side mounted and 2 when hoisted.
                if (sLiftMode == 1) {
                    sModeIndex = 6;
                } else {
                    sModeIndex = 2;
                }
                break;
        }
        // only press and release redraw the frame
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
                sModeIndex = -1;
                break;
            default:
                return true;
        }
        // Same blank YUV420-sized buffer as the cruise button, so the view redraws at the size of
        // the last decoded frame.
        ByteBuffer buffer = ByteBuffer.allocate(VrVideoView.frameWidth * VrVideoView.frameHeight * 3 / 2);
        mVideoView.drawFrame(buffer, VrVideoView.frameWidth, VrVideoView.frameHeight, sModeIndex, sCruiseOn, true);
        return true;
    }

    @OnClick({R.id.phone_tv, R.id.record_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.phone_tv:
                presenter.takePhoto();
                break;
            case R.id.record_tv:
                // The presenter gets the current state and decides whether to start or stop.
                presenter.switchRecord(recording);
                break;
        }
    }

    /**
     * Opens settings for the device id read from the intent.
     */
    public void rightClick(View view) {
        DevSettingActivity.openDevSetting(this, deviceId);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait maps to mode 0; every other orientation maps to mode 1.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            updateScreenMode(0);
        } else {
            updateScreenMode(1);
        }
    }

    /**
     * Mode 0 shows the toolbar, middle and bottom bars; any other value hides them, closes the
     * side popup, and reapplies the saved displayMode before going full screen.
     */
    private void updateScreenMode(int mode) {
        boolean fullScreen;
        if (mode == 0) {//竖屏
            mMidLayout.setVisibility(View.VISIBLE);
            mToolBar.setVisibility(View.VISIBLE);
            mBottomLayout.setVisibility(View.VISIBLE);
            mVideoView.setScreenMode(0);
            fullScreen = false;
        } else {//横屏
            mMidLayout.setVisibility(View.GONE);
            mToolBar.setVisibility(View.GONE);
            mBottomLayout.setVisibility(View.GONE);
            mVideoView.setScreenMode(1);
            fullScreen = true;
            sidePopup.dissmiss();
            mVideoView.setDisplayMode(displayMode, DisplayUtils.getScreenScale(this));
        }
        NotchUtils.setFullScreen(fullScreen, this);
    }

    @Override
    protected void onDestroy() {
        // The cover image is captured while the decoder is still running, before it is stopped and
        // released. The user name falls back to guest when no user is stored.
        if (devOnline) {
            UserInfo userInfo = UlifeplusApp.instance.userInfo;
            String userName = "guest";
            if (userInfo != null) {
                userName = userInfo.userName;
            }
            String photoPath = FileUtils.getCoverPath(userName, deviceId);
            decoder.capture(photoPath);
            decoder.stopDecode();
            decoder.release();
            soundPool.release();
        }
        if (sensorRestorer != null) {
            sensorRestorer.disable();
        }
        if (audioPlayer != null) {
            audioPlayer.stop();
            // destroyed is set before release so that audio callbacks arriving later skip the
            // player.
            destroyed = true;
            audioPlayer.release();
        }
        if (mVideoView != null) {
            mVideoView.release();
        }
        presenter.release();
        super.onDestroy();
    }

    /**
     * Plays a start or end tone and shows the talk state. Starting pauses device audio playback
     * unless the presenter's audio state is 31. Stopping either reopens audio through the
     * presenter or clears the pause, depending on that same state.
     */
    private void setTalking(boolean isOn) {
        if (isOn) {
            soundPool.play(talkStartId, 1, 1, 0, 0, 1);
            presenter.startTalk();
            // A connected talk channel shows sending at once; otherwise connecting is shown until
            // onTalkStateChanged reports state 51.
            if (presenter.isTalkConnected()) {
                mTalkStatusView.showSending();
            } else {
                mTalkStatusView.showConnecting();
            }
            // playback of device audio is held back while talking
            if (presenter.getAudioState() != 31) {
                talkPaused = true;
            }
        } else {
            soundPool.play(talkEndId, 1, 1, 0, 0, 1);
            mTalkStatusView.reset();
            presenter.stopTalk();
            if (presenter.getAudioState() == 31) {
                setAudioEnabled(true);
            } else {
                talkPaused = false;
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mVideoView.resumeRender();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A recording in progress is stopped through the presenter when the screen leaves the
        // foreground; rendering pauses here and resumes in onResume.
        if (recording) {
            presenter.switchRecord(recording);
        }
        mVideoView.pauseRender();
    }

    /**
     * Only the true branch is reached in this activity, from setTalking.
     */
    private void setAudioEnabled(boolean enable) {
        if (enable) {
            presenter.openAudio();
        } else {
            presenter.closeAudio();
        }
    }
}
