/*
 * Shows four circular preview tiles, spins the first two images endlessly, and opens a demo screen
 * for whichever tile is tapped. initView loads the four images from per-user paths and starts both
 * rotations. A tap on the first or second tile cancels both spinning animators; onRestart starts
 * any animator that is not running, so the spin resumes when the user returns. onDestroy ends and
 * drops both animators. The class also acts as a connection listener for the shared
 * NvrFourExpActivity.demoDevice: a successful connect asks for the channel count, and the count
 * reply decides whether channels are created and the device marked online, or everything is reset.
 */
package com.zaldefen.ulifeplus.ui.main;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.goscam.imageloader.ImageLoader;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import co.jp.kkcustom.carecam.R;

import com.obravia.platform.device.result.ConnectResult;
import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.GetDevChnNumResult;
import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.entity.UserInfo;
import com.zaldefen.ulifeplus.base.mvp.BaseActivity;
import com.zaldefen.ulifeplus.ui.nvr.experience.NvrFourExpActivity;
import com.zaldefen.ulifeplus.ui.play.experience.PlayExpActivity;
import com.zaldefen.ulifeplus.ui.vr.VrDemoActivity;
import com.zaldefen.ulifeplus.util.FileUtils;

import app.core.device.sdk.listener.ConnectListener;

/**
 * Implements ConnectListener, so device results arrive in onDevResult. The listener is detached
 * from the demo device in onDestroy.
 */
public class ExperienceActivity extends BaseActivity implements ConnectListener {

    @BindView(R.id.item_image)
    ImageView mItemImage;
    @BindView(R.id.item_one)
    RelativeLayout mItemOne;
    @BindView(R.id.item_image_two)
    ImageView mItemImageTwo;
    @BindView(R.id.item_two)
    RelativeLayout mItemTwo;
    @BindView(R.id.item_image_thr)
    ImageView mItemImageThr;
    @BindView(R.id.item_thr)
    RelativeLayout mItemThr;
    @BindView(R.id.item_image_fou)
    ImageView mItemImageFou;
    @BindView(R.id.item_fou)
    RelativeLayout mItemFou;

    /**
     * Both animators are null before startRotation and after stopRotation. The null checks in
     * restartRotation, stopRotation and onRestart rely on this.
     */
    private ObjectAnimator imageAnimator;
    private ObjectAnimator imageTwoAnimator;

    /**
     * Launches ExperienceActivityCM rather than this class, so callers get that subclass's screen.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ExperienceActivityCM.class);
        context.startActivity(intent);
    }

    /**
     * Cancels each running animator and sets its range to one full turn from the angle it reached,
     * without starting it again. For example, a stop at 90° leaves a range of 90→450, so when
     * onRestart calls start() the image goes on from 90° with no jump back to 0°.
     */
    private void restartRotation() {
        if (imageAnimator != null && imageAnimator.isRunning()) {
            imageAnimator.cancel();
            // getAnimatedValue still returns the last computed angle after cancel(), which keeps
            // the new range continuous.
            float currentFloatValue = (float) imageAnimator.getAnimatedValue();
            imageAnimator.setFloatValues(currentFloatValue, currentFloatValue + 360);
        }
        if (imageTwoAnimator != null && imageTwoAnimator.isRunning()) {
            imageTwoAnimator.cancel();
            float currentFloatValue = (float) imageTwoAnimator.getAnimatedValue();
            imageTwoAnimator.setFloatValues(currentFloatValue, currentFloatValue + 360);
        }
    }

    private void startRotation() {
        // Each image gets its own animator on the "rotation" property, from 0° to 360°. With a
        // linear interpolator and a 10000 ms duration, that is 36° per second.
        imageAnimator = ObjectAnimator.ofFloat(mItemImage, "rotation", 0f, 360f);
        imageAnimator.setDuration(10000); // 动画持续时间，单位毫秒
        imageAnimator.setRepeatCount(ObjectAnimator.INFINITE); // 无限循环
        imageAnimator.setInterpolator(new LinearInterpolator());
        imageAnimator.start(); // 启动动画

        imageTwoAnimator = ObjectAnimator.ofFloat(mItemImageTwo, "rotation", 0.0f, 360.0f);
        // 设置动画时长
        imageTwoAnimator.setDuration(10000);
        // 设置动画会永远循环
        imageTwoAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        imageTwoAnimator.setInterpolator(new LinearInterpolator());
        imageTwoAnimator.start();
    }

    private void stopRotation() {
        if (imageAnimator != null) {
            // end() snaps the image to the animator's final angle. Nulling the field afterwards
            // keeps onRestart from starting the animator again.
            imageAnimator.end();
            imageAnimator = null;
        }

        if (imageTwoAnimator != null) {
            imageTwoAnimator.end();
            imageTwoAnimator = null;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleText(R.string.string_experience);
        UserInfo userInfo = UlifeplusApp.instance.userInfo;
        // With no logged-in user, "zaldefen" stands in as the name for all four image paths.
        String strPath = FileUtils.getExperienceImagePath(userInfo == null ? "zaldefen" : userInfo.userName, "v360");
        // Each of the four paths differs only by its kind argument: "v360", "v180", "nvr" and
        // "ipc".
        String strPath2 = FileUtils.getExperienceImagePath(userInfo == null ? "zaldefen" : userInfo.userName, "v180");
        String strPath3 = FileUtils.getExperienceImagePath(userInfo == null ? "zaldefen" : userInfo.userName, "nvr");
        String strPath4 = FileUtils.getExperienceImagePath(userInfo == null ? "zaldefen" : userInfo.userName, "ipc");
        // circle_bg is the placeholder while each image loads.
        ImageLoader.getmInstance().loadCircleImage(strPath, R.drawable.circle_bg, mItemImage);
        ImageLoader.getmInstance().loadCircleImage(strPath2, R.drawable.circle_bg, mItemImageTwo);
        ImageLoader.getmInstance().loadCircleImage(strPath3, R.drawable.circle_bg, mItemImageThr);
        ImageLoader.getmInstance().loadCircleImage(strPath4, R.drawable.circle_bg, mItemImageFou);
        // Rotation starts only once the image views are bound, since the animators target
        // mItemImage and mItemImageTwo.
        startRotation();
    }

    @Override
    protected void parseIntent(Intent intent) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_experience;
    }

    @OnClick({R.id.item_one, R.id.item_two, R.id.item_thr, R.id.item_fou})
    public void onViewClicked(View view) {
        // Tiles one and two open VrDemoActivity with 1 or 2 and pause the spin. Tiles three and
        // four open other screens and leave the animators running.
        switch (view.getId()) {
            case R.id.item_one:
                VrDemoActivity.start(this, 1);
                // Called after the demo is launched, so the spin is paused while the demo covers
                // this screen.
                restartRotation();
                break;
            case R.id.item_two:
                VrDemoActivity.start(this, 2);
                restartRotation();
                break;
            case R.id.item_thr:
                openActivity(NvrFourExpActivity.class);
                break;
            case R.id.item_fou:
                openActivity(PlayExpActivity.class);
                break;
        }
    }

    @Override
    public void onDevResult(String eventTag, DevResult devResult) {
        // Only two commands are handled, connect and getDevChnNum. Every other command is ignored.
        DevResult.DevCmd cmd = devResult.getDevCmd();
        switch (cmd) {
            case connect:
                //连接返回
                ConnectResult connectResult = (ConnectResult) devResult;
                // A status of 0 leads to a channel-count request, whose answer comes back here as
                // getDevChnNum.
                if (connectResult.getConnectStatus() == 0) {
                    NvrFourExpActivity.demoDevice.getConnection().getChannelCount();
                }
                break;
            case getDevChnNum:
                GetDevChnNumResult getDevChnNum = (GetDevChnNumResult) devResult;
                //表示已经连接过设备了
                if (NvrFourExpActivity.demoDevice.createChn == 9) {
                    return;
                }
                // Channels are created only when the device reports exactly 9. Any other count
                // takes the reset branch below.
                if (getDevChnNum.getDevChnNum() == 9) {
                    //创建通道
                    int iPlayChannel = NvrFourExpActivity.demoDevice.getConnection().createDevChn(getDevChnNum.getDevChnNum());
                    NvrFourExpActivity.demoDevice.setCreateChn(iPlayChannel);
                    if (iPlayChannel == 9) {
                        NvrFourExpActivity.demoDevice.setPlatDevOnline(true);
                    } else {
                        // On failure the device is marked offline, its channel count is reset to
                        // 0, and its channels are released, so a later connect starts from a clean
                        // state.
                        NvrFourExpActivity.demoDevice.setOnline(false);
                        NvrFourExpActivity.demoDevice.setCreateChn(0);
                        NvrFourExpActivity.demoDevice.getConnection().releaseChannels(0);
                    }
                } else {
                    NvrFourExpActivity.demoDevice.setOnline(false);
                    NvrFourExpActivity.demoDevice.setCreateChn(0);
                    NvrFourExpActivity.demoDevice.getConnection().releaseChannels(0);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The listener is removed only when the shared demo device exists, since getConnection()
        // is called on it.
        super.onDestroy();
        if (NvrFourExpActivity.demoDevice != null) {
            NvrFourExpActivity.demoDevice.getConnection().removeConnectListener(this);
        }

        stopRotation();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Starts an animator that restartRotation cancelled earlier. It runs over the range set
        // there, beginning at the angle where it stopped.
        if (imageAnimator != null && !imageAnimator.isRunning()) {
            imageAnimator.start();
        }

        if (imageTwoAnimator != null && !imageTwoAnimator.isRunning()) {
            imageTwoAnimator.start();
        }
    }
}
