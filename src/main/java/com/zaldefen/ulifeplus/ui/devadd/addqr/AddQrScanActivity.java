/*
 * Runs the local network scan that follows the QR step and reacts to its outcome. The scan starts
 * on every onResume, once the coarse location permission is granted on Android 6.0 and later, and
 * stops on every onStop. onDestroy releases LanScanHelper and the presenter's scan. The presenter
 * reports back through showScanStarted, showScanError, showBindSuccess and showAddSuccess. On an
 * error, or when the help text is tapped, a failure dialog chosen by the add type offers Wi-Fi
 * setup or a way out of the flow.
 */
package com.zaldefen.ulifeplus.ui.devadd.addqr;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.entity.AddDeviceInfo;
import com.zaldefen.ulifeplus.base.mvp.BaseActivity;
import com.zaldefen.ulifeplus.ui.devadd.addap.BindDeviceActivity;
import com.zaldefen.ulifeplus.ui.devadd.configwifi.ConfigWifiActivityCM;
import com.zaldefen.ulifeplus.ui.devadd.way.AddWaySelectActivityCM;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;
import com.zaldefen.ulifeplus.ui.setting.wifi.offlineconfig.ConfigActivity;
import com.zaldefen.ulifeplus.util.LanScanHelper;

public class AddQrScanActivity extends BaseActivity<AddQrScanPresenter> implements AddQrView {
    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.right_img)
    ImageView mRightImg;
    @BindView(R.id.btn_lan_scan)
    Button mBtnLanScan;
    @BindView(R.id.tv_lan_scan)
    TextView mTvLanScan;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_qr_scan;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    /**
     * Read once in initView, so showFailDialog uses the add type that was current when the screen
     * opened, even if the shared info changes later.
     */
    int addType;

    @Override
    protected void initView(Bundle savedInstanceState) {
        addType = AddDeviceInfo.getInfo().addType;
        mBackImg.setImageResource(R.drawable.slt_tool_bar_back_arrow_bg);
        mRightImg.setVisibility(View.INVISIBLE);
        mTextTitle.setText(R.string.connect_router);
        // Registered here and released in onDestroy, so it spans the whole life of the screen.
        LanScanHelper.register(this);
    }

    @Override
    public void showBindSuccess() {
        // The Handler is created on the UI thread, so navigateNext runs there about 1000 ms later.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                navigateNext();
            }
        }, 1000);
    }

    /** The camera is bound: ends the add flow. */
    void navigateNext() {
        BindDeviceActivity.finishFlow(this);
    }

    @Override
    public void showAddSuccess() {
        openActivity(MainActivityCM.class);
    }

    public void goToWaySelect() {
        openActivity(AddWaySelectActivityCM.class);
    }

    @Override
    public void showScanStarted() {
        mBtnLanScan.setText(R.string.scan_starting_connect);
        // While the button is disabled, tapping it cannot start another scan; showScanError
        // enables it again.
        mBtnLanScan.setEnabled(false);
    }

    @Override
    public void showScanError() {
        showToast(getString(R.string.scan_dev_time_out));
        mBtnLanScan.setText(R.string.retry_scan_add_connect);
        mBtnLanScan.setEnabled(true);
        // The dialog comes after the toast and the button reset, so the user can either retry from
        // the button or pick a way out from the dialog.
        showFailDialog();
    }

    /**
     * Each dialog is built on first use and kept, so later failures reuse the same instance and
     * its listeners.
     */
    Dialog wifiSetupFailedDialog, addDevFailedDialog;

    void showFailDialog() {
        Dialog dialog;
        // Type 5 gets the Wi-Fi setup dialog, which leads either to offline configuration for the
        // current device or back to the main screen. Every other type gets the add-failed dialog,
        // which leads either to Wi-Fi configuration or to choosing another way to add.
        if (5 == addType) {
            if (null == wifiSetupFailedDialog) {
                wifiSetupFailedDialog = new Dialog(this, R.style.Dialog_FS);
                wifiSetupFailedDialog.setCancelable(true);
                wifiSetupFailedDialog.setCanceledOnTouchOutside(true);
                View view = View.inflate(this, R.layout.dialog_wifi_qr_setting_wifi_failed, null);
                wifiSetupFailedDialog.setContentView(view);
                view.findViewById(R.id.btn_ambarella_tosetup_wifi).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        wifiSetupFailedDialog.dismiss();

                        // 进入离线配置的配置引导页
                        String devUid = AddDeviceInfo.getInfo().devUid;
                        ConfigActivity.start(AddQrScanActivity.this, devUid);
                    }
                });
                view.findViewById(R.id.btn_ambarella_return_addcamrea).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        wifiSetupFailedDialog.dismiss();
                        openActivity(MainActivityCM.class);
                    }
                });
            }
            dialog = wifiSetupFailedDialog;
        } else {
            if (null == addDevFailedDialog) {
                addDevFailedDialog = new Dialog(this, R.style.Dialog_FS);
                addDevFailedDialog.setCancelable(true);
                addDevFailedDialog.setCanceledOnTouchOutside(true);
                View view = View.inflate(this, R.layout.dialog_wifi_qr_add_dev_failed, null);
                TextView tvContent = (TextView) view.findViewById(R.id.tv_ambarella_tip2);
                tvContent.setText(R.string.ambarella_setup05_fail_txt2_wifi);
                addDevFailedDialog.setContentView(view);
                view.findViewById(R.id.btn_ambarella_tosetup_wifi).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addDevFailedDialog.dismiss();
                        openActivity(ConfigWifiActivityCM.class);
                    }
                });
                view.findViewById(R.id.btn_ambarella_return_addcamrea).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addDevFailedDialog.dismiss();
                        goToWaySelect();
                    }
                });
            }
            dialog = addDevFailedDialog;
        }
        dialog.show();
    }

    @OnClick({R.id.back_img, R.id.tv_lan_scan, R.id.btn_lan_scan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.tv_lan_scan:
                showFailDialog();
                break;
            case R.id.btn_lan_scan:
                presenter.startScanLan();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        LanScanHelper.release();

        // Guarded against a null presenter, as in onResume and onStop.
        if (presenter != null)
            presenter.releaseLanScan();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 0 matches the request made in onResume. A denial, or an empty result when
        // the request is interrupted, starts nothing, and the next onResume asks again.
        if (requestCode == 0 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Permission Granted
            presenter.startScanLan();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            // Before Android 6.0 the permission is granted at install time, so the scan starts at
            // once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String permission = "android.permission.ACCESS_COARSE_LOCATION";
                int checkSelfPermission = checkSelfPermission(permission);
                if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{permission}, 0);
                } else {
                    presenter.startScanLan();
                }
            } else {
                presenter.startScanLan();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping here and starting in onResume means the scan runs only while the screen is
        // visible; coming back to the screen restarts it.
        if (presenter != null)
            presenter.stopScanLan();
    }
}
