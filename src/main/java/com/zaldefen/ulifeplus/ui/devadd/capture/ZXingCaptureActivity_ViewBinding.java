/*
 * Connects ZXingCaptureActivity's annotated fields to views looked up by id in the source view.
 * Clicks on the back image and the right text are routed to ZXingCaptureActivity.onClick. The
 * lookups are the required variants, so a missing or wrongly typed view fails at bind time. unbind
 * nulls the four view fields and detaches both listeners. A second call throws.
 */
package com.zaldefen.ulifeplus.ui.devadd.capture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.jp.kkcustom.carecam.R;

public class ZXingCaptureActivity_ViewBinding implements Unbinder {
    private ZXingCaptureActivity target;
    /**
     * Retained only so that unbind can remove their click listeners.
     */
    private View viewBackImg, viewRightText;

    @UiThread
    public ZXingCaptureActivity_ViewBinding(final ZXingCaptureActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
        target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
        viewBackImg = view;
        // The debouncing listener filters rapid repeat clicks, so a double tap cannot launch the
        // picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
        target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.right_text, "field 'mRightText' and method 'onClick'");
        target.mRightText = Utils.castView(view, R.id.right_text, "field 'mRightText'", TextView.class);
        viewRightText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ZXingCaptureActivity target = this.target;
        // target is nulled below, so this check is what turns a second unbind into an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackImg = null;
        target.mTextTitle = null;
        target.mRightImg = null;
        target.mRightText = null;

        // Detaching the listeners releases the activity references held by the anonymous listener
        // classes.
        viewBackImg.setOnClickListener(null);
        viewBackImg = null;
        viewRightText.setOnClickListener(null);
        viewRightText = null;
    }
}
