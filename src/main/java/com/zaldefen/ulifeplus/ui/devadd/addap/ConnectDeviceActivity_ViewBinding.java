/*
 * Connects ConnectDeviceActivity to its layout: the constructor looks up the id text view and its
 * layout, stores them in the activity's fields and sends clicks on either to onViewClicked, which
 * tells them apart by view id. unbind clears the fields and listeners and may run only once.
 */
package com.zaldefen.ulifeplus.ui.devadd.addap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.jp.kkcustom.carecam.R;

public class ConnectDeviceActivity_ViewBinding implements Unbinder {
    private ConnectDeviceActivity target;

    /**
     * Kept so unbind can remove the click listeners after the activity's fields are cleared.
     */
    private View apWifiTvView;
    private View apWifiLayoutView;

    @UiThread
    public ConnectDeviceActivity_ViewBinding(ConnectDeviceActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the layout lacks the id, so a
        // layout change surfaces here.
        view = Utils.findRequiredView(source, R.id.ap_wifi_tv, "field 'mApWifiTv' and method 'onViewClicked'");
        target.mApWifiTv = Utils.castView(view, R.id.ap_wifi_tv, "field 'mApWifiTv'", TextView.class);
        apWifiTvView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ap_wifi_layout, "field 'mApWifiLayout' and method 'onViewClicked'");
        target.mApWifiLayout = Utils.castView(view, R.id.ap_wifi_layout, "field 'mApWifiLayout'", RelativeLayout.class);
        apWifiLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ConnectDeviceActivity target = this.target;
        // A second unbind throws, since target is set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mApWifiTv = null;
        target.mApWifiLayout = null;

        apWifiTvView.setOnClickListener(null);
        apWifiTvView = null;
        apWifiLayoutView.setOnClickListener(null);
        apWifiLayoutView = null;
    }
}
