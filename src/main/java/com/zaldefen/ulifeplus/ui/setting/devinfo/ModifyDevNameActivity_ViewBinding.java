/*
 * Binds the rename screen's layout views to fields on its activity and sends clicks on the back
 * image and the right-hand text to the activity's single onClick. The constructor needs a layout
 * that already holds every required id, because each lookup throws when an id is missing. unbind
 * undoes the binding exactly once. It clears the activity's view fields and removes both click
 * listeners.
 */
package com.zaldefen.ulifeplus.ui.setting.devinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.jp.kkcustom.carecam.R;

public class ModifyDevNameActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a null value marks the bindings as cleared.
     */
    private ModifyDevNameActivity target;

    /**
     * Kept here so unbind can detach the listener from the same View after the activity's field
     * has been nulled.
     */
    private View viewBackImg;

    private View viewRightText;

    @UiThread
    public ModifyDevNameActivity_ViewBinding(final ModifyDevNameActivity target, View source) {
        this.target = target;

        View view;
        // The description string goes into the exception that findRequiredView throws when
        // back_img is absent from the layout.
        view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
        target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
        viewBackImg = view;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // current one, so a rapid double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
        target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
        target.mEtDevName = Utils.findRequiredViewAsType(source, R.id.et_dev_name, "field 'mEtDevName'", EditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        // The right-hand text is both a field and a click source, so it follows the same find,
        // cast, store and listen steps as the back image.
        view = Utils.findRequiredView(source, R.id.right_text, "field 'mRightText' and method 'onClick'");
        target.mRightText = Utils.castView(view, R.id.right_text, "field 'mRightText'", TextView.class);
        viewRightText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ModifyDevNameActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that the guard above trips on any later call.
        this.target = null;

        target.mBackImg = null;
        target.mTextTitle = null;
        target.mRightImg = null;
        target.mEtDevName = null;
        target.mRecyclerView = null;
        target.mRightText = null;

        // The stored views are used here because the activity's own fields were nulled just above.
        viewBackImg.setOnClickListener(null);
        viewBackImg = null;
        viewRightText.setOnClickListener(null);
        viewRightText = null;
    }
}
