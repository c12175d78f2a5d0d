// Stand-in for the panoramic (VR) video view. No GL here: it shows the colour of the last YUV420
// frame as a plain picture, round for the fisheye display mode (-1) and full otherwise, and keeps
// its correction, display and screen modes; rendering can be paused.
package com.zaldefen.gl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.obravia.avplayer.jni.AvPlayerCodec;

import java.nio.ByteBuffer;

public class VrVideoView extends View {
    public static int frameWidth = 1280;
    public static int frameHeight = 720;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private volatile int color = Color.BLACK;
    private volatile boolean rendering = true;
    private int correctMode;
    private int displayMode;
    private float scale = 1f;
    private int screenMode;
    private int modeIndex = -1;
    private boolean cruise;

    public VrVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** May be called from the decoder's thread. */
    public void drawFrame(ByteBuffer buffer, int width, int height, int modeIndex, boolean cruise, boolean redraw) {
        this.modeIndex = modeIndex;
        this.cruise = cruise;
        if (!redraw && buffer.hasArray()) {
            color = 0xff000000 | AvPlayerCodec.rgbOfYuv420(buffer.array(), width, height);
        }
        if (rendering) {
            postInvalidate();
        }
    }

    /** The colour shown, black before the first frame. */
    public int getColor() {
        return color;
    }

    public void setCorrectMode(int mode) {
        correctMode = mode;
    }

    public void setDisplayMode(int mode, float screenScale) {
        displayMode = mode;
        scale = screenScale;
        invalidate();
    }

    public void setScreenMode(int mode) {
        screenMode = mode;
        invalidate();
    }

    public void pauseRender() {
        rendering = false;
    }

    public void resumeRender() {
        rendering = true;
        invalidate();
    }

    public void release() {
        rendering = false;
        color = Color.BLACK;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.BLACK);
        paint.setColor(color);
        if (displayMode == -1) {
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
        } else {
            canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        }
    }
}
