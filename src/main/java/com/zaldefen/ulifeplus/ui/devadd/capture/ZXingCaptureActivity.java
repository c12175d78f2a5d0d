/*
 * Scans a device QR code with a ZXing-based CaptureFragment placed in the layout container, or
 * decodes an image picked from the gallery. The decoded text goes back to the caller as EXTRA_CODE
 * with RESULT_OK. The live scanner reports through captureCallback, which detaches itself from the
 * fragment before acting on a result or a failure. Clicking the right text sets isPicking, shows
 * loading and launches ACTION_PICK with request code 112. onActivityResult clears the flag, turns
 * the picked Uri into a file path and decodes it with CodeUtils.analyzeBitmap. Failures show a
 * scan-failed toast.
 */
package com.zaldefen.ulifeplus.ui.devadd.capture;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.base.mvp.BaseActivity;
import com.zaldefen.ulifeplus.util.CommonUtils;
import com.zaldefen.ulifeplus.util.ImageUtil;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class ZXingCaptureActivity extends BaseActivity {
    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.right_img)
    ImageView mRightImg;

    @BindView(R.id.right_text)
    TextView mRightText;
    /**
     * Set while the gallery picker is open, so the live callback returns without finishing the
     * activity.
     */
    boolean isPicking = false;
    private String tag = "ZXingCaptureActivity";

    private CaptureFragment captureFragment;


    @Override
    protected void initView(Bundle savedInstanceState) {
        CommonUtils.setScreenBrightness(this, 255);
        mBackImg.setImageResource(R.drawable.slt_tool_bar_back_arrow_bg);
        mRightImg.setVisibility(View.GONE);
        mRightText.setText(R.string.pic);
        mTextTitle.setText(R.string.add_dev_qr);
        /**
         * 执行扫面Fragment的初始化操作
         */
        captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.zxing_camera);

        // captureCallback is a field initialiser, so it already exists here even though it is
        // declared further down the class.
        captureFragment.setAnalyzeCallback(captureCallback);
        // The fragment fills fl_my_container, which activity_zxingcapture provides.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();

        init();


    }

    private void init() {

    }


    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zxingcapture;
    }


    /**
     * 二维码解析回调函数
     */
    CodeUtils.AnalyzeCallback captureCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            // The fragment's callback is cleared first, and only then is the open picker checked,
            // so even a dropped result unhooks this handler.
            captureFragment.setAnalyzeCallback(null);
            if (isPicking) return;

            // The launching intent is reused as the result, keeping its extras alongside
            // EXTRA_CODE.
            Intent intent = getIntent();
            intent.putExtra("EXTRA_CODE", result);
            setResult(RESULT_OK, intent);
            finish();
        }

        @Override
        public void onAnalyzeFailed() {
            captureFragment.setAnalyzeCallback(null);
            if (isPicking) return;

           showToast(getString(R.string.scan_failed));

            finish();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the picker's request code is handled, and resultCode is not read, so a null data
        // intent is what ends a cancelled pick here.
        if (requestCode == 112) {
            isPicking = false;
            if (data == null) {

                dismissLoading();

                return;
            }
            Uri uri = data.getData();
            try {
                // getImagePath turns the content Uri into a file path for analyzeBitmap; an
                // exception from either is caught below, which leaves the screen open with a
                // toast.
                CodeUtils.analyzeBitmap(ImageUtil.getImagePath(this, uri), new CodeUtils.AnalyzeCallback() {
                    @Override
                    public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                        // A success is returned the same way as a live scan.
                        dismissLoading();
                        Intent intent = getIntent();
                        intent.putExtra("EXTRA_CODE", result);
                        Log.d(tag, "onAnalyzeSuccess: " + result);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onAnalyzeFailed() {
                        dismissLoading();
                        showToast(getString(R.string.scan_failed));
                        finish();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                dismissLoading();
                showToast(getString(R.string.scan_failed));
            }
        }
    }


    @OnClick({R.id.back_img, R.id.right_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;

            case R.id.right_text:
                isPicking = true;
                // This loading indicator is dismissed on every path that onActivityResult takes
                // for request 112.
                showLoading();
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_PICK);
                intent.setType("image/*");
                // 112 is the request code onActivityResult matches.
                startActivityForResult(intent, 112);
                break;
        }
    }

}
