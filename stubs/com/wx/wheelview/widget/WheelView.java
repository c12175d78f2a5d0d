// Stand-in for the wheel view library's wheel, built on the wheel picker stand-in: rows shown,
// loop, style and the selection listener; setSelection also reports the position.
package com.wx.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;
import com.wx.wheelview.adapter.ArrayWheelAdapter;

import java.util.List;

public class WheelView<T> extends WheelPicker {

    public enum Skin {
        Holo
    }

    public static class WheelViewStyle {
        public float selectedTextZoom = 1f;
        public int holoBorderColor;
        public float textAlpha = 1f;
    }

    public interface OnWheelItemSelectedListener<T> {
        void onItemSelected(int position, T t);
    }

    private ArrayWheelAdapter<T> adapter;
    private Skin skin;
    private OnWheelItemSelectedListener<T> wheelListener;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWheelAdapter(ArrayWheelAdapter<T> adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public void setSkin(Skin skin) {
        this.skin = skin;
        invalidate();
    }

    public void setWheelSize(int rows) {
        visibleCount = rows;
        requestLayout();
    }

    public void setLoop(boolean loop) {
        setCyclic(loop);
    }

    public void setStyle(WheelViewStyle style) {
        selectedZoom = style.selectedTextZoom;
        otherAlpha = style.textAlpha;
        borderColor = skin == Skin.Holo ? style.holoBorderColor : 0;
        invalidate();
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener<T> listener) {
        this.wheelListener = listener;
    }

    public void setWheelData(List<T> list) {
        setData(list);
    }

    public void setSelection(int position) {
        setSelectedItemPosition(position);
        if (position >= 0 && position < data.size()) {
            onSelected(position, data.get(position));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onSelected(int position, Object item) {
        super.onSelected(position, item);
        if (wheelListener != null) {
            wheelListener.onItemSelected(position, (T) item);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected String itemText(Object item) {
        return adapter != null ? adapter.getText((T) item) : super.itemText(item);
    }
}
