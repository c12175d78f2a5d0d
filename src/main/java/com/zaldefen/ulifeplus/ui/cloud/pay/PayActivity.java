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

import com.zaldefen.ulifeplus.base.mvp.BaseActivity;
import com.zaldefen.ulifeplus.config.AppConfig;
import com.zaldefen.ulifeplus.data.cloud.entity.PackageInfo;

import org.json.JSONObject;

import java.math.BigDecimal;

/**
 * Pays for count units of a plan (or takes the free plan) for EXTRA_DEVICE_ID. The payment app's own
 * answer proves nothing: the plan counts as bought only when the platform's order query says so, or
 * when it accepts the free order. Only Alipay is offered, the one channel the platform serves.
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
    private int count;
    private int period;
    private boolean free;

    public static void start(Activity activity, String deviceId, PackageInfo packageInfo, int count, int period) {
        Intent intent = new Intent(activity, PayActivity.class);
        intent.putExtra("EXTRA_DEVICE_ID", deviceId);
        intent.putExtra("EXTRA_PACKAGE_INFO", packageInfo);
        intent.putExtra("EXTRA_PACKAGE_COUNT", count);
        intent.putExtra("EXTRA_PACKAGE_PERIOD", period);
        activity.startActivity(intent);
    }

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
        mLLWeixin.setVisibility(View.GONE);
        mLLPaypal.setVisibility(View.GONE);
        mIvZhifubao.setImageResource(R.drawable.message_cbox_checked);
        mLLPayType.setVisibility(free ? View.GONE : View.VISIBLE);
        tv_package_name.setText(packageInfo.getDataLife() + getString(R.string.loop_record_notice));
        String price = free ? "0" : packageInfo.getPrice();
        BigDecimal total = new BigDecimal(price).multiply(BigDecimal.valueOf((long) count * period));
        tvPrice.setText(getString(R.string.rmb) + price);
        tvCount.setText(String.valueOf(count * period));
        tvTotalPrice.setText(getString(R.string.rmb) + total.toPlainString());
        tvNeedPay.setText(getString(R.string.rmb) + total.toPlainString());
    }

    public void onClick(View view) {
        if (view.getId() != R.id.btn_pay) {
            return;
        }
        showLoading();
        mBtnPay.setEnabled(false);
        if (free) {
            PlatApi.getInstance().freeOrderCreate(presenter.deviceId, packageInfo.getPlanId());
        } else {
            PlatApi.getInstance().createOrder(presenter.deviceId, packageInfo.getPlanId(), count, period);
        }
    }

    @Override
    public void onOrderCreated(String orderId) {
        PlatApi.getInstance().getAliOrderInfo(orderId);
    }

    @Override
    public void onPayFailed() {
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

    /** PayPal is not offered: the platform serves no PayPal orders. */
    @Override
    public void onPaypalToken(String token) {
    }

    /** WeChat Pay is not offered: the platform serves no WeChat orders. */
    @Override
    public void showPayOrder(JSONObject orderInfo) {
    }

    /** Asks the platform again whether the order is paid. */
    @Override
    public void startServerPay() {
        AppConfig.getInstance().queryOrder(presenter.orderId);
    }
}
