/*
 * Screen that shows the feedback page. It inflates its layout, sets the page title, and returns to
 * the previous screen when the back image is tapped.
 */
package com.zaldefen.ulifeplus.ui.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.base.mvp.BaseActivity;

/**
 * 该界面主要用于用户反馈
 */
public class FeedbackActivity extends BaseActivity<FeedbackPresenter> implements View.OnClickListener {

    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.text_title)
    TextView mTextTitle;

    @Override
    protected int getLayoutId() {

        return R.layout.activity_feedback;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // The intent is not read. This line only needs mTextTitle to be bound before it runs;
        // otherwise it would throw.
        mTextTitle.setText(getString(R.string.feedback_page_title));
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View view) {

    }

    @OnClick(R.id.back_img)
    public void onViewClicked() {
        onBackPressed();
    }
}
