/*
 * Screen that offers the ways to add a device. initView sets the back icon and title and hides the
 * right image. Each add button passes a type number to presenter.selectAddType, which stores it in
 * AddDeviceInfo and calls back goToAddStep. goToAddStep opens ConfigWifiActivityCM for types 1 and
 * 2 and ScanDevInfoActivityCM for any other type.
 */
package com.zaldefen.ulifeplus.ui.devadd.way;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.base.mvp.BaseActivity;
import com.zaldefen.ulifeplus.ui.devadd.configwifi.ConfigWifiActivityCM;
import com.zaldefen.ulifeplus.ui.devadd.qrscann.ScanDevInfoActivityCM;

public class AddWaySelectActivity extends BaseActivity<AddWaySelectPresenter> implements AddWayView {


    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.right_img)
    ImageView mRightImg;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;

    @BindView(R.id.btn_add_dev_qr_scan)
    Button mBtnAddDevQrScan;
    @BindView(R.id.ll_add_by_qr)
    LinearLayout llAddByQr;
    @BindView(R.id.btn_add_dev_wifi_smart)
    Button mBtnAddDevWifiSmart;
    @BindView(R.id.ll_add_by_wifi)
    LinearLayout llAddByWifi;
    @BindView(R.id.btn_add_dev_lan)
    Button mBtnAddDevLan;
    @BindView(R.id.ll_add_by_lan)
    LinearLayout llAddByLan;
    @BindView(R.id.btn_add_dev_share)
    Button mBtnAddDevShare;
    @BindView(R.id.ll_add_by_share)
    LinearLayout llAddByShare;

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // The back icon is set in code, not taken from the layout.
        mBackImg.setImageResource(R.drawable.slt_tool_bar_back_arrow_bg);
        mTextTitle.setText(R.string.add_dev_);

        mRightImg.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_way_select;
    }


    // add types: 1 wifi smart, 2 QR scan, 3 LAN, 4 share
    @OnClick({R.id.back_img, R.id.btn_add_dev_wifi_smart, R.id.btn_add_dev_lan, R.id.btn_add_dev_qr_scan,R.id.btn_add_dev_share})
    public void onClick(View v) {
        // Back closes the screen; every add button goes through the presenter so the type is
        // recorded before any screen opens.
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.btn_add_dev_wifi_smart:
                presenter.selectAddType(1);
                break;
            case R.id.btn_add_dev_lan:
                presenter.selectAddType(3);
                break;
            case R.id.btn_add_dev_qr_scan:
                presenter.selectAddType(2);
                break;
            case R.id.btn_add_dev_share:
                presenter.selectAddType(4);
                break;
            default:
                break;
        }
    }

    @Override
    public void goToAddStep(int addType) {

        // Example: type 2 (QR scan) fails the condition and opens ConfigWifiActivityCM, while type
        // 3 (LAN) or 4 (share) passes it and opens ScanDevInfoActivityCM.
        Class clz = null;
        if (1 != addType&&2 != addType) {
            clz = ScanDevInfoActivityCM.class;
        } else {
            clz = ConfigWifiActivityCM.class;
        }
        // Only one screen is opened per click; this activity stays on the back stack.
        openActivity(clz);

    }
}
