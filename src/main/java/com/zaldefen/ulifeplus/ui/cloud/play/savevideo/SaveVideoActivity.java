/*
 * A save screen for a recording: the user edits a name, sees a start time and sets a duration on a
 * minute wheel and a second wheel, then saves. The static starter passes launch values as intent
 * extras, except the play info, which it stores in Preferences. The presenter holds the state and
 * provides the default name, the start time and the continueTimeEnabled flag. The view methods
 * fill the wheels and the duration label, and each wheel selection goes back to the presenter as
 * its item string. The save action sends the trimmed name to presenter.saveVideo.
 */
package com.zaldefen.ulifeplus.ui.cloud.play.savevideo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.jp.kkcustom.carecam.R;

import com.aigestudio.wheelpicker.WheelPicker;
import com.zaldefen.ulifeplus.base.mvp.BaseActivity;
import com.zaldefen.ulifeplus.util.CommonUtils;
import com.zaldefen.ulifeplus.util.Preferences;
import dev.tools.common.log.Logger;

import java.util.List;

public class SaveVideoActivity extends BaseActivity<SaveVideoPresenter> implements SaveVideoView {

    private static final String TAG = "SaveVideoActivity";

    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.left_text)
    TextView mLeftText;
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.right_img)
    ImageView mRightImg;
    @BindView(R.id.right_text)
    TextView mRightText;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.tv_save_name_tip)
    TextView mTvSaveNameTip;
    @BindView(R.id.et_save_name)
    EditText mEtSaveName;
    @BindView(R.id.tv_save_startTime)
    TextView mTvSaveStartTime;
    @BindView(R.id.tv_save_continueTime)
    TextView mTvSaveContinueTime;
    @BindView(R.id.wheelView_minute)
    WheelPicker mWheelViewMinute;
    @BindView(R.id.wheelView_second)
    WheelPicker mWheelViewSecond;
    @BindView(R.id.ll_WheelViewRooter)
    LinearLayout mLlWheelViewRooter;
    @BindView(R.id.rl_save_continueTimeRooter)
    RelativeLayout mRlSaveContinueTimeRooter;

    /**
     * Builds an explicit intent for SaveVideoActivityCM with the device id, channel, playback mode
     * and three time values as extras; playInfo is stored in Preferences under
     * "EXTRA_CLOUD_PLAY_INFO" and not put in the intent.
     */
    public static void start(Activity activity, String deviceId, int decChn, int backplayMode, long indicateTime, long startTimeMillis, long endTime, String playInfo){

        Intent intent = new Intent(activity, SaveVideoActivityCM.class);
        intent.putExtra("EXTRA_DEVICE_ID", deviceId);
        intent.putExtra("EXTRA_DEC_CHN", decChn);
        intent.putExtra("EXTRA_SAVE_VIDEO_BACKPLAY_MODE", backplayMode);
        intent.putExtra("EXTRA_SAVE_VIDEO_INDICATE_TIME", indicateTime);
        intent.putExtra("EXTRA_SAVE_VIDEO_CAMERA_EVENT_START_TIME", startTimeMillis);
        intent.putExtra("EXTRA_SAVE_VIDEO_CAMERA_EVENT_END_TIME", endTime);

        Logger.log("SaveVideoActivity","playInfo=" + playInfo);

        // A null or empty playInfo removes the stored key, so no value from an earlier launch is
        // left behind for this screen.
        if (!TextUtils.isEmpty(playInfo)){
            Preferences.put("EXTRA_CLOUD_PLAY_INFO", playInfo);
        }else {
            Preferences.remove("EXTRA_CLOUD_PLAY_INFO");
        }
        activity.startActivity(intent);
    }

    /**
     * Shows the formatted duration and then puts the presenter's default name back in the name
     * field, which replaces any text the user typed.
     */
    @Override
    public void showContinueTime(String continueTime) {
        mTvSaveContinueTime.setText(continueTime);
        setSaveName(presenter.getDefaultName());

    }

    public void setSaveName(String defaultName) {
        mEtSaveName.setText(defaultName);
    }

    @Override
    protected void handleIntent(Intent intent) {
        presenter.handleIntent(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mRightText.setVisibility(View.VISIBLE);
        mRightText.setText(getString(R.string.save));
        mEtSaveName.setText(presenter.getDefaultName());
        // Moves the cursor to the end of the default name, so typing adds to it instead of
        // starting at the front.
        mEtSaveName.setSelection(mEtSaveName.getText().length());
        mTvSaveStartTime.setText(presenter.getStartTime());
        // Filling the wheels and the duration is left to the presenter.
        presenter.loadData();

        // A disabled row gets no click, so when continueTimeEnabled is false, tapping the duration
        // row cannot toggle the wheels.
        if (!presenter.continueTimeEnabled) {
            mRlSaveContinueTimeRooter.setEnabled(false);
        }
    }

    /**
     * Swaps only the second wheel's items and keeps the listener that setWheelData registered;
     * startSecond is an index into the second list, not a number of seconds.
     */
    @Override
    public void setSecondData(List<String> second, int startSecond) {

        // For example, a 5-item list gives a non-cyclic wheel and a 60-item list gives a cyclic
        // one.
        mWheelViewSecond.setCyclic(second.size() >= 7);
        mWheelViewSecond.setData(second);
        mWheelViewSecond.setSelectedItemPosition(startSecond);
    }

    /**
     * Both positions are list indices; the listeners are registered after the positions are set.
     */
    @Override
    public void setWheelData(List<String> minuteList, List<String> second, int startMinute, int startSecond){
        Logger.log(TAG,"setDataToView >>> minuteList.size()=" + minuteList.size() + " >>> secondList.size()=" + second.size());
        Logger.log(TAG,"setDataToView >>> minutePosition=" + startMinute + " >>> secondPosition=" + startSecond);
        //如果数据总量<7，则取消WheelView的循环拉动
        mWheelViewMinute.setCyclic(minuteList.size() >= 7);
        mWheelViewSecond.setCyclic(second.size() >= 7);
        mWheelViewMinute.setData(minuteList);
        mWheelViewSecond.setData(second);

        mWheelViewMinute.setSelectedItemPosition(startMinute);
        mWheelViewSecond.setSelectedItemPosition(startSecond);

        //注册选中项的回调
        mWheelViewMinute.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                Logger.log(TAG,"mWheelViewMinute >>> onItemSelected >>> position=" + position + " >>> Object=" + data);
                // Items are the strings from the lists given above, so the cast holds; the new
                // minute is passed to the presenter before onMinuteSelected is called.
                presenter.onMinuteChanged((String) data);


                presenter.onMinuteSelected();

            }
        });
        mWheelViewSecond.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                Logger.log(TAG,"mWheelViewSecond >>> onItemSelected >>> position=" + position + " >>> Object=" + data);

                // Only the value goes to the presenter; a second change has no follow-up call like
                // the minute wheel's onMinuteSelected.
                presenter.onSecondChanged((String) data);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cloud_save_video;
    }

    @Override
    public void onBackPressed() {
        // The presenter is told first, then super finishes the activity.
        presenter.onBackPress();
        super.onBackPressed();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AudioManager audioMgr = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Sets the system audio mode back to MODE_NORMAL when the screen is destroyed.
        audioMgr.setMode(AudioManager.MODE_NORMAL);
    }

    @OnClick({R.id.back_img, R.id.right_text, R.id.rl_save_continueTimeRooter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                // Goes through onBackPressed, so the back icon also calls presenter.onBackPress.
                onBackPressed();
                break;
            case R.id.right_text:
                // Sends the trimmed name; what an empty name does is up to the presenter.
                presenter.saveVideo(CommonUtils.getTrimmedText(mEtSaveName));
                break;
            case R.id.rl_save_continueTimeRooter:
                //设置wheelView父容器是否显示
                mLlWheelViewRooter.setVisibility(mLlWheelViewRooter.isShown() ? View.GONE : View.VISIBLE);
                break;
        }
    }

}
