/*
 * Shows a centred white label over a translucent black background, its text chosen by the call
 * made; it starts hidden.
 */
package com.zaldefen.ulifeplus.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import co.jp.kkcustom.carecam.R;

/**
 * The push-to-talk state over the video: connecting, then talking; hidden otherwise.
 */
public class TalkSendStatusView extends TextView {

    /**
     * Starts GONE, so it takes no space until showConnecting or showTalking.
     */
    public TalkSendStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setBackgroundColor(0x99000000);
        setTextColor(0xFFFFFFFF);
        setVisibility(GONE);
    }

    public void showConnecting() {
        setText(R.string.views_talk_connecting);
        setVisibility(VISIBLE);
    }

    public void showTalking() {
        setText(R.string.views_talk_talking);
        setVisibility(VISIBLE);
    }

    /**
     * Sending shows the same text as talking; reset is likewise just hide.
     */
    public void showSending() {
        showTalking();
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void reset() {
        hide();
    }
}
