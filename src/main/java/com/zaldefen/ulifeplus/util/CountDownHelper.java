package com.zaldefen.ulifeplus.util;

import android.os.CountDownTimer;

/**
 * The verify-code button's countdown. One runs at a time: starting another cancels it.
 */
public class CountDownHelper {

    public interface CountDownListener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }

    private static CountDownTimer timer;

    public static void start(long millisInFuture, long interval, final CountDownListener listener) {
        if (timer != null) {
            timer.cancel();
        }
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
}
