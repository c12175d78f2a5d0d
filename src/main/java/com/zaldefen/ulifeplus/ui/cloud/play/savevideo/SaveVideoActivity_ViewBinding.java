/*
 * Binds SaveVideoActivity to its layout. The constructor finds each required view, casts it and
 * assigns it to the activity's matching field. Clicks on the back icon, the save text and the
 * duration row all go to onViewClicked. unbind clears those fields and click listeners, and can
 * run once per binding.
 */
package com.zaldefen.ulifeplus.ui.cloud.play.savevideo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import co.jp.kkcustom.carecam.R;

import com.aigestudio.wheelpicker.WheelPicker;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SaveVideoActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private SaveVideoActivity target;

    /**
     * The three click-bound views are kept so unbind can remove their listeners.
     */
    private View viewBackImg;
    private View viewRightText;
    private View viewContinueTimeRooter;

    @UiThread
    public SaveVideoActivity_ViewBinding(final SaveVideoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing; the description names the field and
        // method for that error message.
        view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
        target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
        viewBackImg = view;
        // The debouncing listener drops a second click that comes right after the first, so one
        // tap cannot run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views with no click handler are found and cast in one call, which throws if the view is
        // missing or of another type.
        target.mLeftText = Utils.findRequiredViewAsType(source, R.id.left_text, "field 'mLeftText'", TextView.class);
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
        target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.right_text, "field 'mRightText' and method 'onViewClicked'");
        target.mRightText = Utils.castView(view, R.id.right_text, "field 'mRightText'", TextView.class);
        viewRightText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
        target.mTvSaveNameTip = Utils.findRequiredViewAsType(source, R.id.tv_save_name_tip, "field 'mTvSaveNameTip'", TextView.class);
        target.mEtSaveName = Utils.findRequiredViewAsType(source, R.id.et_save_name, "field 'mEtSaveName'", EditText.class);
        target.mTvSaveStartTime = Utils.findRequiredViewAsType(source, R.id.tv_save_startTime, "field 'mTvSaveStartTime'", TextView.class);
        target.mTvSaveContinueTime = Utils.findRequiredViewAsType(source, R.id.tv_save_continueTime, "field 'mTvSaveContinueTime'", TextView.class);
        target.mWheelViewMinute = Utils.findRequiredViewAsType(source, R.id.wheelView_minute, "field 'mWheelViewMinute'", WheelPicker.class);
        target.mWheelViewSecond = Utils.findRequiredViewAsType(source, R.id.wheelView_second, "field 'mWheelViewSecond'", WheelPicker.class);
        target.mLlWheelViewRooter = Utils.findRequiredViewAsType(source, R.id.ll_WheelViewRooter, "field 'mLlWheelViewRooter'", LinearLayout.class);
        // The duration row follows the same pattern as the back icon, since its click toggles the
        // wheel container.
        view = Utils.findRequiredView(source, R.id.rl_save_continueTimeRooter, "field 'mRlSaveContinueTimeRooter' and method 'onViewClicked'");
        target.mRlSaveContinueTimeRooter = Utils.castView(view, R.id.rl_save_continueTimeRooter, "field 'mRlSaveContinueTimeRooter'", RelativeLayout.class);
        viewContinueTimeRooter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SaveVideoActivity target = this.target;
        // A second unbind fails here and does not run with a null target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the other work, so the guard above catches any later call.
        this.target = null;

        // Nulling the fields drops the activity's references to views that are no longer in use.
        target.mBackImg = null;
        target.mLeftText = null;
        target.mTextTitle = null;
        target.mRightImg = null;
        target.mRightText = null;
        target.mToolBar = null;
        target.mTvSaveNameTip = null;
        target.mEtSaveName = null;
        target.mTvSaveStartTime = null;
        target.mTvSaveContinueTime = null;
        target.mWheelViewMinute = null;
        target.mWheelViewSecond = null;
        target.mLlWheelViewRooter = null;
        target.mRlSaveContinueTimeRooter = null;

        // Removing the listeners stops the views from calling onViewClicked on an unbound
        // activity.
        viewBackImg.setOnClickListener(null);
        viewBackImg = null;
        viewRightText.setOnClickListener(null);
        viewRightText = null;
        viewContinueTimeRooter.setOnClickListener(null);
        viewContinueTimeRooter = null;
    }
}
