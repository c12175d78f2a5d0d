/*
 * Connects AddDevNoticeActivity to its inflated layout. The constructor fills the title field and
 * routes the next-step button to onClick, and unbind reverses both. The constructor needs the
 * layout to exist already, and unbind may run only once.
 */
package com.zaldefen.ulifeplus.ui.devadd.wayn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.jp.kkcustom.carecam.R;

public class AddDevNoticeActivity_ViewBinding implements Unbinder {
    private AddDevNoticeActivity target;

    private View viewNextStep;

    @UiThread
    public AddDevNoticeActivity_ViewBinding(final AddDevNoticeActivity target, View source) {
        this.target = target;

        View view;
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
        // If the button id is missing, the lookup fails here at bind time rather than later on a
        // tap.
        view = Utils.findRequiredView(source, R.id.btn_add_dev_next_step, "method 'onClick'");
        viewNextStep = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddDevNoticeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextTitle = null;

        // The anonymous listener holds the activity, so it is removed before the field is cleared.
        viewNextStep.setOnClickListener(null);
        viewNextStep = null;
    }
}
