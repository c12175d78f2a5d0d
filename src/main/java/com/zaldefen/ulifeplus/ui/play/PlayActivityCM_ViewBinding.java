/*
 * Binds views found under a root View into fields of a PlayActivityCM and sends clicks on fourteen
 * of those views to the target's single onClick method. The constructor does all the lookups and
 * wiring at once. It keeps the target plus one raw View per clickable binding in this object's own
 * fields. unbind later reads that shared state to null every bound field on the target and detach
 * each click listener. unbind must run after the constructor and only once.
 */
package com.zaldefen.ulifeplus.ui.play;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.media.player.MultiVideoPlayView;
import com.zaldefen.ulifeplus.views.EnableLinearLayout;
import com.zaldefen.ulifeplus.views.PtzWheelView;
import com.zaldefen.ulifeplus.views.StateButton;
import com.zaldefen.ulifeplus.views.TalkSendStatusView;
import com.zaldefen.ulifeplus.views.VideoQualityView;

public class PlayActivityCM_ViewBinding implements Unbinder {
    /**
     * The bound activity stays non-null from construction until unbind. unbind sets it back to
     * null, and that null is how a second unbind call is detected and rejected.
     */
    private PlayActivityCM target;



    /**
     * Every id is searched under source. The findRequired calls throw IllegalStateException when
     * an id is missing or the view has the wrong class, so a constructed binding always has all
     * thirty-five target fields and all fourteen raw views set.
     */
    @UiThread
    public PlayActivityCM_ViewBinding(final PlayActivityCM target, View source) {
        this.target = target;

        // The quoted description only feeds the exception message. If ll_play_callback is absent
        // or is not an EnableLinearLayout, the error names mMLlPlayCallback so the failing binding
        // can be found.
        target.mLlPlayCallback = Utils.findRequiredViewAsType(source, R.id.ll_play_callback, "field 'mLlPlayCallback'", EnableLinearLayout.class);

        // The variable is reused as scratch for each clickable binding. The same raw View is cast
        // and stored typed on the target, and it is also kept untyped here for listener removal.
        View view;
        view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
        target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
        // Keeping the raw View in this binding's own field lets unbind detach the listener. It
        // does not depend on the target's typed field, which unbind nulls first.
        backImgView = view;
        // Butter Knife's DebouncingOnClickListener calls doClick only while its shared enabled
        // flag is set. It clears that flag for the rest of the frame, so a second tap on any
        // debounced view in that frame is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Each clickable view passes itself to the same target.onClick, so that method has
                // to tell the fourteen sources apart by the clicked view's id.
                target.onClick(clicked);
            }
        });
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.right_img, "field 'mRightImg' and method 'onClick'");
        target.mRightImg = Utils.castView(view, R.id.right_img, "field 'mRightImg'", ImageView.class);
        rightImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        // MultiVideoPlayView is checked by castView inside findRequiredViewAsType. A layout that
        // declares a different class for this id fails construction rather than failing later at
        // use.
        target.mMutilViewPlayView = Utils.findRequiredViewAsType(source, R.id.mutil_view_play_view, "field 'mMutilViewPlayView'", MultiVideoPlayView.class);

        target.mRlPlay = Utils.findRequiredViewAsType(source, R.id.rl_play, "field 'mRlPlay'", RelativeLayout.class);

        // This starts the three image buttons (playback file, record, PTZ) bound both as typed
        // fields and as click sources.
        view = Utils.findRequiredView(source, R.id.ibtn_play_back_file, "field 'mIbtnPlayBackFile' and method 'onClick'");
        target.mIbtnPlayBackFile = Utils.castView(view, R.id.ibtn_play_back_file, "field 'mIbtnPlayBackFile'", ImageButton.class);
        playBackFileButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.ibtn_play_record, "field 'mIbtnPlayRecord' and method 'onClick'");
        target.mIbtnPlayRecord = Utils.castView(view, R.id.ibtn_play_record, "field 'mIbtnPlayRecord'", ImageButton.class);
        playRecordButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.ibtn_play_ptz, "field 'mIbtnPlayPtz' and method 'onClick'");
        target.mIbtnPlayPtz = Utils.castView(view, R.id.ibtn_play_ptz, "field 'mIbtnPlayPtz'", ImageButton.class);
        playPtzButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        // VideoQualityView is bound as a click source here. The EnableLinearLayout that holds it
        // is bound separately without a listener.
        view = Utils.findRequiredView(source, R.id.tv_video_quality, "field 'mTvVideoQuality' and method 'onClick'");
        target.mTvVideoQuality = Utils.castView(view, R.id.tv_video_quality, "field 'mTvVideoQuality'", VideoQualityView.class);
        videoQualityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        target.mLlPlayCtrl = Utils.findRequiredViewAsType(source, R.id.ll_play_ctrl, "field 'mLlPlayCtrl'", LinearLayout.class);

        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);

        // The audio and capture StateButtons are click sources. mSbSpeaker, bound between them, is
        // not.
        view = Utils.findRequiredView(source, R.id.sb_audio, "field 'mSbAudio' and method 'onClick'");
        target.mSbAudio = Utils.castView(view, R.id.sb_audio, "field 'mSbAudio'", StateButton.class);
        audioButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        // No listener is attached to sb_speaker in this binding, so its taps never reach
        // target.onClick through this class.
        target.mSbSpeaker = Utils.findRequiredViewAsType(source, R.id.sb_speaker, "field 'mSbSpeaker'", StateButton.class);

        view = Utils.findRequiredView(source, R.id.sb_capture, "field 'mSbCapture' and method 'onClick'");
        target.mSbCapture = Utils.castView(view, R.id.sb_capture, "field 'mSbCapture'", StateButton.class);
        captureButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        target.mLlPlaySpeakContent = Utils.findRequiredViewAsType(source, R.id.ll_play_speak_content, "field 'mLlPlaySpeakContent'", LinearLayout.class);

        // The field is set to a PtzWheelView. The cast check rejects any layout that supplies
        // another view type for rl_play_ptz_content.
        target.mRlPlayPtzContent = Utils.findRequiredViewAsType(source, R.id.rl_play_ptz_content, "field 'mRlPlayPtzContent'", PtzWheelView.class);

        target.mFlPlayBottomContent = Utils.findRequiredViewAsType(source, R.id.fl_play_bottom_content, "field 'mFlPlayBottomContent'", FrameLayout.class);

        target.mTalkStatusView = Utils.findRequiredViewAsType(source, R.id.talk_status_view, "field 'mTalkStatusView'", TalkSendStatusView.class);

        target.mRlDevSwitch = Utils.findRequiredViewAsType(source, R.id.rl_dev_switch, "field 'mRlDevSwitch'", RelativeLayout.class);

        target.mTvCameraStatus = Utils.findRequiredViewAsType(source, R.id.tv_camera_status, "field 'mTvCameraStatus'", TextView.class);

        target.mLlPtzRooter = Utils.findRequiredViewAsType(source, R.id.ll_ptz_rooter, "field 'mLlPtzRooter'", LinearLayout.class);

        // The soothing-music image is one of the fourteen click sources. The LinearLayout
        // containers around it are bound as plain fields.
        view = Utils.findRequiredView(source, R.id.iv_soothingMusic, "field 'mIvSoothingMusic' and method 'onClick'");
        target.mIvSoothingMusic = Utils.castView(view, R.id.iv_soothingMusic, "field 'mIvSoothingMusic'", ImageView.class);
        soothingMusicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        target.mLlRightCtrl = Utils.findRequiredViewAsType(source, R.id.ll_right_ctrl, "field 'mLlRightCtrl'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.iv_change_screen, "field 'mIvChangeScreen' and method 'onClick'");
        target.mIvChangeScreen = Utils.castView(view, R.id.iv_change_screen, "field 'mIvChangeScreen'", ImageView.class);
        changeScreenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        target.mLlRightMusic = Utils.findRequiredViewAsType(source, R.id.ll_right_music, "field 'mLlRightMusic'", LinearLayout.class);

        target.mRvAddDev = Utils.findRequiredViewAsType(source, R.id.rv_add_dev, "field 'mRvAddDev'", RecyclerView.class);

        target.mLlAddDevContent = Utils.findRequiredViewAsType(source, R.id.ll_add_dev_content, "field 'mLlAddDevContent'", LinearLayout.class);

        target.mLlPlayPtz = Utils.findRequiredViewAsType(source, R.id.ll_play_ptz, "field 'mLlPlayPtz'", EnableLinearLayout.class);

        target.mLlVideoQuality = Utils.findRequiredViewAsType(source, R.id.ll_video_quality, "field 'mLlVideoQuality'", EnableLinearLayout.class);

        // A RelativeLayout is made clickable here the same way as the buttons. Its clicks go to
        // target.onClick with the layout itself as the clicked view.
        view = Utils.findRequiredView(source, R.id.rl_wbgt, "field 'mRlWbgt' and method 'onClick'");
        target.mRlWbgt = Utils.castView(view, R.id.rl_wbgt, "field 'mRlWbgt'", RelativeLayout.class);
        rlWbgtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        // The WBGT level text is bound without a listener. Of the WBGT-related views, only rl_wbgt
        // and tv_wbgt send clicks.
        target.mTvWbgtLev = Utils.findRequiredViewAsType(source, R.id.tv_wbgt_level, "field 'mTvWbgtLev'", TextView.class);

        // Humidity, temperature and WBGT text views are the last three click sources. Each gets
        // its own debouncing listener, though all call the same handler.
        view = Utils.findRequiredView(source, R.id.tv_hum, "field 'mTvHum' and method 'onClick'");
        target.mTvHum = Utils.castView(view, R.id.tv_hum, "field 'mTvHum'", TextView.class);
        humTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_temp, "field 'mTvTemp' and method 'onClick'");
        target.mTvTemp = Utils.castView(view, R.id.tv_temp, "field 'mTvTemp'", TextView.class);
        tempTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_wbgt, "field 'mTvWbgt' and method 'onClick'");
        target.mTvWbgt = Utils.castView(view, R.id.tv_wbgt, "field 'mTvWbgt'", TextView.class);
        wbgtTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the field is nulled, so the rest of the method
        // can still clear its fields. A second call then finds null and throws instead of
        // repeating work.
        PlayActivityCM target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each bound field drops the activity's references to the view hierarchy. Any
        // later use of these fields in PlayActivityCM will hit null, so it must not happen after
        // unbind.
        target.mLlPlayCallback = null;
        target.mBackImg = null;
        target.mTextTitle = null;
        target.mRightImg = null;
        target.mMutilViewPlayView = null;
        target.mRlPlay = null;
        target.mIbtnPlayBackFile = null;
        target.mIbtnPlayRecord = null;
        target.mIbtnPlayPtz = null;
        target.mTvVideoQuality = null;
        target.mLlPlayCtrl = null;
        target.mToolBar = null;
        target.mSbAudio = null;
        target.mSbSpeaker = null;
        target.mSbCapture = null;
        target.mLlPlaySpeakContent = null;
        target.mRlPlayPtzContent = null;
        target.mFlPlayBottomContent = null;
        target.mTalkStatusView = null;
        target.mRlDevSwitch = null;
        target.mTvCameraStatus = null;
        target.mLlPtzRooter = null;
        target.mIvSoothingMusic = null;
        target.mLlRightCtrl = null;
        target.mIvChangeScreen = null;
        target.mLlRightMusic = null;
        target.mRvAddDev = null;
        target.mLlAddDevContent = null;
        target.mLlPlayPtz = null;
        target.mLlVideoQuality = null;
        target.mRlWbgt = null;
        target.mTvWbgtLev = null;
        target.mTvHum = null;
        target.mTvTemp = null;
        target.mTvWbgt = null;
        // Each raw view is non-null here on a first unbind, because the constructor either set all
        // fourteen or threw. Removing the listener stops further clicks from calling the released
        // activity.
        backImgView.setOnClickListener(null);
        backImgView = null;
        rightImgView.setOnClickListener(null);
        rightImgView = null;
        playBackFileButton.setOnClickListener(null);
        playBackFileButton = null;
        playRecordButton.setOnClickListener(null);
        playRecordButton = null;
        playPtzButton.setOnClickListener(null);
        playPtzButton = null;
        videoQualityView.setOnClickListener(null);
        videoQualityView = null;
        audioButton.setOnClickListener(null);
        audioButton = null;
        captureButton.setOnClickListener(null);
        captureButton = null;
        soothingMusicView.setOnClickListener(null);
        soothingMusicView = null;
        changeScreenView.setOnClickListener(null);
        changeScreenView = null;
        rlWbgtView.setOnClickListener(null);
        rlWbgtView = null;
        humTextView.setOnClickListener(null);
        humTextView = null;
        tempTextView.setOnClickListener(null);
        tempTextView = null;
        wbgtTextView.setOnClickListener(null);
        wbgtTextView = null;
    }

    /**
     * There is one raw View per click binding, in the same order as the constructor wires them.
     * Each is set once there and cleared in unbind after its listener is detached.
     */
    private View backImgView;
    private View rightImgView;
    private View playBackFileButton;
    private View playRecordButton;
    private View playPtzButton;
    private View videoQualityView;
    private View audioButton;
    private View captureButton;
    private View soothingMusicView;
    private View changeScreenView;
    private View rlWbgtView;
    private View humTextView;
    private View tempTextView;
    private View wbgtTextView;
}
