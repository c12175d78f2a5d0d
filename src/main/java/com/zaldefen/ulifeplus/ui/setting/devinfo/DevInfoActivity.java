/*
 * Shows a camera's details and drives its maintenance actions through DevInfoPresenter. initViews
 * asks the presenter to load the device, and the presenter pushes values back through the setters
 * and DevInfoView callbacks. Clicks go either to the presenter or to other screens. The name is
 * read again on every onResume, so a rename made on ModifyDevNameActivity appears on return. SD
 * formatting and the firmware upgrade each go through a confirmation dialog before the presenter
 * is called. Toasts report upgrade progress and the camera's answer codes, with failures turned
 * into text by ErrorMessages.
 */
package com.zaldefen.ulifeplus.ui.setting.devinfo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.base.mvp.BaseActivity;
import com.zaldefen.ulifeplus.entity.DevCap;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.ui.devadd.streampsw.StreamPswActivity;
import com.zaldefen.ulifeplus.util.ErrorMessages;
import com.zaldefen.ulifeplus.views.SettingItemView;

/**
 * Device information: name, versions, type, id, Wi-Fi, SD card with formatting, the 50/60 Hz
 * choice and the firmware upgrade. The fields are bound by DevInfoActivity_ViewBinding; the
 * started class is DevInfoActivityCM.
 */
public class DevInfoActivity extends BaseActivity<DevInfoPresenter> implements DevInfoView {

    /**
     * These fields are package-visible so the view binding can set them, and they stay null until
     * that binding has run.
     */
    ImageView mBackImg;
    TextView mTextTitle;
    ImageView mRightImg;
    SettingItemView mSivDevName;
    SettingItemView mSivXtSoft;
    SettingItemView mSivYySoft;
    SettingItemView mSivDevType;
    SettingItemView mSivDevId;
    SettingItemView mSivShan;
    SettingItemView mSivUsedSpace;
    SettingItemView mSivUnUseedSpace;
    Button mBtnFormatSd;
    TextView mTvDevInfoTf;
    SettingItemView mSivWifiName;
    SettingItemView mSivStreamPswSetting;
    TextView mTvStreamPswSetting;
    LinearLayout mLlCameraInfo;

    /**
     * Starts DevInfoActivityCM rather than this class, passing only the device id.
     */
    public static void start(Activity activity, String deviceId) {
        Intent intent = new Intent(activity, DevInfoActivityCM.class);
        intent.putExtra("EXTRA_DEVICE_ID", deviceId);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dev_info;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTextTitle.setText(R.string.dev_info);
        mRightImg.setVisibility(View.GONE);
        // The rows are filled only when the presenter calls the setters and view methods below.
        presenter.loadDevice();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The name may have been changed on the rename screen.
        presenter.showDeviceName();
    }

    /**
     * Receives clicks from the bound views. Any id not listed, including the right image, falls to
     * default and is ignored.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.siv_dev_name:
                ModifyDevNameActivity.start(this, presenter.deviceId);
                break;
            case R.id.siv_shan:
                // The dialog row index picks the frequency: tapping the second row (which = 1)
                // sends 60.
                final int[] modes = {50, 60};
                new AlertDialog.Builder(this).setItems(new String[]{"50Hz", "60Hz"},
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                presenter.setNtscPal(modes[which]);
                            }
                        }).show();
                break;
            case R.id.siv_stream_psw_setting:
                // sets a first video password, or changes the one the app connects with
                StreamPswActivity.start(this, DeviceManager.getInstance().getDevice(presenter.deviceId).streamPassword.isEmpty()
                        ? 1001 : 1002, presenter.deviceId);
                break;
            case R.id.btn_format_sd:
                // Formatting is sent only after the user confirms; cancel just closes the dialog.
                new AlertDialog.Builder(this).setMessage(R.string.format_sd_confirm)
                        .setPositiveButton(R.string.btn_format_sd, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                presenter.formatDevSdCard();
                            }
                        })
                        .setNegativeButton(R.string.cancel, null).show();
                break;
            default:
                break;
        }
    }

    public void setWifiName(String wifiName) {
        mSivWifiName.setRightText(wifiName);
    }

    /** A negative status means there is no card. */
    public void setSdCardInfo(int sdStatus, String usedSpace, String unUsedSpace) {
        // For example, sdStatus 0 shows the card label and the format button, while -1 shows the
        // no-card label and makes the button INVISIBLE, so it still keeps its space in the layout.
        mTvDevInfoTf.setText(sdStatus >= 0 ? R.string.tf_card : R.string.no_tf_card);
        // The space texts are shown as given, even when there is no card.
        mSivUsedSpace.setRightText(usedSpace);
        mSivUnUseedSpace.setRightText(unUsedSpace);
        mBtnFormatSd.setVisibility(sdStatus >= 0 ? View.VISIBLE : View.INVISIBLE);
    }

    public void setDevId(String id, DevCap devCap) {
        mSivDevId.setRightText(id);
    }

    public void setSoftVersions(String xt, String yy) {
        mSivXtSoft.setRightText(xt);
        mSivYySoft.setRightText(yy);
    }

    public void setDevType(String devType) {
        mSivDevType.setRightText(devType);
    }

    public void setFrequency(int frequency) {
        // 0 shows the automatic label; any other value is shown as the number plus Hz, so 50
        // becomes "50Hz".
        mSivShan.setRightText(frequency == 0 ? getString(R.string.night_auto) : frequency + "Hz");
    }

    @Override
    public void showNewName(String name) {
        mSivDevName.setRightText(name);
    }

    @Override
    public void showDevName(String name) {
        mSivDevName.setRightText(name);
    }

    @Override
    public void showVersion(int versionCode) {
        // Overwrites the application-version row with the plain number, replacing the text that
        // setSoftVersions put there.
        mSivYySoft.setRightText(String.valueOf(versionCode));
    }

    /** Upgrade progress in percent, or a failure code when negative. */
    @Override
    public void showProgress(int percent) {
        // Closes the loading indicator before every toast. For example, 40 shows the downloading
        // tip followed by " 40%", and -3 shows the ErrorMessages text for -3.
        dismissLoading();
        showToast(percent < 0 ? ErrorMessages.getMessage(percent)
                : getString(R.string.update_downloading_tip) + " " + percent + "%");
    }

    @Override
    public void showIdTip(String tip) {
    }

    @Override
    public void showNameTip(String tip) {
        showToast(tip);
    }

    /** true when the platform has a newer firmware than the camera's: offers the upgrade. */
    @Override
    public void setLoading(boolean show) {
        // Does nothing when asked to hide, or when the activity is finishing, because a dialog
        // shown on a finishing activity can fail to attach its window.
        if (!show || isFinishing()) {
            return;
        }
        new AlertDialog.Builder(this).setMessage(R.string.update_tip)
                .setPositiveButton(R.string.btn_update, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The download is started before the update command, in that order.
                        presenter.startDownload(true);
                        presenter.startUpdate();
                    }
                })
                .setNegativeButton(R.string.cancel, null).show();
    }

    /** The camera's answer to the upgrade command; 0 means it started. */
    @Override
    public void showErrorCode(int rspCode) {
        // 0 repeats the downloading tip; any other code is shown through ErrorMessages.
        showToast(rspCode == 0 ? getString(R.string.update_downloading_tip) : ErrorMessages.getMessage(rspCode));
    }

    @Override
    public void showDevCap(String devId, DevCap cap) {
        // The capability object is passed on, but only the id is shown.
        setDevId(devId, cap);
    }

    @Override
    public void showSubDevName(String devId, String devName) {
        mSivDevName.setRightText(devName);
    }

    @Override
    public void showChannelState(int channelNum, int state) {
        // Hands channelNum to showProgress, so its sign decides between the progress toast and the
        // error toast.
        showProgress(channelNum);
    }

    @Override
    public void showDialog(int dialogResId, String devName, String newName) {
        // The message resource must take two format arguments, filled with the current name and
        // then the new name.
        new AlertDialog.Builder(this).setMessage(getString(dialogResId, devName, newName))
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
