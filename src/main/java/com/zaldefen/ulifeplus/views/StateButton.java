package com.zaldefen.ulifeplus.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A control-bar button: an icon above its label. The icon is the "off" drawable, or the "on" one
 * while the button is loading (its function running); with needLoading (the default) the running
 * icon is dimmed until setLoading(false).
 */
public class StateButton extends TextView {
    private int offDrawableRes;
    private int onDrawableRes;
    private int iconSize;
    private int iconOffset;
    private boolean needLoading = true;
    private boolean loading;

    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setStateDrawables(int offDrawableRes, int onDrawableRes) {
        this.offDrawableRes = offDrawableRes;
        this.onDrawableRes = onDrawableRes;
        updateIcon();
    }

    /**
     * @param size   icon height in pixels
     * @param padding gap between icon and label in pixels
     * @param offset vertical shift of the icon in pixels
     */
    public void setIconSize(int size, int padding, int offset) {
        this.iconSize = size;
        this.iconOffset = offset;
        setCompoundDrawablePadding(padding);
        updateIcon();
    }

    public void setNeedLoading(boolean needLoading) {
        this.needLoading = needLoading;
        updateIcon();
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        updateIcon();
    }

    private void updateIcon() {
        int res = loading ? onDrawableRes : offDrawableRes;
        if (res == 0) {
            return;
        }
        Drawable icon = ContextCompat.getDrawable(getContext(), res).mutate();
        int height = iconSize > 0 ? iconSize : icon.getIntrinsicHeight();
        int width = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicWidth() * height / icon.getIntrinsicHeight() : height;
        icon.setBounds(0, iconOffset, width, height + iconOffset);
        icon.setAlpha(loading && needLoading ? 128 : 255);
        setCompoundDrawables(null, icon, null, null);
    }
}
