/*
 * Plays a camera's cloud recordings. initData calls loadRecords, which registers the listener and
 * asks for the current plan. For this device, onPlatResult either refuses or requests the
 * recordings from the plan's days back to now. The list answer fills records, sorted by start
 * time, and may play the one at playTime. play marks a recording and opens its stream. Frames
 * reach onStreamFrame and go into the FrameDecoder; decCallBack draws the video or writes the
 * audio. onDestroy unregisters, stops the cloud play and releases the decoder and the audio
 * player.
 */
package com.zaldefen.ulifeplus.ui.cloud.play;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.jp.kkcustom.carecam.R;

import com.obravia.avplayer.jni.AvPlayerCodec;
import com.obravia.platform.api.OnPlatResultListener;
import com.obravia.platform.api.PlatApi;
import com.obravia.platform.api.result.GetCloudRecordListResult;
import com.obravia.platform.api.result.PlatResult;
import com.zaldefen.media.player.MultiVideoPlayView;
import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.base.mvp.BaseActivity;
import com.zaldefen.ulifeplus.data.cloud.entity.CloudSetMenuInfo;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.service.platform.result.CloudServiceResult;
import com.zaldefen.ulifeplus.ui.cloud.play.savevideo.SaveVideoActivity;
import com.zaldefen.ulifeplus.util.FileUtils;
import com.zaldefen.ulifeplus.views.EnableLinearLayout;
import com.zaldefen.ulifeplus.views.GosCloudVideoView;
import com.zaldefen.ulifeplus.views.PtzWheelView;
import com.zaldefen.ulifeplus.views.StateButton;
import com.zaldefen.ulifeplus.views.TalkSendStatusView;
import com.zaldefen.ulifeplus.views.VideoQualityView;
import com.zaldefen.ulifeplus.views.timescale.view.TimeScaleRecyclerView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.device.connection.listener.StreamListener;
import app.device.connection.stream.StreamFrame;
import lib.media.player.FrameDecoder;
import lib.media.player.audio.AudioPlayer;
import lib.media.player.data.FrameInfo;
import sdk.platform.cloud.api.entity.CloudRecord;

/**
 * Plays back a camera's cloud recordings: the timeline lists them and a tap plays one, its frames
 * decoded into the picture as in the live view, with sound on demand and snapshots. The plan is
 * checked with the platform first; with no plan, or one that has ended, playback is refused.
 */
public class CloudPlayActivity extends BaseActivity implements OnPlatResultListener, StreamListener,
        AvPlayerCodec.OnDecCallBack {

    ImageView mBackImg;
    TextView mTextTitle;
    ImageView mRightImg;
    MultiVideoPlayView mMultiViewPlayView;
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
    GosCloudVideoView mVideoView;
    TimeScaleRecyclerView mTimeScaleRecyclerView;
    AppCompatSpinner mSpinner;
    ImageView mCloudPreview;
    TextView mTvCloudPreviewTime;
    FrameLayout mFlCloudPreviewRoot;
    ImageView mImageView_cloudPreviewPlayVideo;
    Button mBtnCloudPlayVideoCut;
    Button mBtnCloudPlayAudio;
    Button mBtnCloudPlayCapture;
    FrameLayout mFlVideoViewRooter;
    LinearLayout mLlTimeControlView;
    LinearLayout mLlBtnRooter;
    ProgressBar mPreviewProgressBar;
    ProgressBar mVvProgressBar;
    ImageView mImageViewCloudAd;
    ImageView mImageViewCloudBackCurTime;
    FrameLayout mFlPlayRooter;
    LinearLayout mLlTimeScaleRooter;
    LinearLayout mLlHorizontalContainer;
    LinearLayout mLlVerticalContainer;

    protected String deviceId;
    /**
     * Used for both the record list and the stream; 0 unless EXTRA_DEC_CHN is set.
     */
    protected int channel;
    /** 2 for cloud recordings; handed on to the clip-saving screen. */
    protected int backplayMode;
    /** Seconds since the epoch of the recording to play at once; -1 plays nothing until a tap. */
    protected long playTime;
    /** The recordings on the timeline, oldest first. */
    protected final List<CloudRecord> records = new ArrayList<>();
    /**
     * The recording last passed to play; null until one is played. Clip saving needs it, and the
     * adapter marks it by identity.
     */
    protected CloudRecord playing;
    /**
     * Reads records and playing straight from this activity, so each change to them is followed by
     * a notify call.
     */
    private final RecordAdapter recordAdapter = new RecordAdapter();
    /**
     * Initialised in initView before any frame can arrive, fed by onStreamFrame and released in
     * onDestroy.
     */
    private final FrameDecoder decoder = new FrameDecoder();
    /**
     * Decoded audio is always written to it; the sound button starts and pauses it.
     */
    private final AudioPlayer audioPlayer = new AudioPlayer();
    /**
     * Off at first, so sound stays off until the button is pressed.
     */
    private boolean soundOn;

    /**
     * Opens the cloud playback of the device's channel.
     *
     * @param from        1 when opened from the message list, else 0
     * @param landscape   starts in landscape
     * @param fromService opened from the cloud service screens
     * @param playTime    seconds since the epoch to play at, or -1
     */
    public static void start(Context context, String deviceId, int channel, int backplayMode, int from,
                             boolean landscape, boolean fromService, long playTime) {
        Intent intent = new Intent(context, CloudPlayActivity.class);
        intent.putExtra("EXTRA_DEVICE_ID", deviceId);
        intent.putExtra("EXTRA_DEC_CHN", channel);
        intent.putExtra("EXTRA_BACKPLAY_MODE", backplayMode);
        intent.putExtra("EXTRA_PLAY_FROM", from);
        intent.putExtra("EXTRA_LANDSCAPE", landscape);
        intent.putExtra("EXTRA_FROM_CLOUD_SERVICE", fromService);
        intent.putExtra("EXTRA_PLAY_TIME", playTime);
        context.startActivity(intent);
    }

    /** Opens the cloud recordings that a camera left behind when it was removed from the account. */
    public static void startForRemovedDevice(Context context, String deviceId, String subId, String subDevName,
                                             String devCap) {
        // No channel is passed, so handleIntent reads 0. EXTRA_TITLE takes precedence over the
        // device name in initView.
        Intent intent = new Intent(context, CloudPlayActivity.class);
        intent.putExtra("EXTRA_DEVICE_ID", deviceId);
        intent.putExtra("EXTRA_BACKPLAY_MODE", 2);
        intent.putExtra("EXTRA_FROM_CLOUD_SERVICE", true);
        intent.putExtra("EXTRA_PLAY_TIME", -1L);
        intent.putExtra("EXTRA_SUB_ID", subId);
        intent.putExtra("EXTRA_TITLE", subDevName);
        intent.putExtra("EXTRA_DEV_CAP", devCap);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cloud_play;
    }

    @Override
    protected void handleIntent(Intent intent) {
        deviceId = intent.getStringExtra("EXTRA_DEVICE_ID");
        channel = intent.getIntExtra("EXTRA_DEC_CHN", 0);
        // Defaults to 2, the cloud mode.
        backplayMode = intent.getIntExtra("EXTRA_BACKPLAY_MODE", 2);
        playTime = intent.getLongExtra("EXTRA_PLAY_TIME", -1L);
        // Landscape is requested only when the extra is true; otherwise the orientation is left
        // alone.
        if (intent.getBooleanExtra("EXTRA_LANDSCAPE", false)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("EXTRA_TITLE");
        Device device = DeviceManager.getInstance().getDevice(deviceId);
        // The title falls back from the extra title to the device's name, then to the raw device
        // id.
        mTextTitle.setText(title != null ? title : device != null ? device.deviceName : deviceId);
        mTimeScaleRecyclerView.setAdapter(recordAdapter);
        mSpinner.setVisibility(View.GONE);
        decoder.init();
        // YUV420 output matches the frame type that decCallBack draws.
        decoder.setDecodeType(FrameInfo.YUV420);
        decoder.setOnDecCallBack(this);
        decoder.startDecode(100);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        loadRecords();
    }

    /** Asks the platform for the plan; its answer decides whether the recordings are fetched. */
    protected void loadRecords() {
        // Registered here rather than in initView, and removed in onDestroy. The loading is hidden
        // by showRecords or refuse.
        PlatApi.getInstance().addListener(this);
        showLoading();
        PlatApi.getInstance().getCloudCurrentService(deviceId);
    }

    @Override
    public void onPlatResult(PlatResult result) {
        if (result.getPlatCmd() == PlatResult.PlatCmd.getCloudCurrentService) {
            CloudServiceResult service = (CloudServiceResult) result;
            // Answers for other devices are ignored.
            if (!TextUtils.equals(service.deviceId, deviceId)) {
                return;
            }
            CloudSetMenuInfo plan = service.getMenuInfo();
            // Refuses on a failed answer, a missing plan or status "0". Any other status, "7"
            // included, still fetches the recordings.
            if (result.getResponseCode() != 0 || plan == null || "0".equals(plan.getStatus())) {
                refuse();
                return;
            }
            long now = System.currentTimeMillis() / 1000;
            // The window runs getDateLife days back from now, in seconds; 7 days gives now −
            // 604800 to now. Both bounds are cast to int.
            PlatApi.getInstance().getCloudRecordList(deviceId, channel, (int) (now - plan.getDateLife() * 86400L), (int) now);
        } else if (result.getPlatCmd() == PlatResult.PlatCmd.getCloudRecordList) {
            GetCloudRecordListResult list = (GetCloudRecordListResult) result;
            if (!TextUtils.equals(list.deviceId, deviceId)) {
                return;
            }
            // A failed list also closes the screen.
            if (result.getResponseCode() != 0) {
                refuse();
                return;
            }
            showRecords(list.recordList);
        }
    }

    /**
     * Hides the loading, shows the refusal, then closes the screen.
     */
    private void refuse() {
        dismissLoading();
        showToast(R.string.cloud_play_refused);
        finish();
    }

    /** Fills the timeline and plays the recording at playTime, when one was asked for. */
    protected void showRecords(List<CloudRecord> list) {
        dismissLoading();
        records.clear();
        records.addAll(list);
        // Sorted by start time, oldest first. The return-to-now button plays the last entry and
        // the preview tap the first.
        Collections.sort(records, new Comparator<CloudRecord>() {
            @Override
            public int compare(CloudRecord a, CloudRecord b) {
                return a.startTime < b.startTime ? -1 : a.startTime == b.startTime ? 0 : 1;
            }
        });
        recordAdapter.notifyDataSetChanged();
        // With no recordings the status says so and nothing plays.
        if (records.isEmpty()) {
            mTvCameraStatus.setText(R.string.cloud_play_no_records);
            return;
        }
        // Only a positive playTime plays at once, so -1 and 0 wait for a tap. The first recording
        // whose end lies after playTime plays: with 100–200 and 300–400, a playTime of 250 plays
        // 300–400. When every recording ends before it, none plays.
        if (playTime > 0) {
            for (CloudRecord record : records) {
                if (record.endTime > playTime) {
                    play(record);
                    return;
                }
            }
        }
    }

    /** Shows the recording as the one playing, and plays it. */
    protected void play(CloudRecord record) {
        // Set before the notify below, so the timeline marks the new row.
        playing = record;
        String start = formatTime(record.startTime);
        mTvCloudPreviewTime.setText(start);
        mTvCameraStatus.setText(getString(R.string.cloud_play_playing, start + " - " + formatTime(record.endTime)));
        mImageView_cloudPreviewPlayVideo.setVisibility(View.GONE);
        mVideoView.setVisibility(View.VISIBLE);
        recordAdapter.notifyDataSetChanged();
        openStream(record);
    }

    /** Asks the cloud's player for the recording's frames. */
    protected void openStream(CloudRecord record) {
        // The stream starts at the recording's start time, with this activity as its listener;
        // stopCloudPlay(this) in onDestroy ends it.
        PlatApi.getInstance().playCloudRecord(deviceId, channel, record.startTime, this);
    }

    @Override
    public void onStreamFrame(String devId, StreamFrame frame) {
        // Decoded output comes back through decCallBack, not as a return value.
        decoder.putFrame(frame.data, frame.length, frame.frameType);
    }

    @Override
    public void decCallBack(FrameInfo frameInfo, byte[] data, int streamId, int width, int height, int frameIndex,
                            int sensorMask, int ts, int frameRate, String errorInfo) {
        // Only YUV420 and AUDIO output is used; other frame types are dropped.
        if (frameInfo == FrameInfo.YUV420) {
            mVideoView.drawFrame(data, width, height);
        } else if (frameInfo == FrameInfo.AUDIO) {
            audioPlayer.write(data, data.length);
        }
    }

    private static String formatTime(long seconds) {
        // Seconds ×1000 for DateFormat, shown in the device's time zone.
        return DateFormat.format("yyyy/MM/dd HH:mm:ss", seconds * 1000).toString();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.btn_cloud_play_video_cut:
                if (playing == null) {
                    showToast(R.string.cloud_play_pick_record);
                } else {
                    // The clip screen gets the start time in seconds, then start and end in
                    // milliseconds, plus the recording described as JSON.
                    SaveVideoActivity.start(this, deviceId, channel, backplayMode, playing.startTime,
                            playing.startTime * 1000L, playing.endTime * 1000L, playInfo(playing));
                }
                break;
            case R.id.btn_cloud_play_audio:
                soundOn = !soundOn;
                if (soundOn) {
                    audioPlayer.start();
                } else {
                    audioPlayer.pause();
                }
                mBtnCloudPlayAudio.setSelected(soundOn);
                break;
            case R.id.btn_cloud_play_capture:
                // The path is built from the user name and the device. The toast and
                // FileUtils.scanFile follow only when capture returns true.
                String path = FileUtils.getCapturePath(UlifeplusApp.instance.userInfo.userName, deviceId);
                if (decoder.capture(path)) {
                    FileUtils.scanFile(this, path);
                    showToast(getString(R.string.save_pic_path) + path);
                }
                break;
            case R.id.iv_back_curtime:
                if (!records.isEmpty()) {
                    // After the sort, the last entry is the recording with the latest start.
                    play(records.get(records.size() - 1));
                }
                break;
            case R.id.fl_cloudPreviewRoot:
                // The preview tap plays the earliest recording only while nothing has been played.
                if (playing == null && !records.isEmpty()) {
                    play(records.get(0));
                }
                break;
            case R.id.iv_change_screen:
                // Any requested orientation other than landscape, the unspecified one included,
                // switches to landscape.
                setRequestedOrientation(getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            default:
                break;
        }
    }

    private String playInfo(CloudRecord record) {
        try {
            return new JSONObject().put("devId", record.devId).put("channel", record.channel)
                    .put("startTime", record.startTime).put("endTime", record.endTime).put("type", record.type)
                    .toString();
        } catch (JSONException e) {
            // On JSONException the clip screen receives null in place of the description.
            return null;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered and the stream stopped before the decoder and the audio player are
        // released, since frames feed both.
        PlatApi.getInstance().removeListener(this);
        PlatApi.getInstance().stopCloudPlay(this);
        decoder.release();
        audioPlayer.release();
        super.onDestroy();
    }

    /** The timeline's rows: one recording each, the playing one marked. */
    private class RecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // A plain TextView built in code with 16-pixel padding stands in for an inflated row.
            TextView view = new TextView(parent.getContext());
            view.setPadding(16, 16, 16, 16);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final CloudRecord record = records.get(position);
            TextView view = (TextView) holder.itemView;
            // Each row shows only its start time of day, converted from seconds.
            view.setText(DateFormat.format("HH:mm:ss", record.startTime * 1000L));
            // Compared by identity, so only the object passed to play is marked.
            view.setSelected(record == playing);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    play(record);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Counts the shared records list, so the row count follows each notify call.
            return records.size();
        }
    }
}
