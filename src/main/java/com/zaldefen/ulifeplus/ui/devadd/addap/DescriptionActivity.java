/*
 * Shows the first setup screen: initView shows the location tip and requests permission to change
 * Wi-Fi, and the next button moves to ConnectDeviceActivity with the device id already held in
 * AddDeviceInfo.
 */
package com.zaldefen.ulifeplus.ui.devadd.addap;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.base.mvp.BaseActivity;
import com.zaldefen.ulifeplus.entity.AddDeviceInfo;
import com.zaldefen.ulifeplus.util.PermissionUtils;

public class DescriptionActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_description;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @BindView(R.id.next_btn)
    Button mNextBtn;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbarTitle(getString(R.string.string_fast_set));
        PermissionUtils.showLocationTip(this);
        PermissionUtils.requestChangeWifiPermission(this);
    }

    @OnClick(R.id.next_btn)
    public void onViewClicked() {
        // Passes the shared devUid on as the id the LAN search must find.
        ConnectDeviceActivity.start(this, AddDeviceInfo.getInfo().devUid);
    }
}
