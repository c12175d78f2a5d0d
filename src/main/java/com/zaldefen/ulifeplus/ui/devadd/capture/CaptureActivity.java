/*
 * Scans a device QR code, either live through the camera view or from an image picked by the user,
 * and returns the decoded text to the caller as the EXTRA_CODE extra with RESULT_OK. The isPicking
 * flag is shared by the lifecycle and scan callbacks. Clicking the picture text sets it, which
 * stops onResume from restarting the camera and makes live results and camera errors be ignored
 * while the picker is open. onActivityResult loads the picked image with Glide and decodes it on
 * an AsyncTask. It then ends through finishWithCode or onDecodeFailure, which clear the flag
 * again. The camera preview is stopped in onStop and restarted in onResume.
 */
package com.zaldefen.ulifeplus.ui.devadd.capture;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.base.mvp.BaseActivity;
import com.zaldefen.ulifeplus.util.CommonUtils;

import dev.tools.common.log.Logger;

public class CaptureActivity extends BaseActivity<CapturePresenter> implements QRCodeView.Delegate {
    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.right_img)
    ImageView mRightImg;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.zbarview)
    QRCodeView mQRCodeView;
    @BindView(R.id.right_text)
    TextView mRightText;
    /**
     * True from the moment the picker is launched until its result is handled; while it is set,
     * live scan results and camera-open errors are ignored and onResume does not restart the
     * camera.
     */
    private boolean isPicking;
    @BindView(R.id.tv_tip)
    TextView mTvTip;

    @Override
    protected void initView(Bundle savedInstanceState) {
        CommonUtils.setScreenBrightness(this, 255);
        mBackImg.setImageResource(R.drawable.slt_tool_bar_back_arrow_bg);
        mRightImg.setVisibility(View.GONE);
        mRightText.setText(R.string.pic);
        mTextTitle.setText(R.string.add_dev_qr);
        // Because this activity implements the delegate, live decode results and camera-open
        // errors arrive in onScanQRCodeSuccess and onScanQRCodeOpenCameraError.
        mQRCodeView.setDelegate(this);
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_capture;
    }


    @OnClick({R.id.back_img,R.id.right_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.right_text:
                // Set before the picker starts. If the pick is cancelled, onActivityResult clears
                // the flag before the following onResume runs, so the camera restarts; if an image
                // comes back, the flag stays set until the decode finishes.
                isPicking = true;
                Intent intent;
                // ACTION_OPEN_DOCUMENT only exists from API 19, so older devices fall back to
                // ACTION_GET_CONTENT.
                if (Build.VERSION.SDK_INT < 19) {
                    intent = new Intent(Intent.ACTION_GET_CONTENT);
                } else {
                    intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                }
                intent.setType("image/*");
                // Request code 0 is the only code onActivityResult decodes.
                startActivityForResult(intent, 0);
                break;
        }
    }

    @Override
    protected void onStop() {
        // The field is null once the view binding's unbind has cleared it, so the camera calls are
        // guarded.
        if (mQRCodeView != null) {
            mQRCodeView.stopCamera();
            mQRCodeView.stopSpotAndHiddenRect();
        }
        super.onStop();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Logger.log("qrcode", "onScanQRCodeSuccess,result="+result);

        // A camera result that arrives while the picker is open is dropped, so only the picked
        // image's decode can finish the activity.
        if(!isPicking){
            dismissLoading();
            vibrate();
            // The launching intent is reused as the result data, so the caller gets back its own
            // extras plus EXTRA_CODE.
            Intent intent = getIntent();
            intent.putExtra("EXTRA_CODE",result);
            setResult(RESULT_OK,intent);
            finish();
        }

    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Logger.log("qrcode", "onScanQRCodeOpenCameraError");
        if(!isPicking){
            dismissLoading();
            showToast(getString(R.string.scan_failed));
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Not restarted while picking, because the activity resumes before the picked image has
        // been decoded.
        if(!isPicking){
            if (mQRCodeView != null) {
                mQRCodeView.startCamera();
                mQRCodeView.startSpotAndShowRect();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mQRCodeView != null) {
            mQRCodeView.onDestroy();
        }
    }

    /**
     * Short 200 ms vibration as feedback on a successful decode.
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Nothing is done when the bindings have already been cleared.
        if (mQRCodeView == null) return;
        // A cancelled or failed pick just clears the flag, so the live camera resumes in onResume.
        if (resultCode != RESULT_OK) {
            isPicking = false;
            return;
        }

        // The loading indicator stays up until onDecodeFailure or finishWithCode dismisses it.
        showLoading();
        if (requestCode == 0) {
            Logger.log("CaptureActivity", "path=" + data.getData());
            // Load the picked image as a bitmap and decode the QR code off the UI thread
            Glide.with(CaptureActivity.this).load(data.getData()).asBitmap()

                    .into(new SimpleTarget<Bitmap>(720, 1280) {
                        // Glide delivers the bitmap for a 720 by 1280 target on the main thread,
                        // so decoding is handed to an AsyncTask to keep the UI responsive.
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            Logger.log("CaptureActivity", "resource.getHeight()=" + resource.getHeight());
                            Logger.log("CaptureActivity", "resource.getWidth()=" + resource.getWidth());

                            new AsyncTask<Bitmap, Void, String>() {

                                @Override
                                protected String doInBackground(Bitmap... params) {
                                    // A null or empty string from the decoder counts as failure in
                                    // onPostExecute.
                                    return QRCodeDecoder.syncDecodeQRCode(params[0]);

                                }

                                @Override
                                protected void onPostExecute(String result) {
                                    Logger.log("CaptureActivity", "qr_code::" + result);
                                    if(TextUtils.isEmpty(result)){
                                        onDecodeFailure();
                                    }else {
                                        finishWithCode(result);
                                    }
                                }
                            }.execute(resource);
                        }
                    });
        }


    }

    /**
     * Finishes without calling setResult, so the caller receives the default RESULT_CANCELED and
     * no code.
     */
    public void onDecodeFailure() {
        dismissLoading();
        Logger.log("qrcode", "onDecodeQRCodeFailure");
      showToast(getString(R.string.add_dev_qr_error));
      finish();
      isPicking = false;
    }

    /**
     * Returns a picked image's code the same way onScanQRCodeSuccess returns a live result.
     */
    public void finishWithCode(String result) {
        dismissLoading();
        Logger.log("qrcode", "onDecodeQRCodeSuccess,result="+result);
       vibrate();
        Intent intent = getIntent();
        intent.putExtra("EXTRA_CODE",result);
        setResult(RESULT_OK,intent);
        finish();
        isPicking = false;
    }
}
