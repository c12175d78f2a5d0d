package com.zaldefen.ulifeplus.ui.cloud.play;

import android.app.Activity;
import android.content.Intent;

public class TFPlayActivityCM extends CloudPlayHelper {


    /**
     * Starts this screen for a result (request code 101) with the device, channel, event start time and message type.
     */
    public static void launch(Activity mContext, String mDeviceId, int mDecChn, long eventStartTime, int messageType) {
        Intent intent = new Intent(mContext, TFPlayActivityCM.class);

        intent.putExtra("EXTRA_DEVICE_ID", mDeviceId);
        intent.putExtra("EXTRA_DEC_CHN", mDecChn);
        intent.putExtra("EXTRA_SAVE_VIDEO_CAMERA_EVENT_START_TIME", eventStartTime);
        intent.putExtra("MESSAGE_TYPE", messageType);

        // Callers must match request code 101 in onActivityResult. The extra keys above must match
        // the names the receiving screen reads.
        mContext.startActivityForResult(intent, 101);
    }


}
