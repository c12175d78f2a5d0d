package com.zaldefen.ulifeplus.views.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zaldefen.ulifeplus.StyleableAttrs;
import com.zaldefen.ulifeplus.views.listener.RangeSeekbarListener;

/**
 * A bar with two thumbs that pick a whole-number range between android:min and android:max (0 and
 * 100 unless given). Dragging a thumb tells the listener the new range; the thumbs can't cross.
 */
public class CrystalRangeSeekbar extends View {
    private final float minValue;
    private final float maxValue;
    private float leftValue;
    private float rightValue;
    private boolean draggingLeft;
    /** Where a touch began on thumbs that meet (else NaN): the drag's direction picks the thumb. */
    private float tieAt = Float.NaN;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private RangeSeekbarListener listener;

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.CrystalRangeSeekbar);
        maxValue = a.getInt(0, 100);
        minValue = a.getInt(1, 0);
        a.recycle();
        leftValue = minValue;
        rightValue = maxValue;
        thumbRadius = 10 * getResources().getDisplayMetrics().density;
        barPaint.setColor(0xFFBDBDBD);
        barPaint.setStrokeWidth(thumbRadius / 2);
        rangePaint.setColor(0xFF1E88E5);
        rangePaint.setStrokeWidth(thumbRadius / 2);
    }

    private float valueToX(float value) {
        return thumbRadius + (value - minValue) / (maxValue - minValue) * (getWidth() - 2 * thumbRadius);
    }

    private float xToValue(float x) {
        float value = minValue + (x - thumbRadius) / (getWidth() - 2 * thumbRadius) * (maxValue - minValue);
        return Math.round(Math.max(minValue, Math.min(maxValue, value)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        canvas.drawLine(thumbRadius, y, getWidth() - thumbRadius, y, barPaint);
        canvas.drawLine(valueToX(leftValue), y, valueToX(rightValue), y, rangePaint);
        canvas.drawCircle(valueToX(leftValue), y, thumbRadius, rangePaint);
        canvas.drawCircle(valueToX(rightValue), y, thumbRadius, rangePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float value = xToValue(event.getX());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb is dragged; where they meet, the one in the drag's direction.
                draggingLeft = Math.abs(value - leftValue) <= Math.abs(value - rightValue);
                tieAt = leftValue == rightValue ? value : Float.NaN;
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through
            case MotionEvent.ACTION_MOVE:
                if (!Float.isNaN(tieAt)) {
                    if (value == tieAt) {
                        return true;
                    }
                    draggingLeft = value < tieAt;
                    tieAt = Float.NaN;
                }
                if (draggingLeft) {
                    leftValue = Math.min(value, rightValue);
                } else {
                    rightValue = Math.max(value, leftValue);
                }
                invalidate();
                if (listener != null) {
                    listener.onRangeChanged(Math.round(leftValue), Math.round(rightValue));
                }
                return true;
            default:
                return true;
        }
    }

    /** Moves the left thumb, pushing the right one along if it would cross it. */
    public void setLeftValue(float value) {
        leftValue = Math.max(minValue, Math.min(maxValue, value));
        rightValue = Math.max(rightValue, leftValue);
        invalidate();
    }

    /** Moves the right thumb, pushing the left one along if it would cross it. */
    public void setRightValue(float value) {
        rightValue = Math.max(minValue, Math.min(maxValue, value));
        leftValue = Math.min(leftValue, rightValue);
        invalidate();
    }

    public void setOnRangeSeekbarChangeListener(RangeSeekbarListener listener) {
        this.listener = listener;
    }
}
