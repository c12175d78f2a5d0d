package com.zaldefen.ulifeplus.ui.notification;

import android.net.Uri;

import com.zaldefen.ulifeplus.base.mvp.BaseView;
import com.zaldefen.ulifeplus.entity.Device;

/**
 * The alarm detail screen as its presenter drives it.
 */
public interface NotificationDetailView extends BaseView<NotificationDetailView> {

    /** Shows a temperature or humidity reading; types other than 6 to 11 hide it. */
    void setHumiture(double humiture, int type);

    /** Shows a picture without the snapshot handling (the placeholder when there is none). */
    void loadImage(String imageUrl);

    /** Shows the alarm's snapshot, retrying a failed load. */
    void showImage(Uri imageUri, boolean hasImage, long messageId, boolean showDelay);

    void showMessageInfo(String msgType, String tsDisplay, String addr);

    void onDeviceLoaded(Device device);
}
