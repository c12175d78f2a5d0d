/*
 * Connects the pay screen's views to a PayActivity. The constructor looks up each view by id
 * inside source and stores it in a field of the activity. Four of those views also get click
 * listeners that all call target.onClick. They are kept here as well, because unbind must detach
 * those listeners later. The constructor runs first; unbind may then run once, and a second call
 * throws.
 */
package com.zaldefen.ulifeplus.ui.cloud.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.jp.kkcustom.carecam.R;

/**
 * Holds the activity until unbind and is null afterwards, which is how a repeated unbind is
 * detected.
 */
public class PayActivity_ViewBinding implements Unbinder {
    private PayActivity target;
    /**
     * Kept only so unbind can remove the listener set on this view; the other three view fields
     * serve the same purpose.
     */
    private View weixinView;
    private View zhifubaoView;
    private View paypalView;
    private View payButtonView;

    @UiThread
    public PayActivity_ViewBinding(final PayActivity target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.ll_weixin, "field 'mLLWeixin' and method 'onClick'");
        target.mLLWeixin = Utils.castView(view, R.id.ll_weixin, "field 'mLLWeixin'", LinearLayout.class);
        this.weixinView = view;
        // The listener captures target, so the activity stays reachable from this view until
        // unbind clears it; the debouncing base class drops rapid repeat clicks before they reach
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_zhifubao, "field 'mLLZhifubao' and method 'onClick'");
        target.mLLZhifubao = Utils.castView(view, R.id.ll_zhifubao, "field 'mLLZhifubao'", LinearLayout.class);
        this.zhifubaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_paypal, "field 'mLLPaypal' and method 'onClick'");
        target.mLLPaypal = Utils.castView(view, R.id.ll_paypal, "field 'mLLPaypal'", LinearLayout.class);
        this.paypalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // These views get a field but no listener, so lookup and cast happen in one call.
        target.mLLPayType = Utils.findRequiredViewAsType(source, R.id.ll_pay_type, "field 'mLLPayType'", LinearLayout.class);
        target.mIvWeixin = Utils.findRequiredViewAsType(source, R.id.iv_weixin, "field 'mIvWeixin'", ImageView.class);
        target.mIvZhifubao = Utils.findRequiredViewAsType(source, R.id.iv_zhifubao, "field 'mIvZhifubao'", ImageView.class);
        target.mIvPaypal = Utils.findRequiredViewAsType(source, R.id.iv_paypal, "field 'mIvPaypal'", ImageView.class);
        // The pay button goes to the same onClick as the three payment rows, with itself passed as
        // the argument.
        view = Utils.findRequiredView(source, R.id.btn_pay, "field 'mBtnPay' and method 'onClick'");
        target.mBtnPay = Utils.castView(view, R.id.btn_pay, "field 'mBtnPay'", Button.class);
        this.payButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        target.tvNeedPay = Utils.findRequiredViewAsType(source, R.id.tv_need_pay, "field 'tvNeedPay'", TextView.class);
        target.tv_package_name = Utils.findRequiredViewAsType(source, R.id.tv_package_name, "field 'tv_package_name'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Target is copied to a local before it is cleared, so the fields can still be nulled; a
        // second call finds null and throws.
        PayActivity payActivity = this.target;
        if (payActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        payActivity.mLLWeixin = null;
        payActivity.mLLZhifubao = null;
        payActivity.mLLPaypal = null;
        payActivity.mLLPayType = null;
        payActivity.mIvWeixin = null;
        payActivity.mIvZhifubao = null;
        payActivity.mIvPaypal = null;
        payActivity.mBtnPay = null;
        payActivity.tvPrice = null;
        payActivity.tvCount = null;
        payActivity.tvTotalPrice = null;
        payActivity.tvNeedPay = null;
        payActivity.tv_package_name = null;
        // Removing the listeners drops their references to the activity, and nulling the fields
        // leaves this object holding no views.
        this.weixinView.setOnClickListener(null);
        this.weixinView = null;
        this.zhifubaoView.setOnClickListener(null);
        this.zhifubaoView = null;
        this.paypalView.setOnClickListener(null);
        this.paypalView = null;
        this.payButtonView.setOnClickListener(null);
        this.payButtonView = null;
    }
}
