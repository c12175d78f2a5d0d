package com.zaldefen.ulifeplus.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The cloud-playback picture: shows each decoded frame given to it as a bitmap, scaled to fit.
 */
public class GosCloudVideoView extends ImageView {

    public GosCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        setBackgroundColor(0xFF000000);
    }
}
