/*
 * Shows a pushed message's picture and details. start always launches the
 * NotificationDetailActivityCM subclass, and both handleIntent and onNewIntent pass the show type
 * (10 when absent) and the message to presenter.handlePushMessage. The view callbacks
 * showMessageInfo, showImage, loadImage and setHumiture fill the screen. showImage stores its
 * arguments in fields, so a failed Glide load can be repeated after 3 seconds with the same
 * request. onCreate lets the window appear over the lock screen.
 */
package com.zaldefen.ulifeplus.ui.notification;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.StringSignature;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.base.mvp.BaseActivity;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.entity.PushMessage;
import com.zaldefen.ulifeplus.config.AppConfig;
import com.zaldefen.ulifeplus.util.CommonUtils;

import dev.tools.common.log.Logger;

public class NotificationDetailActivity extends BaseActivity<NotificationDetailPresenter> implements NotificationDetailView {

    /**
     * The last showImage arguments, kept so that a delayed retry repeats the same request.
     */
    Uri imageUri;
    boolean hasImage;
    long messageId;
    /**
     * Failures since the last success or new intent; reset in onResourceReady and onNewIntent.
     */
    int retryCount = 0;
    @BindView(R.id.iv_picture)
    ImageView mIvPicture;
    @BindView(R.id.tv_msgType)
    TextView mTvMsgType;
    @BindView(R.id.tv_msgTime)
    TextView mTvMsgTime;
    @BindView(R.id.tv_msgFrom)
    TextView mTvMsgFrom;
    @BindView(R.id.tv_humiture_value)
    TextView mTvHumitureValue;
    @BindView(R.id.iBtn_exit)
    ImageButton mIBtnExit;
    @BindView(R.id.iBtn_camera)
    ImageButton mIBtnCamera;

    public static void start(Activity from, PushMessage message) {
        Intent intent = new Intent(from, NotificationDetailActivityCM.class);
        intent.putExtra("EXTRA_PUSH_MSG", message);
        from.startActivity(intent);
    }

    /**
     * Left empty here, so this class never shows a value; NotificationDetailActivityCM supplies
     * the display.
     */
    @Override
    public void setHumiture(final double humiture, int type){

    }

    @Override
    protected void handleIntent(Intent intent) {
        int type = intent.getIntExtra("EXTRA_PUSH_SHOW_TYPE", 10);
        PushMessage msg = (PushMessage) intent.getSerializableExtra("EXTRA_PUSH_MSG");
        presenter.handlePushMessage(type, msg);
    }

    @Override
    public void loadImage(String imageUrl) {
        // Glide is bound to the application context, so this load is not tied to the activity's
        // lifecycle. The current drawable stays as the placeholder, and ic_fg_device_item is shown
        // on error.
        DrawableRequestBuilder<String> request = Glide.with(UlifeplusApp.instance).load(imageUrl);
        request.placeholder(mIvPicture.getDrawable());
        request.crossFade(300);
        request.error(R.drawable.ic_fg_device_item);
        request.into(mIvPicture);
    }

    @Override
    public void showImage(Uri imageUri, boolean hasImage, long messageId, boolean showDelay) {
        Logger.log("PUSH_URL","url="+imageUri);
        this.imageUri = imageUri;
        this.hasImage = hasImage;
        this.messageId = messageId;
        // A first call clears any spinner and shows a single new one. Retries pass true, so the
        // spinner from the first attempt stays up.
        if (!showDelay) {
            dismissLoading();
            showLoading();
        }
        DrawableRequestBuilder<Uri> request = Glide.with(this).load(imageUri);
        // With an image, the picture is shifted up by w_40px, and the messageId signature gives
        // each message its own disk-cache entry even when URIs repeat.
        if (hasImage) {
            mIvPicture.setTranslationY(-getResources().getDimensionPixelSize(R.dimen.w_40px));
            request.signature(new StringSignature(messageId + ""));
        }
        request.listener(new RequestListener<Uri, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, Uri model, Target<GlideDrawable> target, boolean isFirstResource) {
                Logger.log("PUSH_URL", "ex="+e.getMessage());
                // Trace: the first load fails with count 0, then retries run at counts 1 and 2 and
                // fail, and the failure at count 3 only hides the spinner. That makes four
                // attempts in all.
                if (retryCount < 3) {
                    // 加载失败时延时重试
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isFinishing()) {
                                NotificationDetailActivity activity = NotificationDetailActivity.this;
                                activity.showImage(activity.imageUri, activity.hasImage, activity.messageId, true);
                            }
                        }
                    }, 3000);
                } else {
                    dismissLoading();
                }
                retryCount++;
                // Returning false lets Glide continue its normal failure handling for the target.
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, Uri model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                retryCount = 0;
                // Clears every pending callback on the shared handler, including any retry still
                // queued.
                handler.removeCallbacksAndMessages(null);
                dismissLoading();
                Logger.log("PUSH_URL","succ");
                return false;
            }
        });
        request.centerCrop();
        // Decodes to the screen width by w_480px. The memory cache is skipped, so every call goes
        // back to disk or network, while the disk keeps the transformed result.
        request.override(CommonUtils.getScreenSize(this).x, getResources().getDimensionPixelSize(R.dimen.w_480px));
        request.skipMemoryCache(true);
        request.diskCacheStrategy(DiskCacheStrategy.RESULT);
        request.into(mIvPicture);
    }

    @Override
    public void showMessageInfo(String msgType, String tsDisplay, String addr) {
        mTvMsgType.setText(msgType);
        mTvMsgTime.setText(tsDisplay);
        mTvMsgFrom.setText(addr);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notification_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The flags are set on the window before super.onCreate runs, so the screen can appear
        // over the keyguard.
        AppConfig.getInstance().setState(1);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops queued retries from firing after destroy. detachView may run twice, here and
        // in finish().
        handler.removeCallbacksAndMessages(null);
        if (presenter != null) presenter.detachView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Gives each new message the full retry budget; the message itself is handled the same way
        // as in handleIntent.
        retryCount = 0;
        int type = intent.getIntExtra("EXTRA_PUSH_SHOW_TYPE", 10);
        PushMessage msg = (PushMessage) intent.getSerializableExtra("EXTRA_PUSH_MSG");
        presenter.handlePushMessage(type, msg);
    }

    @Override
    public void finish() {
        if (presenter != null) presenter.detachView();
        super.finish();
    }

    @Override
    public void onDeviceLoaded(Device device) {

    }

    @OnClick({R.id.iBtn_exit, R.id.iBtn_camera})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iBtn_exit:
                finish();
                break;
            case R.id.iBtn_camera:
                presenter.openCamera(canOpenCamera());
                break;
        }
    }

    /**
     * Passed to presenter.openCamera; always false in this class.
     */
    public boolean canOpenCamera() {
        return false;
    }
}
