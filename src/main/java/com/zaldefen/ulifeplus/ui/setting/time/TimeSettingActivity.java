/*
 * Shows the time setting screen and binds its title and two buttons; the reset button is handed to
 * the presenter, which runs the device time reset and reports the outcome.
 */
package com.zaldefen.ulifeplus.ui.setting.time;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.base.mvp.BaseActivity;

public class TimeSettingActivity extends BaseActivity<TimeSettingPresenter> {


    @BindView(R.id.text_title)
    TextView mTextTitle;


    /**
     * Puts the device id into the launch intent under the "EXTRA_DEVICE_ID" key and starts the
     * screen from the given activity.
     */
    public static void start(Activity activity,String deviceId){
        Intent intent = new Intent(activity,TimeSettingActivityCM.class);
        intent.putExtra("EXTRA_DEVICE_ID",deviceId);
        activity.startActivity(intent);
    }



    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTextTitle.setText(getString(R.string.setting_time));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_time_setting;
    }

    /**
     * Both ids reach here through the generated binding class; any other id falls through the
     * switch and does nothing.
     */
    @OnClick({R.id.back_img, R.id.btn_reset_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.btn_reset_time:
                presenter.resetDeviceTime();
                break;
        }
    }
}
