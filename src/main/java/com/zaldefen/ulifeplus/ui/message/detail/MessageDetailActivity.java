/*
 * Shows one push message's image in a zoomable view and lets the user save it to a file.
 * handleIntent must run before initViews, because loadImage reads the url of the message that
 * handleIntent stores. The save button starts a short animation and passes whatever drawable the
 * zoom view currently holds to the presenter.
 */
package com.zaldefen.ulifeplus.ui.message.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.jp.kkcustom.carecam.R;

import com.github.florent37.viewanimator.ViewAnimator;
import com.zaldefen.ulifeplus.base.mvp.BaseActivity;
import com.zaldefen.ulifeplus.views.ZoomImageView;

/**
 * 描述: 消息详情页面
 * <br></br>
 */
public class MessageDetailActivity extends BaseActivity<MessageDetailPresenter> {

    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.zoom_iv)
    ZoomImageView mZoomIv;
    @BindView(R.id.btn_save)
    ImageButton mBtnSave;

    @Override
    protected void handleIntent(Intent intent) {
        // If the extra is missing, the stored message is null, and the later url reads in
        // loadImage and saveImage then throw.
        presenter.loadPushMessage(intent, "EXTRA_PUSH_MSG");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTextTitle.setText(R.string.message_detail_title);
        presenter.loadImage(mZoomIv);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_detail;
    }


    /**
     * Both the back and save views route to this handler, and the switch picks the action by view
     * id.
     */
    @OnClick({R.id.back_img, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.btn_save:

                // Slides the save button vertically from its current Y to the image's bottom edge
                // over one second. The save below starts at once and does not wait for the
                // animation.
                ViewAnimator.animate(mBtnSave)
                        .translationY(mBtnSave.getY(), mZoomIv.getBottom())
                        .duration(1000)
                        .start();
                presenter.saveImage(mZoomIv.getDrawable());
                break;
        }
    }
}
