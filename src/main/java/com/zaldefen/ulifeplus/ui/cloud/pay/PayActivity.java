/*
 * Runs one purchase. The intent carries the plan, count and period; startFree fixes both numbers
 * at 1 and adds the free flag. initView shows the unit price and the total, and the pay button
 * asks the platform to create an order. onOrderCreated, given the new order's id, starts the step
 * of the chosen pay type. WeChat Pay and PayPal answers are passed back to the platform, and
 * onPaySuccess or onPayFailed ends the attempt. deviceId and orderId are read from the presenter.
 */
package com.zaldefen.ulifeplus.ui.cloud.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.jp.kkcustom.carecam.R;

import com.obravia.platform.api.PlatApi;
import com.paypal.PayPal;
import com.tencent.wxpay.WXPay;

import com.zaldefen.ulifeplus.base.mvp.BaseActivity;
import com.zaldefen.ulifeplus.config.AppConfig;
import com.zaldefen.ulifeplus.data.cloud.entity.PackageInfo;

import org.json.JSONObject;

import java.math.BigDecimal;

/**
 * Pays for count units of a plan (or takes the free plan) for EXTRA_DEVICE_ID. The payment app's own
 * answer proves nothing: the plan counts as bought only when the platform's order query says so, or
 * when it accepts the free order. The pay type is WeChat Pay, Alipay or PayPal, Alipay at the start.
 */
public class PayActivity extends BaseActivity<PayPresenter> implements PayResultView {

    LinearLayout mLLWeixin;
    LinearLayout mLLZhifubao;
    LinearLayout mLLPaypal;
    LinearLayout mLLPayType;
    ImageView mIvWeixin;
    ImageView mIvZhifubao;
    ImageView mIvPaypal;
    Button mBtnPay;
    TextView tvPrice;
    TextView tvCount;
    TextView tvTotalPrice;
    TextView tvNeedPay;
    TextView tv_package_name;

    private PackageInfo packageInfo;
    /**
     * Units bought; defaults to 1 when the intent lacks it.
     */
    private int count;
    /**
     * Multiplies count in both the price and the quantity shown; defaults to 1.
     */
    private int period;
    /**
     * True only when started through startFree with true; it hides the pay types, prices the plan
     * at 0 and sends a free order.
     */
    private boolean free;
    /**
     * Holds the view id of the chosen pay row, not a separate code; onOrderCreated compares it
     * with the row ids.
     */
    private int payType;

    public static void start(Activity activity, String deviceId, PackageInfo packageInfo, int count, int period) {
        Intent intent = new Intent(activity, PayActivity.class);
        intent.putExtra("EXTRA_DEVICE_ID", deviceId);
        intent.putExtra("EXTRA_PACKAGE_INFO", packageInfo);
        intent.putExtra("EXTRA_PACKAGE_COUNT", count);
        intent.putExtra("EXTRA_PACKAGE_PERIOD", period);
        activity.startActivity(intent);
    }

    /**
     * Count and period are both 1, so the total shown equals one unit, which is 0 when free is
     * true.
     */
    public static void startFree(Activity activity, String deviceId, PackageInfo packageInfo, boolean free) {
        Intent intent = new Intent(activity, PayActivity.class);
        intent.putExtra("EXTRA_DEVICE_ID", deviceId);
        intent.putExtra("EXTRA_PACKAGE_INFO", packageInfo);
        intent.putExtra("EXTRA_PACKAGE_COUNT", 1);
        intent.putExtra("EXTRA_PACKAGE_PERIOD", 1);
        intent.putExtra("EXTRA_PACKAGE_FREE", free);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void handleIntent(Intent intent) {
        packageInfo = (PackageInfo) intent.getSerializableExtra("EXTRA_PACKAGE_INFO");
        count = intent.getIntExtra("EXTRA_PACKAGE_COUNT", 1);
        period = intent.getIntExtra("EXTRA_PACKAGE_PERIOD", 1);
        free = intent.getBooleanExtra("EXTRA_PACKAGE_FREE", false);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        AppConfig.getInstance().setCurrentDevice(presenter.deviceId);
        // Alipay is preselected, so a user who never taps a row pays with Alipay.
        checkPayType(R.id.ll_zhifubao);
        mLLPayType.setVisibility(free ? View.GONE : View.VISIBLE);
        tv_package_name.setText(packageInfo.getDataLife() + getString(R.string.loop_record_notice));
        String price = free ? "0" : packageInfo.getPrice();
        // The price is a decimal string, and BigDecimal keeps its cents exact: "9.90" with count 2
        // and period 3 gives 9.90 × 6 = 59.40. The count is widened to long before multiplying.
        BigDecimal total = new BigDecimal(price).multiply(BigDecimal.valueOf((long) count * period));
        tvPrice.setText(getString(R.string.rmb) + price);
        // The quantity shown is count × period, 6 in the example above.
        tvCount.setText(String.valueOf(count * period));
        tvTotalPrice.setText(getString(R.string.rmb) + total.toPlainString());
        tvNeedPay.setText(getString(R.string.rmb) + total.toPlainString());
    }

    /** Chooses the pay type of the row whose id matches and checks its mark alone. */
    private void checkPayType(int id) {
        payType = id;
        mIvWeixin.setImageResource(R.id.ll_weixin == id ? R.drawable.message_cbox_checked : R.drawable.message_cbox_normal);
        mIvZhifubao.setImageResource(R.id.ll_zhifubao == id ? R.drawable.message_cbox_checked : R.drawable.message_cbox_normal);
        mIvPaypal.setImageResource(R.id.ll_paypal == id ? R.drawable.message_cbox_checked : R.drawable.message_cbox_normal);
    }

    /**
     * Every view but the pay button is taken as a pay-type row.
     */
    public void onClick(View view) {
        if (view.getId() != R.id.btn_pay) {
            checkPayType(view.getId());
            return;
        }
        showLoading();
        // Disabled so a second tap cannot create a second order; only onPayFailed enables it
        // again, and success closes the screen.
        mBtnPay.setEnabled(false);
        if (free) {
            // A free order sends neither count nor period.
            PlatApi.getInstance().freeOrderCreate(presenter.deviceId, packageInfo.getPlanId());
        } else {
            PlatApi.getInstance().createOrder(presenter.deviceId, packageInfo.getPlanId(), count, period);
        }
    }

    @Override
    public void onOrderCreated(String orderId) {
        // Any value other than the WeChat and PayPal rows, including the preselected Alipay row,
        // goes to Alipay.
        if (payType == R.id.ll_weixin) {
            PlatApi.getInstance().createWeixinOrder(orderId);
        } else if (payType == R.id.ll_paypal) {
            PlatApi.getInstance().getPaypalToken(orderId);
        } else {
            PlatApi.getInstance().getAliOrderInfo(orderId);
        }
    }

    @Override
    public void onPayFailed() {
        // Enables the pay button again and replaces the amount due with the not-paid text; another
        // tap creates a new order.
        dismissLoading();
        mBtnPay.setEnabled(true);
        tvNeedPay.setText(R.string.cloud_pay_not_paid);
        showToast(R.string.cloud_pay_not_paid);
    }

    @Override
    public void onPaySuccess() {
        dismissLoading();
        showToast(R.string.cloud_pay_paid);
        setResult(RESULT_OK);
        finish();
    }

    /** The PayPal step under the platform's token; the platform charges the payment it gives. */
    @Override
    public void onPaypalToken(String token) {
        // A null payment counts as failure; otherwise the payment is sent with the presenter's
        // order id, not with the token.
        String payment = PayPal.pay(token);
        if (payment == null) {
            onPayFailed();
        } else {
            PlatApi.getInstance().paypalServerPay(presenter.orderId, payment);
        }
    }

    /** Hands the order's pay request to WeChat Pay; its paid answer is checked with the platform. */
    @Override
    public void showPayOrder(JSONObject orderInfo) {
        // A return value of 0 counts as paid by WeChat Pay, and the platform is asked to confirm;
        // any other value fails at once.
        if (WXPay.pay(orderInfo) == 0) {
            startServerPay();
        } else {
            onPayFailed();
        }
    }

    /** Asks the platform again whether the order is paid. */
    @Override
    public void startServerPay() {
        // Goes through AppConfig, not PlatApi; the result comes back later as a platform answer,
        // not as a return value here.
        AppConfig.getInstance().queryOrder(presenter.orderId);
    }
}
