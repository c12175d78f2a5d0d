package com.zaldefen.ulifeplus.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Arrays;

/**
 * A 4x4 grid of detection areas laid over the camera picture. A tap toggles an area and tells the
 * listener; selected areas are shaded.
 */
public class MoveMotionSelectView extends View {
    private static final int COLUMNS = 4;
    private static final int ROWS = 4;
    private final boolean[] selected = new boolean[COLUMNS * ROWS];
    private final Paint linePaint = new Paint();
    private final Paint fillPaint = new Paint();
    private OnViewItemSelectedChangedListener listener;

    public MoveMotionSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(0xFFFFFFFF);
        linePaint.setStrokeWidth(2);
        fillPaint.setColor(0x661E88E5);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellW = (float) getWidth() / COLUMNS;
        float cellH = (float) getHeight() / ROWS;
        for (int i = 0; i < selected.length; i++) {
            if (selected[i]) {
                float left = (i % COLUMNS) * cellW;
                float top = (i / COLUMNS) * cellH;
                canvas.drawRect(left, top, left + cellW, top + cellH, fillPaint);
            }
        }
        for (int c = 1; c < COLUMNS; c++) {
            canvas.drawLine(c * cellW, 0, c * cellW, getHeight(), linePaint);
        }
        for (int r = 1; r < ROWS; r++) {
            canvas.drawLine(0, r * cellH, getWidth(), r * cellH, linePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0 && getHeight() > 0) {
            int column = Math.max(0, Math.min(COLUMNS - 1, (int) (event.getX() * COLUMNS / getWidth())));
            int row = Math.max(0, Math.min(ROWS - 1, (int) (event.getY() * ROWS / getHeight())));
            int position = row * COLUMNS + column;
            selected[position] = !selected[position];
            invalidate();
            if (listener != null) {
                listener.onViewItemSelected(this, position);
            }
        }
        return true;
    }

    /** A copy of the areas' states, row by row. */
    public boolean[] getViewItemSelectedStatus() {
        return selected.clone();
    }

    /** Shows the given areas' states; a null or short array leaves the rest unselected. */
    public void setSelectedItems(boolean[] items) {
        for (int i = 0; i < selected.length; i++) {
            selected[i] = items != null && i < items.length && items[i];
        }
        invalidate();
    }

    public boolean isAllSelected() {
        for (boolean s : selected) {
            if (!s) {
                return false;
            }
        }
        return true;
    }

    public void setSelectAll(boolean all) {
        Arrays.fill(selected, all);
        invalidate();
    }

    public void setOnViewItemSelectedChangedListener(OnViewItemSelectedChangedListener listener) {
        this.listener = listener;
    }

    public interface OnViewItemSelectedChangedListener {
        void onViewItemSelected(View view, int position);
    }
}
