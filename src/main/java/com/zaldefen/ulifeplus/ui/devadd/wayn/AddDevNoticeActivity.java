/*
 * Shows a notice screen titled with the camera-setting string. Its next-step button opens the
 * follow-up add screen chosen by the add type already stored in the shared AddDeviceInfo. That add
 * type is written earlier by AddWaySelectPresenter.selectAddType, so this screen relies on that
 * call having run first.
 */
package com.zaldefen.ulifeplus.ui.devadd.wayn;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.base.mvp.BaseActivity;
import com.zaldefen.ulifeplus.entity.AddDeviceInfo;
import com.zaldefen.ulifeplus.ui.devadd.addqr.AddQrActivityCM;
import com.zaldefen.ulifeplus.ui.devadd.addwifi.AddWifiActivityCM;

public class AddDevNoticeActivity extends BaseActivity {

    @BindView(R.id.text_title)
    TextView mTextTitle;

    @Override
    protected void parseIntent(Intent intent) {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTextTitle.setText(R.string.camera_setting);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_dev_notice;
    }

    @OnClick(R.id.btn_add_dev_next_step)
    public void onClick() {
        // The type is read when the button is tapped, so whatever value was stored before this
        // screen opened is used.
        int addType = AddDeviceInfo.getInfo().addType;
        Class cls = null;
        // 1: smart Wi-Fi, 2: QR code; other add types have no next step here
        if (1 == addType) {
            cls = AddWifiActivityCM.class;
        } else if (2 == addType) {
            cls = AddQrActivityCM.class;
        } else {
            // Any other type, such as 3 for LAN, leaves the user on this screen.
            return;
        }
        openActivity(cls);
    }
}
