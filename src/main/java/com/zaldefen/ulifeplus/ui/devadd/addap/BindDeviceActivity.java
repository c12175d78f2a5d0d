/*
 * Shows the progress of binding a device through three BindStatusView steps and a scan/retry
 * button. initViews registers for EventBus events, starts binding through the presenter and shows
 * the scanning state. The BindDeviceView methods below set the other states: connecting, a result,
 * or a reset that also opens the failure dialog. A network-change event restarts binding. The
 * failure dialog restarts the add flow through AddDevActivity.start, and success waits 1 s and
 * returns to MainActivityCM.
 */
package com.zaldefen.ulifeplus.ui.devadd.addap;

import com.bumptech.glide.GifTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.base.mvp.BaseActivity;
import com.zaldefen.ulifeplus.events.MessageEvent;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;
import com.zaldefen.ulifeplus.views.BindStatusView;
import com.zaldefen.ulifeplus.views.CustomDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BindDeviceActivity extends BaseActivity<BindDevicePresenter> implements BindDeviceView {


    @BindView(R.id.bsv_wifi_step_1)
    BindStatusView mBsvWifiStep1;


    @BindView(R.id.bsv_wifi_step_2)
    BindStatusView mBsvWifiStep2;

    @BindView(R.id.bsv_wifi_step_3)
    BindStatusView mBsvWifiStep3;

    @BindView(R.id.btn_lan_scan)
    Button mBtnLanScan;

    @BindView(R.id.tv_time_out)
    TextView mTvTimeOut;

    /**
     * The failure dialog currently in use. showFailDialog dismisses the old one before creating a
     * new one, and onDestroy dismisses it.
     */
    private Dialog retryDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_device;
    }

    @Override
    protected void handleIntent(Intent intent) {
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        setToolbarTitle(R.string.set_wifi);
        presenter.startBinding();
        showScanning();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog is not left showing on a destroyed
        // activity.
        if (retryDialog != null && retryDialog.isShowing()) {
            retryDialog.dismiss();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.cancelRequest();
        }
    }

    /**
     * Builds the failure dialog with the voice GIF. Its heard_tv button restarts the add flow
     * through AddDevActivity.start with source 1 and closes this screen.
     */
    private void showFailDialog() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_bind_faile, null);
        ImageView gifImage = contentView.findViewById(R.id.gif_img);
        GifTypeRequest<Integer> gifRequest = Glide.with(this).load(Integer.valueOf(R.drawable.voice)).asGif();
        gifRequest.diskCacheStrategy(DiskCacheStrategy.SOURCE);
        gifRequest.into(gifImage);
        if (retryDialog != null && retryDialog.isShowing()) {
            retryDialog.dismiss();
        }
        retryDialog = CustomDialog.create(this, contentView);
        retryDialog.show();
        contentView.findViewById(R.id.heard_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retryDialog.dismiss();
                AddDevActivity.start(BindDeviceActivity.this, 1);
                finish();
            }
        });
    }

    /**
     * Hides the steps, resets each one to 100, turns the button into a retry and opens the failure
     * dialog. showResult(false) does the same reset but opens no dialog.
     */
    @Override
    public void resetSteps() {
        mBsvWifiStep1.setBindStatus(100);
        mBsvWifiStep2.setBindStatus(100);
        mBsvWifiStep3.setBindStatus(100);
        mBsvWifiStep1.setVisibility(View.INVISIBLE);
        mBsvWifiStep2.setVisibility(View.INVISIBLE);
        mBsvWifiStep3.setVisibility(View.INVISIBLE);
        mBtnLanScan.setText(R.string.retry_scan_add_connect);
        mBtnLanScan.setEnabled(true);
        mBtnLanScan.setVisibility(View.VISIBLE);
        showFailDialog();
    }

    /**
     * Status values advance across the states. Scanning puts 101 on step 1; connecting puts 102 on
     * step 1 and 101 on step 2; success puts 102 on all three. While scanning, the button is
     * disabled and hidden, and tv_time_out is shown so the user can open the failure dialog
     * without waiting.
     */
    @Override
    public void showScanning() {
        mBsvWifiStep1.setBindStatus(101);
        mBsvWifiStep2.setBindStatus(100);
        mBsvWifiStep3.setBindStatus(100);
        mBsvWifiStep1.setVisibility(View.VISIBLE);
        mBsvWifiStep2.setVisibility(View.VISIBLE);
        mBsvWifiStep3.setVisibility(View.VISIBLE);
        mBtnLanScan.setText(R.string.scan_starting_connect);
        mBtnLanScan.setEnabled(false);
        mBtnLanScan.setVisibility(View.INVISIBLE);
        mTvTimeOut.setVisibility(View.VISIBLE);
    }

    @Override
    public void showConnecting() {
        mBsvWifiStep1.setBindStatus(102);
        mBsvWifiStep2.setBindStatus(101);
        mBsvWifiStep3.setBindStatus(100);
        mBsvWifiStep1.setVisibility(View.VISIBLE);
        mBsvWifiStep2.setVisibility(View.VISIBLE);
        mBsvWifiStep3.setVisibility(View.VISIBLE);
    }

    @Override
    public void showResult(boolean success) {
        // On failure the steps reset and the button becomes a retry, but unlike resetSteps no
        // dialog opens.
        if (!success) {
            mBsvWifiStep1.setBindStatus(100);
            mBsvWifiStep2.setBindStatus(100);
            mBsvWifiStep3.setBindStatus(100);
            mBsvWifiStep1.setVisibility(View.INVISIBLE);
            mBsvWifiStep2.setVisibility(View.INVISIBLE);
            mBsvWifiStep3.setVisibility(View.INVISIBLE);
            mBtnLanScan.setText(R.string.retry);
            mBtnLanScan.setEnabled(true);
            mBtnLanScan.setVisibility(View.VISIBLE);
        } else {
            mBsvWifiStep1.setBindStatus(102);
            mBsvWifiStep2.setBindStatus(102);
            mBsvWifiStep3.setBindStatus(102);
            mBsvWifiStep1.setVisibility(View.VISIBLE);
            mBsvWifiStep2.setVisibility(View.VISIBLE);
            mBsvWifiStep3.setVisibility(View.VISIBLE);
            // The Handler posts to the looper of the calling thread. The 1 s delay lets the
            // finished steps stay visible before finishFlow leaves the screen.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finishFlow();
                }
            }, 1000);
        }
    }

    /** The camera is bound: ends the add flow. */
    public void finishFlow() {
        finishFlow(this);
    }

    /** Ends the add flow: back to the device list, which refreshes (type 1001). */
    public static void finishFlow(Activity activity) {
        // CLEAR_TOP removes the activities above an existing MainActivityCM. With SINGLE_TOP, that
        // instance receives the intent in onNewIntent instead of being recreated, and the calling
        // activity then finishes too.
        Intent intent = new Intent(activity, MainActivityCM.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("EXTRA_NEW_INTENT_TYPE", 1001);
        activity.startActivity(intent);
        activity.finish();
    }

    @Subscribe
    public void onNetChange(MessageEvent.NotifyNet event) {
        if (presenter != null) {
            presenter.stopBindTimeout();
            presenter.startBinding();
        }
    }


    /**
     * The bind timeout is stopped whenever the screen stops. onNetChange and the scan button are
     * the paths here that start binding again.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.stopBindTimeout();
        }
    }


    /**
     * btn_lan_scan is visible only after a failure; it starts binding again and resets the view to
     * scanning. tv_time_out opens the failure dialog at once.
     */
    @OnClick({R.id.btn_lan_scan, R.id.tv_time_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_lan_scan:
                presenter.startBinding();
                showScanning();
                break;
            case R.id.tv_time_out:
                showFailDialog();
                break;
            default:
                break;
        }
    }
}
