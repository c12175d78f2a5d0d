// Stand-in for the wheel picker library's view: a column of items with the selected one in the
// middle. A drag moves the selection by whole rows and a tap above or below the middle by one row;
// each move by the user reaches the listener. Setting the position from code does not.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected List<?> data = new ArrayList<>();
    protected int selected;
    protected boolean cyclic;
    protected int visibleCount = 5;
    protected float selectedZoom = 1.2f;
    protected float otherAlpha = 0.5f;
    protected int borderColor;
    private OnItemSelectedListener listener;
    private float downY;

    /**
     * Only View reads attrs here, so the picker's own XML attributes, such as its visible item
     * count or cyclic flag, have no effect in this stub, unlike the library, which reads them from
     * its styleable attributes.
     */
    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        setClickable(true);
    }

    public void setData(List<?> data) {
        // A null list becomes an empty one in this stub, unlike the library, which throws a
        // NullPointerException for null data.
        this.data = data == null ? new ArrayList<>() : data;
        if (selected >= this.data.size()) {
            selected = 0;
        }
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setSelectedItemPosition(int position) {
        if (position >= 0 && position < data.size()) {
            selected = position;
            invalidate();
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Moves the selection by steps rows, around the ends when cyclic, and reports it. */
    protected void moveBy(int steps) {
        int size = data.size();
        if (size == 0 || steps == 0) {
            return;
        }
        int target = selected + steps;
        target = cyclic ? ((target % size) + size) % size : Math.max(0, Math.min(size - 1, target));
        if (target != selected) {
            selected = target;
            invalidate();
            onSelected(selected, data.get(selected));
        }
    }

    protected void onSelected(int position, Object item) {
        if (listener != null) {
            listener.onItemSelected(this, item, position);
        }
    }

    protected String itemText(Object item) {
        return String.valueOf(item);
    }

    private float rowHeight() {
        return paint.getTextSize() * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (rowHeight() * visibleCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = data.size();
        float row = rowHeight();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float base = paint.getTextSize();
        for (int offset = -visibleCount / 2; offset <= visibleCount / 2; offset++) {
            int index = selected + offset;
            if (cyclic && size > 0) {
                index = ((index % size) + size) % size;
            }
            if (index < 0 || index >= size) {
                continue;
            }
            paint.setAlpha(offset == 0 ? 255 : (int) (255 * otherAlpha));
            paint.setTextSize(offset == 0 ? base * selectedZoom : base);
            canvas.drawText(itemText(data.get(index)), cx, cy + offset * row - (paint.ascent() + paint.descent()) / 2, paint);
            paint.setTextSize(base);
        }
        if (borderColor != 0) {
            int color = paint.getColor();
            paint.setColor(borderColor);
            paint.setAlpha(255);
            canvas.drawLine(0, cy - row / 2, getWidth(), cy - row / 2, paint);
            canvas.drawLine(0, cy + row / 2, getWidth(), cy + row / 2, paint);
            paint.setColor(color);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            int steps = Math.round((downY - event.getY()) / rowHeight());
            if (steps == 0) {
                float half = rowHeight() / 2;
                steps = event.getY() < getHeight() / 2f - half ? -1 : event.getY() > getHeight() / 2f + half ? 1 : 0;
            }
            moveBy(steps);
            performClick();
        }
        return true;
    }
}
