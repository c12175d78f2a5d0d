/*
 * Shows an available app update and lets the user start it or postpone it. start() puts the
 * UpdateInfo into an intent extra, and handleIntent reads it back and gives it to UpdatePresenter.
 * The presenter fills in the version name and changelog through the UpdateView setters. Either
 * button then closes the page, and the update button first asks the presenter to begin the
 * download.
 */
package com.zaldefen.ulifeplus.ui.update;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.entity.UpdateInfo;
import com.zaldefen.ulifeplus.base.mvp.BaseActivity;

public class UpdateActivity extends BaseActivity<UpdatePresenter> implements UpdateView {
    @BindView(R.id.tv_versionName)
    TextView mTvVersionName;
    @BindView(R.id.tv_updateContent)
    TextView mTvUpdateContent;
    @BindView(R.id.btn_update)
    Button mBtnUpdate;
    @BindView(R.id.btn_nextTime)
    Button mBtnNextTime;

    /**
     * 打开更新页面
     *
     * @param activity   上下文
     * @param updateInfo 升级信息
     */
    public static void start(Activity activity, UpdateInfo updateInfo) {
        // The extra key must match the one read in handleIntent; the intent targets
        // UpdateActivityCM rather than this class.
        Intent intent = new Intent(activity, UpdateActivityCM.class);
        intent.putExtra("EXTRA_UPDATE_INFO", updateInfo);
        activity.startActivity(intent);
    }

    @Override
    protected void handleIntent(Intent intent) {
        UpdateInfo updateInfo = (UpdateInfo) intent.getSerializableExtra("EXTRA_UPDATE_INFO");
        presenter.showUpdateInfo(updateInfo);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update;
    }

    /**
     * Both buttons share this handler, which tells them apart by view id.
     */
    @OnClick({R.id.btn_update, R.id.btn_nextTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_update:
                presenter.startUpdate();
                // 开始更新后同样关闭页面
            case R.id.btn_nextTime:
                onBackPressed();
                break;
        }
    }

    /**
     * 显示更新设置页面的版本名称
     *
     * @param versionName 版本名称
     */
    @Override
    public void setVersionName(String versionName) {
        // append keeps any text already in the view, so the version name follows it, and a second
        // call adds the name again.
        mTvVersionName.append(versionName);
    }

    /**
     * 设置升级日志
     *
     * @param content 升级日志
     */
    @Override
    public void setUpdateContent(String content) {
        mTvUpdateContent.setText(content);
    }
}
