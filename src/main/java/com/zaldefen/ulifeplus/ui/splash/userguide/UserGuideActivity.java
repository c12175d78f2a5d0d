/*
 * Shows a swipeable first-run guide. initView passes the screen size to UserGuidePresenter, which
 * builds one ImageView per guide image and hands the list back through showPages. showPages puts
 * those pages into the ViewPager and dot indicator, and it shows the start button only on the last
 * page. Tapping that button asks the presenter to move on to login, and onCreate sets up the
 * window before the base class's creation runs.
 */
package com.zaldefen.ulifeplus.ui.splash.userguide;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.base.mvp.BaseActivity;
import com.zaldefen.ulifeplus.util.CommonUtils;
import com.zaldefen.ulifeplus.util.PermissionUtils;

import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class UserGuideActivity extends BaseActivity<UserGuidePresenter> implements UserGuideView {

    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @BindView(R.id.indicator)
    CircleIndicator mIndicator;
    @BindView(R.id.btn_start)
    Button mBtnStart;

    GuidePagerAdapter adapter;

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // 获取屏幕尺寸
        Point screenSize = CommonUtils.getScreenSize(this);
        // 按屏幕尺寸加载引导页图片
        presenter.loadImages(screenSize.x, screenSize.y);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_guide;
    }

    @Override
    public void showPages(List<ImageView> listImgs) {
        // The indicator is bound to the pager and also observes the adapter, so its dot count
        // follows the adapter's page count.
        adapter = new GuidePagerAdapter(listImgs);
        mViewPager.setAdapter(adapter);
        mIndicator.setViewPager(mViewPager);
        adapter.registerDataSetObserver(mIndicator.getDataSetObserver());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With three guide images getCount() is 3, so only position 2 shows the button.
                // INVISIBLE keeps the button's layout space, so nothing shifts when it appears,
                // and the isShown checks skip a change that is already in effect.
                if (position == adapter.getCount() - 1) {//最后一页
                    if (mBtnStart.isShown())
                        return;
                    mBtnStart.setVisibility(View.VISIBLE);
                } else {
                    if (!mBtnStart.isShown())
                        return;
                    mBtnStart.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick(R.id.btn_start)
    public void onClick() {
        presenter.jumpToLogin();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the window is configured before the base class's creation
        // steps run.
        initWindow();
        super.onCreate(savedInstanceState);
        PermissionUtils.requestAllPermissions(this);
    }
}
