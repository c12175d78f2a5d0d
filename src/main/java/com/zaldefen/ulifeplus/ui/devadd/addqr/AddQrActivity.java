/*
 * Shows the smart-config QR code that the presenter draws from the device's details, with two
 * buttons that stay disabled until the code is ready. initView asks the presenter for the code.
 * The presenter may first call clearQrCode, which shows a tip dialog, and later calls showQrCode
 * once the bitmap exists, which enables the buttons. One button moves on to the scan page through
 * the presenter, the other opens a help dialog, and the back arrow closes the screen.
 */
package com.zaldefen.ulifeplus.ui.devadd.addqr;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.base.mvp.BaseActivity;
import com.zaldefen.ulifeplus.util.CommonUtils;

public class AddQrActivity extends BaseActivity<AddQrPresenter> implements QrCodeView {

    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.right_img)
    ImageView mRightImg;
    @BindView(R.id.btn_can_listen)
    Button mBtnCanListen;
    @BindView(R.id.btn_no_noise)
    Button mBtnNoNoise;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_qr;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        CommonUtils.setScreenBrightness(this, 255);
        mBackImg.setImageResource(R.drawable.slt_tool_bar_back_arrow_bg);
        mRightImg.setVisibility(View.INVISIBLE);
        mTextTitle.setText(R.string.add_dev_qr);
        // Both buttons wait for showQrCode. If the presenter gets no bitmap it never calls it, so
        // they stay disabled.
        mBtnCanListen.setEnabled(false);
        mBtnNoNoise.setEnabled(false);
        presenter.showSmartConfigQr();
    }

    @Override
    public void showQrCode(int width, int heigth, Bitmap bitmap) {
        mIvQrcode.setImageBitmap(bitmap);
        mBtnCanListen.setEnabled(true);
        mBtnNoNoise.setEnabled(true);
    }

    @OnClick({R.id.btn_can_listen, R.id.btn_no_noise, R.id.back_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_can_listen:
                presenter.openScanPage();
                break;
            case R.id.btn_no_noise:
                final Dialog noLightDialog = new Dialog(this, R.style.Dialog_FS);
                noLightDialog.setCancelable(true);
                noLightDialog.setCanceledOnTouchOutside(true); // 设置点击Dialog外部任意区域关闭Dialog
                View dialogView = View.inflate(this, R.layout.dialog_setup_tip_scanqrc_no_light, null);
                noLightDialog.setContentView(dialogView);
                // This confirm button only dismisses the dialog and saves nothing, unlike the tip
                // dialog in clearQrCode.
                dialogView.findViewById(R.id.btn_confirm_qrcscan_tip).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        noLightDialog.dismiss();
                    }
                });
                noLightDialog.show();
                break;
            case R.id.back_img:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void clearQrCode() {
        final Dialog dialog = new Dialog(this, R.style.Dialog_FS);
        dialog.setCancelable(false);
        // When the is_voxx flag is true, the tip is skipped entirely and nothing is saved.
        if (getResources().getBoolean(R.bool.is_voxx)) {
            return;
        }
        View view = View.inflate(this, R.layout.dialog_setup_tip_scanqrc, null);
        dialog.setContentView(view);
        final CheckBox checkBox = (CheckBox) view.findViewById(R.id.cbx_remessge);
        view.findViewById(R.id.btn_confirm_qrcscan_tip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the negation of the box. Ticking it stores false, and showSmartConfigQr,
                // which reads the key with a default of true, then stops showing this tip for that
                // user. Leaving it unticked stores true, and the tip appears again next time.
                presenter.saveQrTipState(!checkBox.isChecked());
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @BindView(R.id.iv_qrcode)
    ImageView mIvQrcode;

}
