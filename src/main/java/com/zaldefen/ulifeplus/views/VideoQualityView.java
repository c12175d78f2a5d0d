/*
 * Keeps the last quality value set and shows the HD text for 0 and the SD text for anything else.
 */
package com.zaldefen.ulifeplus.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import co.jp.kkcustom.carecam.R;

/**
 * Shows the stream quality: 0 is HD, 1 is SD.
 */
public class VideoQualityView extends TextView {
    private int videoQuality;

    public VideoQualityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setVideoQuality(0);
    }

    public int getVideoQuality() {
        return videoQuality;
    }

    /**
     * The raw value is stored as given, so getVideoQuality returns e.g. 2 while the text reads SD.
     */
    public void setVideoQuality(int quality) {
        videoQuality = quality;
        setText(quality == 0 ? R.string.video_quality_hd : R.string.video_quality_sd);
    }
}
