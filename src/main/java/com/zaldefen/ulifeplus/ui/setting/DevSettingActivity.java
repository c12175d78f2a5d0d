/*
 * Device settings screen that shows or hides its rows and sections based on the capability record
 * the presenter delivers, copies device state into toggles, and sends taps on to per-feature
 * screens. initViews connects the toggles to onCheckedChanged and asks the presenter for device
 * parameters and a device refresh. The presenter then answers through the DevSettingView setters,
 * such as setDevice, setCamSwitch and setCloudEnabled. Toggle changes go straight to the matching
 * presenter setter, and row taps in onClick start other activities with presenter.deviceId.
 * Results come back through onActivityResult, which updates the call-mode text and, on RESULT_OK,
 * asks the presenter to refresh the device.
 */
package com.zaldefen.ulifeplus.ui.setting;

import app.device.connection.sdk.entity.DevParamInfo;
import app.device.connection.data.entity.SubDeviceInfo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.entity.DevCap;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.base.mvp.BaseActivity;
import com.zaldefen.ulifeplus.ui.cloud.pay.CloudPackageActivity;
import com.zaldefen.ulifeplus.ui.cloud.pay.PackageOrderActivity;
import com.zaldefen.ulifeplus.ui.setting.alexa.AlexaActivity;
import com.zaldefen.ulifeplus.ui.setting.audio.AudioNoticeActivity;
import com.zaldefen.ulifeplus.ui.setting.callmode.CallModeActivity;
import com.zaldefen.ulifeplus.ui.setting.devinfo.DevInfoActivity;
import com.zaldefen.ulifeplus.ui.setting.gallery.GalleryActivity;
import com.zaldefen.ulifeplus.ui.setting.light.SettingLightActivity;
import com.zaldefen.ulifeplus.ui.setting.move.SettingMoveMotionActivity;
import com.zaldefen.ulifeplus.ui.setting.music.SoothingMusicActivity;
import com.zaldefen.ulifeplus.ui.setting.night.SettingNightActivity;
import com.zaldefen.ulifeplus.ui.setting.pir.SettingPirActivity;
import com.zaldefen.ulifeplus.ui.setting.share.ShareActivity;
import com.zaldefen.ulifeplus.ui.setting.sound.SettingSoundMotionActivity;
import com.zaldefen.ulifeplus.ui.setting.temp.TempSettingActivity;
import com.zaldefen.ulifeplus.ui.setting.time.TimeSettingActivity;
import com.zaldefen.ulifeplus.ui.setting.wifi.WifiSettingActivity;
import com.zaldefen.ulifeplus.views.CommonItemMotionView;
import com.zaldefen.ulifeplus.views.SettingItemView;

/**
 * The activity is its own SettingItemView.OnCheckedChangeListener, so the one handler
 * onCheckedChanged serves every toggle registered in initViews.
 */
public class DevSettingActivity extends BaseActivity<DevSettingPresenter> implements DevSettingView,
        SettingItemView.OnCheckedChangeListener{
    @BindView(R.id.activity_dev_setting)
    LinearLayout mActivityDevSetting;
    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.right_img)
    ImageView mRightImg;
    @BindView(R.id.siv_wifi_setting)
    SettingItemView mSivWifiSetting;
    @BindView(R.id.siv_cloud)
    SettingItemView mSivCloud;

    @BindView(R.id.siv_gallery)
    SettingItemView mSivGallery;
    @BindView(R.id.siv_light_time)
    SettingItemView mSivLightTime;
    @BindView(R.id.siv_soothing_music)
    SettingItemView mSivSoothingMusic;
    @BindView(R.id.siv_camera_switch)
    SettingItemView mSivCameraSwitch;
    @BindView(R.id.siv_mic)
    SettingItemView mSivMic;
    @BindView(R.id.siv_pir)
    SettingItemView mSivPir;
    @BindView(R.id.siv_led)
    SettingItemView mSivLed;
    @BindView(R.id.siv_night)
    SettingItemView mSivNight;
    @BindView(R.id.siv_net)
    SettingItemView mSivNet;
    @BindView(R.id.siv_tf_record)
    SettingItemView mSivTfRecord;
    @BindView(R.id.siv_mirror)
    SettingItemView mSivMirror;
    @BindView(R.id.siv_dev_info)
    SettingItemView mSivDevInfo;
    @BindView(R.id.siv_del_dev)
    SettingItemView mSivDelDev;
    @BindView(R.id.siv_share)
    SettingItemView mSivShare;
    @BindView(R.id.siv_time_setting)
    SettingItemView mSivTimeSetting;
    @BindView(R.id.siv_alexa)
    SettingItemView mSivAlexa;

    @BindView(R.id.siv_audio_notice)
    SettingItemView sivAudioNotice;

    @BindView(R.id.siv_humiture_alarm)
    SettingItemView sivHumitureAlarm;

    @BindView(R.id.siv_call_mode)
    SettingItemView mSivCallMode;

    @BindView(R.id.ll_part_light)
    LinearLayout mLlPartLight;
    @BindView(R.id.ll_part_camera)
    LinearLayout mLlPartCamera;
    @BindView(R.id.ll_part_cloud)
    LinearLayout mLlPartCloud;
    @BindView(R.id.ll_part_hard)
    LinearLayout mLlPartHard;

    /**
     * 呼び鈴LED
     */
    @BindView(R.id.siv_led_notice)
    SettingItemView sivLedNotice;

    /**
     * Clickable row that can replace the mSivTfRecord toggle. showUnownedDevice hides it, and
     * DevSettingActivityCM shows it in place of the toggle.
     */
    @BindView(R.id.siv_tf_record_click_item)
    SettingItemView mSivTfRecordClickItem;

    @BindView(R.id.ll_part_info)
    LinearLayout mLlPartInfo;
    @BindView(R.id.ll_part_share)
    LinearLayout mLlPartShare;

    /**
     * 移動検知
     */
    @BindView(R.id.siv_move_motion)
    SettingItemView mSivMoveMotion;
    /**
     * 音動検知
     */
    @BindView(R.id.siv_audio_motion)
    SettingItemView mSivAudioMotion;
    @BindView(R.id.ll_part_nor_motion)
    LinearLayout mLlPartNorMotion;

    @BindView(R.id.civ_record_time)
    CommonItemMotionView mCivRecordTime;
    @BindView(R.id.siv_temp_alarm)
    SettingItemView mSivTempAlarm;
    @BindView(R.id.ll_part_tf)
    LinearLayout mLlPartTf;
    /**
     * Clickable PIR row that opens SettingPirActivity. setDevice uses it instead of the mSivPir
     * toggle when useAltLayout is true.
     */
    @BindView(R.id.siv_pir_set)
    SettingItemView mSivPirSet;

    /**
     * Set by the presenter through setCloudEnabled. It picks which cloud screen the cloud row
     * opens.
     */
    boolean usePackageOrder = false;

    /**
     * Static, so one value applies to every instance of this screen and its subclass. When true,
     * setDevice shows mSivPirSet instead of the PIR toggle and hides the mirror row. Nothing in
     * this class assigns it.
     */
    public static boolean useAltLayout = false;

    /**
     * Always starts the DevSettingActivityCM subclass, not this class, and passes the device id
     * under the EXTRA_DEVICE_ID key.
     */
    public static void openDevSetting(Activity activity, String deviceId) {
        Intent intent = new Intent(activity, DevSettingActivityCM.class);
        intent.putExtra("EXTRA_DEVICE_ID", deviceId);
        activity.startActivity(intent);
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    /**
     * Runs before any device data arrives. It registers this activity for the eight toggles
     * handled in onCheckedChanged, gives the PIR detail row its own click handler, and hides the
     * record-time and Alexa rows. setDevice can show Alexa again when an assistant skill is
     * supported. The two presenter calls at the end start the requests whose answers come back
     * through the view setters.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        mBackImg.setImageResource(R.drawable.slt_tool_bar_back_arrow_bg);
        mTextTitle.setText(R.string.set);
        mRightImg.setVisibility(View.GONE);
        sivLedNotice.setOnCheckedChangeListener(this);
        mSivCameraSwitch.setOnCheckedChangeListener(this);
        mSivPir.setOnCheckedChangeListener(this);
        mSivMic.setOnCheckedChangeListener(this);
        mSivNet.setOnCheckedChangeListener(this);
        mSivTfRecord.setOnCheckedChangeListener(this);
        mSivLed.setOnCheckedChangeListener(this);
        mSivMirror.setOnCheckedChangeListener(this);
        mSivPirSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingPirActivity.start(DevSettingActivity.this, presenter.deviceId);
            }
        });

        // 録画時間は非表示
        mCivRecordTime.setVisibility(View.GONE);
        // アレクサはなし
        mSivAlexa.setVisibility(View.GONE);
        presenter.requestDevParams();
        presenter.refreshDevice();
    }

    /**
     * Hides the light, camera, cloud, hardware, motion, info and share sections and both TF rows.
     * It does not touch the time-setting, call-mode or notice rows. setDevice reuses it for a null
     * capability record and then shows share and info again.
     */
    @Override
    public void showUnownedDevice() {
        mLlPartLight.setVisibility(View.GONE);
        mLlPartCamera.setVisibility(View.GONE);
        mLlPartCloud.setVisibility(View.GONE);
        mLlPartHard.setVisibility(View.GONE);
        mSivTfRecord.setVisibility(View.GONE);
        mLlPartInfo.setVisibility(View.GONE);
        mSivTfRecordClickItem.setVisibility(View.GONE);
        mLlPartShare.setVisibility(View.GONE);
        mLlPartNorMotion.setVisibility(View.GONE);
    }

    /**
     * 显示设备
     *
     * @param newDevice 设备详细信息
     * @param v 设备能力, 为null时只显示分享和设备信息
     */
    @Override
    public void setDevice(Device newDevice, DevCap v) {
        if (v == null) {
            showUnownedDevice();

            mLlPartShare.setVisibility(View.VISIBLE);
            mLlPartInfo.setVisibility(View.VISIBLE);

            //隐藏时间设置
            mSivTimeSetting.setVisibility(View.GONE);

        } else {
            // Any one of the four assistant flags is enough to show the Alexa row. The light
            // section is visible exactly when at least one of its three rows is, so it never
            // appears empty.
            boolean isSurpportSkills = v.isSupportAlexaSkills || v.isSupportEhco || v.isSupportShow || v.isSupportGoogleHome;
            if (v.hasLightFlag || v.isSupportLullaby || isSurpportSkills ) {
                //LED状态灯、摇篮曲或虚拟机器人
                mLlPartLight.setVisibility(View.VISIBLE);
                mSivLightTime.setVisibility(v.hasLightFlag ? View.VISIBLE : View.GONE);
                mSivSoothingMusic.setVisibility(v.isSupportLullaby ? View.VISIBLE : View.GONE);
                mSivAlexa.setVisibility(isSurpportSkills ? View.VISIBLE : View.GONE);

            } else {
                mSivLightTime.setVisibility(View.GONE);
                mSivSoothingMusic.setVisibility(View.GONE);
                mSivAlexa.setVisibility(View.GONE);
                mLlPartLight.setVisibility(View.GONE);
            }

            // The motion section follows the same rule over four flags; temperature support alone
            // is enough to show it.
            if (v.hasMotionDetection || v.hasVoiceDetection || v.hasPir || v.hasTemp) {
                // 動態偵測、音偵測或PIR或溫度警報
                mLlPartNorMotion.setVisibility(View.VISIBLE);
                mSivMoveMotion.setVisibility(v.hasMotionDetection ? View.VISIBLE : View.GONE);
                mSivAudioMotion.setVisibility(v.hasVoiceDetection ? View.VISIBLE : View.GONE);
                // With the alternative layout the PIR toggle is always hidden, and the clickable
                // PIR row takes its place.
                if(useAltLayout){
                    mSivPirSet.setVisibility(v.hasPir ? View.VISIBLE : View.GONE);
                    mSivPir.setVisibility(View.GONE);
                }else {
                    mSivPir.setVisibility(v.hasPir ? View.VISIBLE : View.GONE);
                }
                mSivTempAlarm.setVisibility(v.hasTemp ? View.VISIBLE : View.GONE);
            } else {
                mLlPartNorMotion.setVisibility(View.GONE);
            }

            // The camera section needs presenter.device as well as the capability record, so it
            // stays as it was while no device is loaded. A talk type of 2 counts as duplex. For
            // example, a device with talk type 2 but no camera or mic switch still gets the camera
            // section, which then shows only the call-mode row.
            if (null != presenter.device) {
                int talkType = presenter.device.getTalkTypeSupported();
                boolean isSupportDuplex = false;
                if (talkType == 2) {
                    isSupportDuplex = true;
                }

                //摄像头管理和麦克风管理
                if (v.isSupportCamSw || v.isSupportMicSw || isSupportDuplex ) {
                    // カメラ管理、マイク管理或双向会话
                    updateCameraSection(true);
                    mLlPartCamera.setVisibility(View.VISIBLE);
                    mSivCameraSwitch.setVisibility(v.isSupportCamSw ? View.VISIBLE : View.GONE);
                    mSivMic.setVisibility(v.isSupportMicSw ? View.VISIBLE : View.GONE);
                } else {
                    mLlPartCamera.setVisibility(View.GONE);
                }
            }

            // SDカード制御
            mSivTfRecord.setVisibility(v.hasSdCard ? View.VISIBLE : View.GONE);
            // Any product type other than 2 shows the hardware section even without LED or
            // night-vision support, because the mirror row depends only on the product type. For
            // example, product type 2 with neither flag hides the whole section.
            if (v.isSupportLedSw || v.hasNightVison || newDevice.productType != 2) {
                // LEDオンオフ機能、夜間モード切替
                mLlPartHard.setVisibility(View.VISIBLE);
                mSivLed.setVisibility(v.isSupportLedSw ? View.VISIBLE : View.GONE);
                mSivNight.setVisibility(v.hasNightVison ? View.VISIBLE : View.GONE);
                if(useAltLayout){
                    mSivMirror.setVisibility(View.GONE);
                }else {
                    //水平反転,垂直反転
                    mSivMirror.setVisibility(newDevice.productType != 2 ? View.VISIBLE : View.GONE);
                }
            } else {
                mLlPartHard.setVisibility(View.GONE);
            }
            mSivTimeSetting.setVisibility(v.isSupportTimeZone ? View.VISIBLE : View.GONE);


            // LED通知
            if (v != null && v.isSupportDoorbellLed) {
                sivLedNotice.setVisibility(View.VISIBLE);
            }
            // Audio通知
            if (v != null && v.isSupportDoorbellRing) {
                sivAudioNotice.setVisibility(View.VISIBLE);
            }

        }

        // Cloud visibility comes from the device object, not the capability record. It applies
        // after both branches above, including the null-capability case.
        if (null != presenter.device) {
            mLlPartCloud.setVisibility(presenter.device.isSuportCloud ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setDevInfo(String s, String v) {
    }

    @Override
    public void setDevParams(DevParamInfo p) {

    }

    @Override
    public void setSubDeviceInfo(SubDeviceInfo s) {

    }

    @Override
    public void setCamSwitch(boolean val) {
        mSivCameraSwitch.setChecked(val);
    }

    /**
     * LED通知のon/offを設定に反映
     */
    @Override
    public void setDoorbellLed(boolean b) {
        sivLedNotice.setChecked(b);
    }

    @Override
    public void setMicSwitch(boolean val) {
        mSivMic.setChecked(val);
    }

    @Override
    public void setPirDetect(boolean val) {
        mSivPir.setChecked(val);

    }

    @Override
    public void setRecordSwitch(boolean val) {
        mSivTfRecord.setChecked(val);
    }

    @Override
    public void setVideoMode(boolean val) {
        mSivMirror.setChecked(val);
    }

    @Override
    public void setLedSwitch(boolean val) {
        mSivLed.setChecked(val);
    }

    /**
     * autoMode 1 takes priority over dayNightMode. For example, dayNightMode 0 with autoMode 1
     * shows night_auto, dayNightMode 1 with autoMode 0 shows open, and any other pair shows the
     * off text.
     */
    @Override
    public void setDayNightMode(int dayNightMode, int autoMode) {
        String autoString = getString(autoMode == 1 ? R.string.night_auto : dayNightMode == 1 ? R.string.open : R.string.subdev_setting_md_value_off);
        mSivNight.setRightText(autoString);
    }

    @Override
    public void setRecordDuration(int status) {

    }

    @Override
    public void setStatusText(String status) {
        mSivCloud.setRightText(status);
    }

    /**
     * Only the right-hand arrow of the device-info row changes; no other row is affected.
     */
    @Override
    public void setSettingsEnabled(boolean visible) {
        mSivDevInfo.setIvRightVisible(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setDoorbellRing(boolean flag) {

    }

    /**
     * Each registered toggle id maps to exactly one presenter setter, and any other id is ignored.
     * The net toggle goes to setNoOp.
     */
    @Override
    public void onCheckedChanged(SettingItemView v, boolean isChecked) {
        switch (v.getId()) {
            case R.id.siv_camera_switch:
                presenter.setCamSwitch(isChecked);
                break;
            case R.id.siv_mic:
                presenter.setMicSwitch(isChecked);
                break;
            case R.id.siv_pir:
                presenter.setPirDetect(isChecked);
                break;
            case R.id.siv_tf_record:
                presenter.setRecordSwitch(isChecked);
                break;
            case R.id.siv_net:
                presenter.setNoOp(isChecked);
                break;
            case R.id.siv_mirror:
                presenter.setVideoMode(isChecked);
                break;
            case R.id.siv_led:
                presenter.setLedSwitch(isChecked);
                break;
            // 呼び鈴LEDの設定
            case R.id.siv_led_notice:
                presenter.setDoorbellLed(isChecked);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dev_setting;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * One handler for every tappable row. Most cases open the feature screen for
     * presenter.deviceId; the night screen also receives the presenter's current dayNightMode and
     * autoMode.
     */
    @OnClick({R.id.siv_wifi_setting, R.id.siv_cloud, R.id.siv_gallery, R.id.siv_del_dev, R.id.back_img,
            R.id.siv_soothing_music, R.id.siv_night, R.id.siv_light_time, R.id.siv_dev_info,
            R.id.siv_share, R.id.siv_time_setting, R.id.siv_temp_alarm,
            R.id.siv_move_motion, R.id.siv_audio_motion,R.id.siv_call_mode,R.id.siv_alexa,
            R.id.siv_audio_notice})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.siv_wifi_setting:
                WifiSettingActivity.start(this, presenter.deviceId);
                break;
            case R.id.siv_cloud:
                // The choice depends on the last value passed to setCloudEnabled; it defaults
                // to CloudPackageActivity.
                if (usePackageOrder) {
                    PackageOrderActivity.start(this, presenter.deviceId);
                } else {
                    CloudPackageActivity.start(this, presenter.deviceId);
                }

                break;
            case R.id.siv_gallery:
                GalleryActivity.start(this, presenter.deviceId);
                break;
            case R.id.siv_soothing_music:
                SoothingMusicActivity.start(this, presenter.deviceId);
                break;
            case R.id.siv_light_time:
                SettingLightActivity.start(this, presenter.deviceId);
                break;
            case R.id.siv_night:
                SettingNightActivity.start(this, presenter.deviceId, presenter.dayNightMode, presenter.autoMode);
                break;
            case R.id.siv_share:
                ShareActivity.start(this, presenter.deviceId);
                break;
            case R.id.siv_dev_info:
                DevInfoActivity.start(this, presenter.deviceId);
                break;
            case R.id.siv_del_dev:
                // The device is looked up again from DeviceManager. A device that both supports
                // cloud and is owned gets the warning title and the cloud-specific message; any
                // other device gets the plain notice.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                Device newDevice = DeviceManager.getInstance().getDevice(presenter.deviceId);
                if (newDevice.isSuportCloud && newDevice.isOwn) {
                    builder.setTitle(R.string.warning_tips);
                    builder.setMessage(R.string.sure_delete_cloud_device);
                } else {
                    builder.setTitle(R.string.notice_care);
                    builder.setMessage(R.string.sure_delete_device);
                }
                builder.setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dismisses the dialog first, then asks the presenter to delete the device
                        // and remove its data, in that order.
                        dialog.dismiss();
                        presenter.deleteDevice(0);
                        presenter.removeDeviceData();
                    }
                });
                builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
                break;
            case R.id.siv_time_setting:
                TimeSettingActivity.start(this, presenter.deviceId);
                break;
            case R.id.siv_alexa:
                AlexaActivity.start(this);
                break;
            case R.id.siv_move_motion:
                SettingMoveMotionActivity.launch(this, presenter.deviceId);
                break;
            case R.id.siv_audio_motion:
                SettingSoundMotionActivity.launch(this, presenter.deviceId);
                break;

            case R.id.siv_temp_alarm:
                TempSettingActivity.launch(this, presenter.deviceId);
                break;
            case R.id.siv_call_mode:
                // The duplex flag defaults to true until updateCallMode has stored the device's
                // value in the row's tag. Request code 101 lets onActivityResult recognise the
                // return from this screen.
                boolean isFullDuplex = true;
                if(mSivCallMode.getTag()!=null){
                    isFullDuplex = (boolean)mSivCallMode.getTag();
                }
                // 双方向会話設定画面へ
                CallModeActivity.start(this, presenter.deviceId,101,isFullDuplex);
                break;
            case R.id.siv_audio_notice:
                AudioNoticeActivity.start(this, presenter.deviceId);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A return from the call-mode screen always updates its row text, whatever the result
        // code. Separately, any screen that reports RESULT_OK triggers a device refresh.
        if(requestCode == 101){
            updateCallMode();
        }
        if (resultCode == RESULT_OK) {
            presenter.refreshDevice();
        }
    }

    /**
     * Only stores the flag; it takes effect at the next tap on the cloud row.
     */
    @Override
    public void setCloudEnabled(boolean val) {
        usePackageOrder = val;
    }

    /**
     * Shows the call-mode row only when the device's talk type is 2 and hides it otherwise. With
     * micOnOffEnable false, a duplex device also loses the camera and mic switches; with true,
     * those rows are left alone. It reads presenter.device directly, so a device must already be
     * loaded.
     */
    public void updateCameraSection(boolean micOnOffEnable) {
        boolean isSupportDuplex = false;
        int talkType = presenter.device.getTalkTypeSupported();
        if (talkType == 2) {
            isSupportDuplex = true;
        }

        if (isSupportDuplex) {
            mLlPartCamera.setVisibility(View.VISIBLE);
            mSivCallMode.setVisibility(View.VISIBLE);
            updateCallMode();
            if (micOnOffEnable) {
                return;
            } else {
                mSivCameraSwitch.setVisibility(View.GONE);
                mSivMic.setVisibility(View.GONE);
            }
        } else {
            mSivCallMode.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the mode label, for example telephone_mode when full duplex is open. It also stores the
     * same boolean as the row's tag, which the call-mode click reads back to pass the current mode
     * on.
     */
    public void updateCallMode() {
        boolean duplex = presenter.device.isOpenFullDuplex();
        mSivCallMode.setRightText(getString(duplex?R.string.telephone_mode:R.string.talk_back_mode));
        mSivCallMode.setTag(duplex);
    }
}
