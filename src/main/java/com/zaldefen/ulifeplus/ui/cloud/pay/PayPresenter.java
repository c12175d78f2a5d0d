/*
 * Drives a payment by reacting to platform command replies and telling a PayResultView what to
 * show. A createOrder reply stores orderId. A getAliOrderInfo reply runs the Alipay SDK on a
 * worker thread, and its result returns through payHandler. The result is then verified, and
 * success leads to queryOrder for the stored orderId. Query replies either report success or retry
 * after two seconds, counted in queryRetries. A free order goes through freeOrderCreate, then
 * paymentFree.
 */
package com.zaldefen.ulifeplus.ui.cloud.pay;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.api.result.PlatResult.PlatCmd;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.base.mvp.BasePresenter;
import com.zaldefen.ulifeplus.config.AppConfig;
import com.zaldefen.ulifeplus.platform.api.result.AliOrderInfoResult;
import com.zaldefen.ulifeplus.platform.api.result.CreateOrderResult;
import com.zaldefen.ulifeplus.platform.api.result.CreateWeixinOrderResult;
import com.zaldefen.ulifeplus.platform.api.result.FreeOrderCreateResult;
import com.zaldefen.ulifeplus.platform.api.result.PaypalTokenResult;
import com.zaldefen.ulifeplus.device.cloud.result.QueryOrderResult;
import com.zaldefen.ulifeplus.platform.api.result.VerifyAliOrderResult;
import com.zaldefen.ulifeplus.util.AliPayResult;

import java.util.Map;

public class PayPresenter extends BasePresenter<PayResultView> implements PayPresenterContract {
    /**
     * Set only by a createOrder reply and read once a payment is verified, so that reply must
     * arrive first; until then it is null.
     */
    String orderId;
    /**
     * Counts unpaid query replies across orders; it returns to zero only when the limit is
     * reached, not after a success.
     */
    private int queryRetries = 0;
    @SuppressLint({"HandlerLeak"})
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                AliPayResult payResult = new AliPayResult((Map) msg.obj);
                payResult.getResult();
                // "9000" is the status Alipay reports for a completed payment
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    PayPresenter.this.saveAliPayResult(payResult);
                } else {
                    PayPresenter.this.view.onPayFailed();
                }
            }
        }
    };

    @Override
    public void onDevResult(String uid, DevResult result) {
    }

    @Override
    public void onPlatResult(PlatResult result) {
        PlatCmd cmd = result.getPlatCmd();
        // A nonzero response code only reaches the branches that report a failure to the view.
        if (result.getResponseCode() == 0 || cmd == PlatCmd.verifyAliOrder
                || cmd == PlatCmd.freeOrderCreate || cmd == PlatCmd.paymentFree) {
            // Each branch casts the result to the reply class of its command, so each command must
            // come with that class.
            if (cmd == PlatCmd.createOrder) {
                this.orderId = ((CreateOrderResult) result).orderId;
                this.view.onOrderCreated(this.orderId);
            } else if (cmd == PlatCmd.createWeixinOrder) {
                this.view.showPayOrder(((CreateWeixinOrderResult) result).orderInfo);
            } else if (cmd == PlatCmd.getPaypalToken) {
                this.view.onPaypalToken(((PaypalTokenResult) result).token);
            } else if (cmd == PlatCmd.paypalServerPay) {
                this.view.startServerPay();
            } else if (cmd == PlatCmd.getAliOrderInfo) {
                startAliPay((AliOrderInfoResult) result);
            } else if (cmd == PlatCmd.verifyAliOrder) {
                VerifyAliOrderResult allOrderResult = (VerifyAliOrderResult) result;
                if (result.getResponseCode() == 0) {
                    // Success is not reported yet: the stored order is queried, and the queryOrder
                    // reply decides the outcome.
                    AppConfig.getInstance().queryOrder(this.orderId);
                } else {
                    this.view.onPayFailed();
                }
            } else if (cmd == PlatCmd.queryOrder) {
                // Only status "1" counts as paid; any other value, null included, is treated as
                // unpaid.
                if ("1".equals(((QueryOrderResult) result).status)) {
                    this.view.onPaySuccess();
                    return;
                }
                // Not paid yet: retry up to three times, two seconds apart
                int i = this.queryRetries;
                // The counter is reset once the retries run out, and that unpaid status is
                // reported as a failure; a paid order closes the screen.
                if (i < 3) {
                    // Starting from zero, three unpaid replies schedule three retries with the
                    // counter at 1, 2 and 3; a fourth unpaid reply takes the else branch.
                    this.queryRetries = i + 1;
                    // The delayed step asks the view to start server pay again rather than calling
                    // queryOrder here.
                    this.payHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            PayPresenter.this.view.startServerPay();
                        }
                    }, 2000);
                } else {
                    this.queryRetries = 0;
                    this.view.onPayFailed();
                }
            } else if (cmd == PlatCmd.freeOrderCreate) {
                if (result.getResponseCode() == 0) {
                    FreeOrderCreateResult freeOrderCreateResult = (FreeOrderCreateResult) result;
                    // With a zero code but an empty order id, the method returns without telling
                    // the view anything.
                    if (!TextUtils.isEmpty(freeOrderCreateResult.getOrderId())) {
                        // The paymentFree reply then arrives as its own command and reports
                        // success or failure.
                        AppConfig.getInstance().paymentFree(freeOrderCreateResult.getOrderId());
                        return;
                    }
                    return;
                }
                this.view.onPayFailed();
            } else if (cmd == PlatCmd.paymentFree) {
                if (result.getResponseCode() == 0) {
                    this.view.onPaySuccess();
                } else {
                    this.view.onPayFailed();
                }
            }
        }
    }

    /**
     * Returns at once; the outcome arrives later through payHandler as a message whose what is 1.
     */
    public void startAliPay(final AliOrderInfoResult aliOrderInfoResult) {
        // PayTask blocks, so it runs off the main thread and reports back through the handler
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(PayPresenter.this.activity).payV2(aliOrderInfoResult.orderInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                PayPresenter.this.payHandler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Sends the SDK's result, memo and status for verification; the verifyAliOrder reply comes
     * back through onPlatResult.
     */
    public void saveAliPayResult(AliPayResult aliPayResult) {
        String result = aliPayResult.getResult();
        String resultStatus = aliPayResult.getResultStatus();
        AppConfig.getInstance().verifyAliOrder(result, aliPayResult.getMemo(), resultStatus);
    }
}
