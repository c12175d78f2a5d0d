/*
 * Keeps MessageCenterActivity's list and select behavior but opens every message in
 * NotificationDetailActivity using only the push data, without choosing between live and cloud
 * playback.
 */
package com.zaldefen.ulifeplus.ui.message.center;

import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.entity.PushMessage;
import com.zaldefen.ulifeplus.ui.notification.NotificationDetailActivity;

public class MessageCenterActivityCM extends MessageCenterActivity {

    @Override
    public void openMessage(Device device, PushMessage push) {
        NotificationDetailActivity.start(this, push);
    }

    @Override
    public boolean isMultiSelectEnabled() {
        return true;
    }
}
