/*
 * Shows a QR code for sharing a device. handleIntent passes the device id from the launch intent
 * and a size from a dimension resource to SharePresenter. The presenter builds the bitmap on a
 * QrBitmapTask and answers through onQrCodeReady. Back simply closes the screen.
 */
package com.zaldefen.ulifeplus.ui.setting.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.base.mvp.BaseActivity;
import com.zaldefen.ulifeplus.util.CommonUtils;

public class ShareActivity extends BaseActivity<SharePresenter> implements ShareView {


    @BindView(R.id.iv_qrcode)
    ImageView mIvQrcode;
    @BindView(R.id.text_title)
    TextView mTextTitle;

    public static void start(Activity activity, String deviceID) {
        Intent intent = new Intent(activity, ShareActivityCM.class);
        intent.putExtra("EXTRA_DEVICE_ID", deviceID);
        activity.startActivity(intent);
    }

    @Override
    protected void handleIntent(Intent intent) {
        presenter.generateQrCode(getIntent().getStringExtra("EXTRA_DEVICE_ID"),getResources().getDimensionPixelOffset((R.dimen.w_416px) ));

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTextTitle.setText(getString(R.string.share_page_title));


    }


    @Override
    public void onQrCodeReady(boolean isUlife, Bitmap bitmap) {
        // Brightness is raised to 255, the top of its 0 to 255 range, whatever the result. The
        // bitmap is shown only when isUlife is true.
        CommonUtils.setScreenBrightness(this,255);
        if(isUlife){
            mIvQrcode.setImageBitmap(bitmap);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share;
    }

    @OnClick(R.id.back_img)
    public void onViewClicked() {
        finish();
    }
}
