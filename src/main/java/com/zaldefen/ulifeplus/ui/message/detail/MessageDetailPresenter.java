/*
 * Holds one push message for the detail screen, loads its image url into a view with Glide, and
 * saves the displayed bitmap as a PNG file. loadPushMessage must be called first, because
 * loadImage and saveImage both dereference the stored message. Saving runs on the TaskExecutor
 * worker, and the success or failure toast is then posted back to the activity's UI thread. The
 * platform and device callbacks from ResultListener do nothing here.
 */
package com.zaldefen.ulifeplus.ui.message.detail;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import co.jp.kkcustom.carecam.R;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.entity.PushMessage;
import com.zaldefen.ulifeplus.core.TaskExecutor;
import com.zaldefen.ulifeplus.base.mvp.BasePresenter;
import com.zaldefen.ulifeplus.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;

public class MessageDetailPresenter extends BasePresenter<Object> implements com.zaldefen.ulifeplus.base.mvp.ResultListener {

    private PushMessage pushMessage;

    public void loadPushMessage(Intent intent, String key) {
        // Stores whatever object the extra holds; if the extra is absent, this is null.
        pushMessage = (PushMessage) intent.getSerializableExtra(key);
    }

    // Writes the shown bitmap as a PNG into the user's directory on a worker thread
    public void saveImage(Drawable drawable) {
        // Only a Glide bitmap drawable yields a Bitmap to write. Any other drawable type, or null,
        // reports failure at once.
        if (drawable instanceof GlideBitmapDrawable) {
            GlideBitmapDrawable bitmapDrawable = (GlideBitmapDrawable) drawable;
            final Bitmap bitmap = bitmapDrawable.getBitmap();
            // An empty url gives no file name, so it also reports failure.
            if (!TextUtils.isEmpty(pushMessage.url)) {
                TaskExecutor.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        // The file name is "alarm_" plus the text after the url's last slash, so a
                        // url ending in /img/123.jpg gives alarm_123.jpg in the user's directory.
                        // If the url has no slash, lastIndexOf returns -1 and the whole url is
                        // used.
                        String path = FileUtils.getUserDir(UlifeplusApp.instance.userInfo.userName) + File.separator + "alarm_" + pushMessage.url.substring(pushMessage.url.lastIndexOf("/") + 1);
                        File file = new File(path);
                        try {
                            if (file.exists()) {
                                file.delete();
                            } else {
                                file.createNewFile();
                            }
                            FileOutputStream fos = new FileOutputStream(file);
                            try {
                                // PNG is lossless, so Android ignores the quality value of 90. The
                                // finally block closes the stream even if compress or flush
                                // throws.
                                bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
                                fos.flush();
                            } finally {
                                fos.close();
                            }
                            // The success report touches UI, so it is posted back to the main
                            // thread along with the saved path.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    FileUtils.notifyFileSaved(activity, path);
                                    showToast(activity.getString(R.string.message_save_success) + path);
                                }
                            });
                        } catch (Exception e) {
                            // Any failure to create, open or write the file lands here and shows
                            // the failure toast on the UI thread.
                            e.printStackTrace();
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showToast(activity.getString(R.string.message_save_failed));
                                }
                            });
                        }
                    }
                });

            } else {
                showToast(activity.getString(R.string.message_save_failed));
            }
        } else {
            showToast(activity.getString(R.string.message_save_failed));
        }

    }

    public void loadImage(ImageView imageView) {
        d.a.a.a.a_2.a("MessageDetailPresenter", "mPushMessage.url=" + pushMessage.url);
        DrawableRequestBuilder<String> drawableGlideRequestBuilder = Glide.with(activity).load(pushMessage.url);
        // RESULT caches the transformed, center-cropped image on disk rather than the source. A
        // failed load shows the message_load_error drawable instead.
        drawableGlideRequestBuilder.diskCacheStrategy(DiskCacheStrategy.RESULT);
        drawableGlideRequestBuilder.centerCrop();
        drawableGlideRequestBuilder.error(R.drawable.message_load_error);
        drawableGlideRequestBuilder.into(imageView);
    }

    @Override
    public void onPlatResult(PlatResult result) {

    }

    @Override
    public void onDevResult(String devCode, DevResult result) {

    }
}
