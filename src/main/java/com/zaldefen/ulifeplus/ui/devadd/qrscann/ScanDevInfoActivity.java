/*
 * Runs the add-device screen where the user scans a device QR code, sees the resulting device id,
 * picks a name and goes on. On start it clears the shared AddDeviceInfo, asks for camera
 * permission, shows a location tip, disables the next-step button and has the presenter fill in a
 * generated default name. Scan results and edited names come back through onActivityResult. A scan
 * goes to the presenter's checkQrCode, which answers through showDevId, the only call here that
 * can enable the button again. Tapping next passes the trimmed name to confirmDevName.
 */
package com.zaldefen.ulifeplus.ui.devadd.qrscann;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.entity.AddDeviceInfo;
import com.zaldefen.ulifeplus.base.mvp.BaseActivity;
import com.zaldefen.ulifeplus.ui.devadd.capture.ZXingCaptureActivity;
import com.zaldefen.ulifeplus.ui.setting.devinfo.ModifyDevNameActivity;
import com.zaldefen.ulifeplus.util.PermissionUtils;

public class ScanDevInfoActivity extends BaseActivity<ScanDevInfoPresenter>implements ScanDevInfoView
{

    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.right_img)
    ImageView mRightImg;
    @BindView(R.id.et_device_id)
    TextView mEtDeviceId;
    @BindView(R.id.ibtn_qr_scan)
    ImageButton mIbtnQrScan;
    @BindView(R.id.et_device_name)
    EditText mEtDeviceName;
    @BindView(R.id.btn_add_dev_next_step)
    Button mBtnAddDevNextStep;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_scan_dev_info2;
    }

    @Override
    protected void initViews(Bundle savedInstanceState)
    {
        AddDeviceInfo.release();//进入页面后进行重置
        PermissionUtils.requestCameraPermission(ScanDevInfoActivity.this);

        mBackImg.setImageResource(R.drawable.slt_tool_bar_back_arrow_bg);
        mRightImg.setVisibility(View.GONE);
        mTextTitle.setText(R.string.add_device);

        PermissionUtils.showLocationTip(this);

        // The button stays disabled until showDevId receives a non-empty id.
        mBtnAddDevNextStep.setEnabled(false);
        mPresenter.resetDeviceInfo();
    }

    @Override
    protected void handleIntent(Intent intent)
    {

    }

    @OnClick({R.id.ibtn_qr_scan, R.id.et_device_name, R.id.btn_add_dev_next_step})
    public void onClick(View view)
    {
        int id = view.getId();
        switch (id)
        {
            case R.id.ibtn_qr_scan:
                Intent dIntent = new Intent(this, ZXingCaptureActivity.class);
                // Request code 0 is never read back, because onActivityResult tells a scan from a
                // rename by resultCode alone.
                startActivityForResult(dIntent, 0);
                break;
            case R.id.et_device_name://点击设备名称,进入设备名称修改页面
                // The current trimmed name is passed in so the rename screen starts from it, and a
                // finished rename comes back with result code 1005.
                ModifyDevNameActivity.startForResult(this, mEtDeviceName.getText().toString().trim());
                break;
            case R.id.btn_add_dev_next_step:
                String devName = mEtDeviceName.getText().toString().trim();
                mPresenter.confirmDevName(devName);
                break;
            default:
        }
    }

    @Override
    public void showDevId(String str)
    {
        // A null or empty id disables the button, so a failed QR check, which calls
        // showDevId(null), blocks the next step.
        mBtnAddDevNextStep.setEnabled(!TextUtils.isEmpty(str));
        mEtDeviceId.setText(str);
    }

    @Override
    public void showDevName(String devName)
    {
        mEtDeviceName.setText(devName);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1005 marks a rename result, and any other result that carries data is read as a
        // scan.
        if (resultCode == 1005)
        {//设备名称修改成功,设置相应的设备名称
            String devName = data.getStringExtra("EXTRA_SELECTED_DEV_NAME");
            showDevName(devName);
        }
        else if (data != null)
        {//二维码扫描结果
            String val = data.getStringExtra("EXTRA_CODE");
            // The presenter validates the code and either shows the id, asks the platform for its
            // bind status, or shows an error toast.
            mPresenter.checkQrCode(val);
        }
    }

}
