/*
 * Shows the about screen. Once the view is ready it sets the title and the version text. Taps on
 * the back icon and on the two document buttons all go to one click handler. Each document button
 * opens the web page screen, passing a title, a URL and a local URI from string resources. The
 * back icon uses the normal back behaviour.
 */
package com.zaldefen.ulifeplus.ui.about;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.base.mvp.BaseActivity;
import com.zaldefen.ulifeplus.ui.webpage.WebPageActivity;
import com.zaldefen.ulifeplus.util.CommonUtils;

/**
 * Its view fields are filled, and its click handler wired, by AboutActivity_ViewBinding below.
 * AboutActivityCM extends it to hide the user agreement row.
 */
public class AboutActivity extends BaseActivity<AboutPresenter> {
    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.tv_versionName)
    TextView mTvVersionName;
    @BindView(R.id.iv_company_info)
    ImageView mIvCompanyInfo;
    @BindView(R.id.btn_privacy)
    Button mBtnPrivacy;

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTextTitle.setText(getString(R.string.about));

        // Shows the version name string exactly as CommonUtils returns it, with no label added.
        mTvVersionName.setText(CommonUtils.getVersionName(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    /**
     * One handler serves three view ids. The binding class attaches it to each view through a
     * debouncing listener. The user agreement button has no field and is reached only through this
     * click wiring.
     */
    @OnClick({R.id.back_img, R.id.btn_privacy, R.id.btn_user_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.btn_privacy:
                // Opens the web page screen with a title, a URL and a local URI, all taken from
                // string resources. The one page holds the user agreement and the privacy policy.
                WebPageActivity.start(AboutActivity.this, getString(R.string.privacy_policy), getString(R.string.user_agreement_url), getString(R.string.local_uri));
                break;
            case R.id.btn_user_agreement:
                WebPageActivity.start(AboutActivity.this, getString(R.string.user_agreement), getString(R.string.user_agreement_url), getString(R.string.local_uri));
                break;
            default:
                break;
        }
    }
}
