/*
 * Lets the user pick how to add a device, using five option rows and five buttons that send a
 * numeric add type to the presenter. Each row is shown or hidden according to the device's
 * supported add ways. initViews sets up the toolbar and then asks the presenter for row
 * visibility, so the bound views must exist before that call. The presenter answers through the
 * AddWaySelectView setters implemented here. Navigation after a choice is left to the presenter.
 */
package com.zaldefen.ulifeplus.ui.devadd.wayn;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.base.mvp.BaseActivity;

public class AddWaySelectActivity extends BaseActivity<AddWaySelectPresenter> implements AddWaySelectView {

    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.right_img)
    ImageView mRightImg;
    @BindView(R.id.ll_qr_scan)
    LinearLayout mLlQrScan;
    @BindView(R.id.ll_wifi_smart)
    LinearLayout mLlWifiSmart;
    @BindView(R.id.ll_add_lan)
    LinearLayout mLlAddLan;
    @BindView(R.id.ll_add_voice)
    LinearLayout mLlAddVoice;
    @BindView(R.id.ll_add_ap)
    LinearLayout mLlAddAp;
    @BindView(R.id.tv_add_voice_tag)
    TextView mTvAddVoiceTag;
    @BindView(R.id.iv_add_way)
    ImageView mIvAddWay;

    @Override
    protected void parseIntent(Intent intent) {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mBackImg.setImageResource(R.drawable.slt_tool_bar_back_arrow_bg);
        mTextTitle.setText(R.string.add_dev_);
        mRightImg.setVisibility(View.GONE);

        // This runs after the title is set. The presenter calls back into the setters below
        // straight away, using the flags stored in AddDeviceInfo.
        mPresenter.updateAddWays();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_way_select2;
    }

    @Override
    public void setQrScanVisible(boolean visible) {
        mLlQrScan.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setWifiSmartVisible(boolean visible) {
        mLlWifiSmart.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setLanVisible(boolean visible) {
        mLlAddLan.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Voice also toggles its tag label, and when shown it switches the header image to the voice
     * picture. Hiding it leaves whatever image was set before.
     */
    @Override
    public void setVoiceVisible(boolean visible) {
        mLlAddVoice.setVisibility(visible ? View.VISIBLE : View.GONE);
        mTvAddVoiceTag.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            mIvAddWay.setImageResource(R.drawable.ic_add_way_voice);
        }
    }

    @Override
    public void setApVisible(boolean visible) {
        mLlAddAp.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * One handler serves all five buttons. The switch maps the clicked view id to its type code,
     * and an unknown id does nothing.
     */
    @OnClick({R.id.btn_add_dev_qr_scan, R.id.btn_add_dev_wifi_smart,
            R.id.btn_add_dev_lan, R.id.btn_add_dev_voice, R.id.btn_add_dev_ap})
    public void onClick(View view) {
        AddWaySelectPresenter presenter = mPresenter;
        // add types: 1 smart Wi-Fi, 2 QR code, 3 LAN, 6 voice, 7 AP
        switch (view.getId()) {
            case R.id.btn_add_dev_qr_scan:
                presenter.selectAddType(2);
                break;
            case R.id.btn_add_dev_wifi_smart:
                presenter.selectAddType(1);
                break;
            case R.id.btn_add_dev_lan:
                presenter.selectAddType(3);
                break;
            case R.id.btn_add_dev_voice:
                presenter.selectAddType(6);
                break;
            case R.id.btn_add_dev_ap:
                presenter.selectAddType(7);
                break;
        }
    }


}
