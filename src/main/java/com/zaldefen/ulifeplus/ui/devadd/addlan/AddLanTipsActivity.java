/*
 * Explains the LAN add path and moves on to the QR scan screen variant, which finds and binds the
 * camera. The views are injected by ButterKnife from the layout ids, and one click handler serves
 * both the back and next buttons.
 */
package com.zaldefen.ulifeplus.ui.devadd.addlan;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.base.mvp.BaseActivity;
import com.zaldefen.ulifeplus.ui.devadd.addqr.AddQrScanActivityCM;

/**
 * LAN add: the camera is already on the network; next looks for it on the LAN and binds it.
 */
public class AddLanTipsActivity extends BaseActivity {

    /**
     * Filled by ButterKnife from these ids before initView runs.
     */
    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.right_img)
    ImageView mRightImg;
    @BindView(R.id.btn_next)
    Button mBtnNext;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_lan_tips;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTextTitle.setText(R.string.tv_lan_scan);
        // INVISIBLE rather than GONE, so the title bar keeps its layout.
        mRightImg.setVisibility(View.INVISIBLE);
    }

    /**
     * Both ids route here; any other id does nothing.
     */
    @OnClick({R.id.back_img, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.btn_next:
                openActivity(AddQrScanActivityCM.class);
                break;
            default:
                break;
        }
    }
}
