/*
 * Binds the six views SetWifiActivity uses into its fields. Only the right-hand text gets a click
 * listener, which calls onViewClicked, while the title's click handler is set by the activity
 * itself in initView. unbind nulls every field, removes that listener and throws if run twice.
 */
package com.zaldefen.ulifeplus.ui.devadd.addap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.jp.kkcustom.carecam.R;

public class SetWifiActivity_ViewBinding implements Unbinder {
    private SetWifiActivity target;

    /**
     * The only view whose listener must be removed in unbind.
     */
    private View rightTextView;

    @UiThread
    public SetWifiActivity_ViewBinding(SetWifiActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType checks both that the id exists and that the view has the expected
        // class, so renaming or changing a view in the layout fails here first.
        target.mEtWifiSsid = Utils.findRequiredViewAsType(source, R.id.et_wifi_ssid, "field 'mEtWifiSsid'", EditText.class);
        target.mEtWifiPsw = Utils.findRequiredViewAsType(source, R.id.et_wifi_psw, "field 'mEtWifiPsw'", EditText.class);
        target.mCboxShowPwd = Utils.findRequiredViewAsType(source, R.id.cbox_showPwd, "field 'mCboxShowPwd'", CheckBox.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.right_text, "field 'mRightText' and method 'onViewClicked'");
        target.mRightText = Utils.castView(view, R.id.right_text, "field 'mRightText'", TextView.class);
        rightTextView = view;
        // Debounced, so a quick double tap on save does not send the credentials twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SetWifiActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtWifiSsid = null;
        target.mEtWifiPsw = null;
        target.mCboxShowPwd = null;
        target.mRecyclerView = null;
        target.mRightText = null;
        target.mTextTitle = null;

        rightTextView.setOnClickListener(null);
        rightTextView = null;
    }
}
