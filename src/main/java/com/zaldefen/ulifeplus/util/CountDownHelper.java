package com.zaldefen.ulifeplus.util;

import android.os.CountDownTimer;

/**
 * The verify-code button's countdown. One runs at a time: starting another cancels it; it ends
 * with the screen that runs it (stop).
 */
public class CountDownHelper {

    public interface CountDownListener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }

    private static CountDownTimer timer;
    private static CountDownListener owner;

    public static void start(long millisInFuture, long interval, final CountDownListener listener) {
        if (timer != null) {
            timer.cancel();
        }
        owner = listener;
        timer = new CountDownTimer(millisInFuture, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                listener.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                timer = null;
                listener.onFinish();
            }
        }.start();
    }

    /** Ends the countdown if the listener runs it. */
    public static void stop(CountDownListener listener) {
        if (timer != null && owner == listener) {
            timer.cancel();
            timer = null;
        }
    }
}
