/*
 * Shows a label with an optional status icon to its right, changing color, icon and a spin
 * animation according to an integer status code. The label text comes from the first styled
 * attribute. The child views are built only in onFinishInflate, so setBindStatus must not run
 * before inflation has finished. The only constructor takes XML attributes.
 */
package com.zaldefen.ulifeplus.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.StyleableAttrs;

public class BindStatusView  extends LinearLayout {
    public BindStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.BindStatusView);
        if (null != typedArray) {
            // Index 0 of the styleable array is read as the label; text stays null when the
            // attribute is not set.
            text = typedArray.getString(0);
            typedArray.recycle();
        }
    }
    Context context;
    TextView statusText;
    ImageView statusIcon;
    String text;
    int colorNormal= R.color.txt_nor_color;
    int colorBinding=R.color._736d90;
    int drawableConnected= R.drawable.addev_connect,drawableAnimation=R.drawable.addev_animationview;
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        context = getContext();
        statusText = new TextView(context);
        statusText.setText(text);
        statusText.setTextColor(context.getResources().getColor(colorNormal));
        addView(statusText);

        statusIcon = new ImageView(context);
        LayoutParams tvGroomIocnLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Raw 10-pixel gap between label and icon, not scaled by density.
        tvGroomIocnLayoutParams.leftMargin = 10;
        statusIcon.setLayoutParams(tvGroomIocnLayoutParams);
        addView(statusIcon);

    }
    /**
     * Codes other than 100, 101 and 102 leave the view unchanged. 100 hides the icon with
     * INVISIBLE, so its space is kept and the label does not shift.
     */
    public void  setBindStatus(int status){
        switch (status){
            case 100:
                statusText.setTextColor(context.getResources().getColor(colorNormal));
                statusIcon.clearAnimation();
                statusIcon.setVisibility(INVISIBLE);
                break;
            case 101:
                statusText.setTextColor(context.getResources().getColor(colorBinding));
                statusIcon.setImageResource(drawableAnimation);
                RotateAnimation rotateAnim = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnim.setDuration(2000);
                // A repeat count of -1 is Animation.INFINITE: one full turn about the icon's
                // center every 2000 ms until clearAnimation runs in case 100 or 102.
                rotateAnim.setRepeatCount(-1);
                rotateAnim.setFillAfter(false);
                statusIcon.startAnimation(rotateAnim);
                statusIcon.setVisibility(VISIBLE);
                break;
            case 102:
                statusText.setTextColor(context.getResources().getColor(colorNormal));
                statusIcon.clearAnimation();
                statusIcon.setImageResource(drawableConnected);
                statusIcon.setVisibility(VISIBLE);
                break;
        }
    }
}
