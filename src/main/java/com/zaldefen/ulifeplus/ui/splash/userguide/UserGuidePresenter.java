/*
 * Builds the guide pages for UserGuideView and leads on to login. loadImages makes one ImageView
 * per guide drawable, starts an image load into each one, and passes the list to showPages.
 * jumpToLogin records the app's version code before opening the login screen.
 */
package com.zaldefen.ulifeplus.ui.splash.userguide;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import co.jp.kkcustom.carecam.R;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.base.mvp.BasePresenter;
import com.zaldefen.ulifeplus.base.mvp.ResultListener;
import com.zaldefen.ulifeplus.ui.login.LoginActivityCM;
import com.zaldefen.ulifeplus.util.CommonUtils;
import com.zaldefen.ulifeplus.util.PrefUtils;

import java.util.ArrayList;
import java.util.List;

public class UserGuidePresenter extends BasePresenter<UserGuideView> implements ResultListener {

    @Override
    public void onPlatResult(PlatResult result) {

    }

    @Override
    public void onDevResult(String jsonName, DevResult result) {

    }

    /**
     * 开始加载引导页图片
     *
     * @param screenWidth  屏幕宽度
     * @param screenHeight 屏幕高度
     */
    public void loadImages(int screenWidth, int screenHeight) {
        // 准备图片
        List<ImageView> listImgs = new ArrayList<>();
        int[] imgResIDs = {R.drawable.user_guide1, R.drawable.user_guide2, R.drawable.user_guide3};
        ImageView imgView;
        // One LayoutParams instance is shared by all three views, and the loop bound 3 matches the
        // length of imgResIDs.
        ViewPager.LayoutParams params = new ViewPager.LayoutParams();
        for (int idx = 0; idx < 3; idx++) {
            // 1.创建ImageView
            imgView = new ImageView(context);
            // 2.设置LayoutParam
            imgView.setLayoutParams(params);
            // 3.设置缩放类型
            imgView.setScaleType(ImageView.ScaleType.FIT_XY);
            // 4.设置图片
            DrawableRequestBuilder<Integer> request = Glide.with(context).load(imgResIDs[idx]);
            request.centerCrop();
            // override asks Glide to size the image to the screen, e.g. 1080 by 1920, and RESULT
            // caches that resized output on disk for later loads.
            request.override(screenWidth, screenHeight);
            request.fitCenter();
            request.diskCacheStrategy(DiskCacheStrategy.RESULT);
            // into() loads asynchronously, so the views reach showPages before their images are
            // drawn.
            request.into(imgView);
            // 5.将图片加入到list
            listImgs.add(imgView);
        }
        view.showPages(listImgs);
    }

    /**
     * 跳转到登录页面
     */
    public void jumpToLogin() {
        // 保存版本号
        PrefUtils.put(PrefUtils.PrefKey.GUIDE_VERSION_CODE, CommonUtils.getVersionCode(context));
        startActivity(LoginActivityCM.class);
    }
}
