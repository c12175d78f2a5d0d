/*
 * Binds the next button of DescriptionActivity into mNextBtn and forwards its clicks to
 * onViewClicked; unbind clears the field and the listener and throws if called a second time.
 */
package com.zaldefen.ulifeplus.ui.devadd.addap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.jp.kkcustom.carecam.R;

public class DescriptionActivity_ViewBinding implements Unbinder {
    private DescriptionActivity target;

    /**
     * Held so unbind can detach the listener after mNextBtn has been nulled.
     */
    private View nextBtnView;

    @UiThread
    public DescriptionActivity_ViewBinding(DescriptionActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.next_btn, "field 'mNextBtn' and method 'onViewClicked'");
        target.mNextBtn = Utils.castView(view, R.id.next_btn, "field 'mNextBtn'", Button.class);
        nextBtnView = view;
        // Repeated taps in quick succession are dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DescriptionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNextBtn = null;

        nextBtnView.setOnClickListener(null);
        nextBtnView = null;
    }
}
