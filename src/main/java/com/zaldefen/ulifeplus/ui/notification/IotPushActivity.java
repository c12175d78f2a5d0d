/*
 * Shows one sensor alert and lets the user mute it or jump to the camera that raised it. start
 * packs the PushMessage and its uid into an intent, handleIntent turns the message into an icon,
 * cause text, place and time, and initData asks IotPushPresenter for the scene-task list so that
 * showSoundIcons can be called back when the pushed sensor belongs to an active scene. The speaker
 * button mutes through the presenter and stays disabled until onNewIntent enables it again. The
 * camera button opens a player chosen by the device type, then finishes this screen.
 */
package com.zaldefen.ulifeplus.ui.notification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.base.mvp.BaseActivity;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.entity.PushMessage;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.ui.nvr.NvrFourActivity;
import com.zaldefen.ulifeplus.ui.play.PlayActivityCM;
import com.zaldefen.ulifeplus.ui.vr.VrPlayActivity;
import com.zaldefen.ulifeplus.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Alert screen for a sensor push. Fields are filled from the intent in handleIntent and read
 * later by initData and the click handlers.
 */
public class IotPushActivity extends BaseActivity<IotPushPresenter> implements IotPushView{
    /**
     * Set from the intent in handleIntent; initData reads its subId and uid, and the camera button
     * reads its name for the not-detected toast.
     */
    PushMessage pushMessage;
    @BindView(R.id.iv_sensor)
    ImageView ivSensor;
    @BindView(R.id.tv_cause)
    TextView tvCause;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.iv_sound)
    ImageView ivSound;//传感器活跃图标
    @BindView(R.id.iv_sound_speaker)
    ImageView ivSoundSpeaker;//手动关闭声音图标
    /**
     * Copied from pushMessage.uid; when empty, the camera button shows a toast instead of opening
     * a player.
     */
    private String deviceUid;//设备id

    /**
     * Any exception, including one from a null message, is printed and no screen is opened.
     */
    public static void start(Context from, PushMessage message) {
        Intent intent = new Intent(from, IotPushActivity.class);
        try {
            intent.putExtra("EXTRA_PUSH_MSG", message);
            intent.putExtra("EXTRA_DEVICE_ID", message.uid);
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context
            // that is not an Activity, such as a service or the application.
            if (!(from instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            from.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showSoundIcons() {
        ivSound.setVisibility(View.VISIBLE);
        ivSoundSpeaker.setVisibility(View.VISIBLE);
    }

    /**
     * 处理消息推送
     */
    @Override
    protected void handleIntent(Intent intent) {
        PushMessage msg = (PushMessage) intent.getSerializableExtra("EXTRA_PUSH_MSG");
        pushMessage = msg;
        deviceUid = pushMessage.uid;
        //设置icon
        if (pushMessage.url != null) {
            try {
                // A url that is not a number throws NumberFormatException, which is caught
                // silently and leaves the layout's icon in place.
                int type = Integer.parseInt(pushMessage.url);
                // Mapping: 1 keeps ic_alarm, 2 gives ic_door, 3 gives ic_pir, and 4 gives ic_sos
                // unless alarmType is 59 (0x3b below). Any other number gives 0, which clears the
                // image. For example, url "4" with alarmType 59 keeps ic_alarm.
                int iconId = R.drawable.ic_alarm;
                if (type == 2) {
                    iconId = R.drawable.ic_door;
                } else if (type == 3) {
                    iconId = R.drawable.ic_pir;
                } else if (type != 1) {
                    if (type == 4) {
                        if (pushMessage.alarmType != 59) {
                            iconId = R.drawable.ic_sos;
                        }
                    } else {
                        iconId = 0;
                    }
                }
                ivSensor.setImageResource(iconId);
            } catch (Exception e) {

            }

        }
       //alarmType
        switch (pushMessage.alarmType) {
            case 0x34:
                tvCause.setText(getResources().getString(R.string.iot_alarm_door_open));
                break;
            case 0x35:
                tvCause.setText(getResources().getString(R.string.iot_alarm_door_close));
                break;
            case 0x33:
                tvCause.setText(getResources().getString(R.string.iot_alarm_low_battery));
                break;
            case 0x36:
                tvCause.setText(getResources().getString(R.string.iot_alarm_door_break));
                break;
            case 0x37:
                tvCause.setText(getResources().getString(R.string.iot_alarm_low_battery));
                break;
            case 0x38:
                tvCause.setText(getResources().getString(R.string.iot_alarm_pir_alarm));
                break;
            case 0x39:
                tvCause.setText(getResources().getString(R.string.iot_alarm_door_break));
                break;
            case 0x3a:
                tvCause.setText(getResources().getString(R.string.iot_alarm_low_battery));
                break;
            case 0x3b:
                tvCause.setText(getResources().getString(R.string.iot_alarm_sos_alarm));
                break;
            case 0x3c:
                tvCause.setText(getResources().getString(R.string.iot_alarm_low_battery));
                break;
        }
        //位置
        tvPosition.setText(String.format(getResources().getText(R.string.come_from).toString(),pushMessage.detail));
        //时间
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");
        tvTime.setText(format.format(new Date(pushMessage.tsDisplay)));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // This needs pushMessage already set by handleIntent. The presenter keeps subId so
        // scene replies can be matched to this sensor.
        String account = UlifeplusApp.instance.userInfo.userName;
        presenter.requestSubscription(pushMessage.subId, account, pushMessage.uid);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_iot_alarm;
    }

    /**
     * Sends 0 to the device's alarm sound, then disables the button so repeat taps send nothing
     * more until onNewIntent enables it again.
     */
    @OnClick(R.id.iv_sound_speaker)
    public void onClick(View view) {
        if (view.getId() == R.id.iv_sound_speaker) {
            ivSoundSpeaker.setImageDrawable(getResources().getDrawable(R.drawable.ic_sound_speaker_close));
            presenter.setAlarmSound(0);
            ivSoundSpeaker.setEnabled(false);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new alert. The speaker is reset so that
        // the new alert can be muted again.
        setIntent(intent);
        ivSoundSpeaker.setEnabled(true);
        ivSoundSpeaker.setImageDrawable(getResources().getDrawable(R.drawable.ic_sound_speaker_open));
    }

    @OnClick({R.id.iv_close, R.id.iv_camera})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Close falls through to the finish call after the switch.
            case R.id.iv_close:// 关闭
                break;
            case R.id.iv_camera:

                // Both early returns below keep this screen open; only a successful launch reaches
                // finish.
                if (TextUtils.isEmpty(deviceUid)){
                    showToast(getString(R.string.this_device_is_not_detected) + pushMessage.name);
                    return;
                }else{
                    DeviceManager.getInstance().refreshDeviceList();
                    // The device is looked up by uid after the list refresh is requested; a null
                    // result shows error_code_10093 and stays here.
                    Device device = DeviceManager.getInstance().getDevice(deviceUid);

                    if (device == null){
                        ToastUtil.show(this, getString(R.string.error_code_10093), 0);
                        return;
                    }

                    // Type 2 opens NvrFourActivity, types 3 and 4 open VrPlayActivity with 1 and 0
                    // respectively, and any other type opens PlayActivityCM.
                    if (device.deviceType == 2){//nvr
                        NvrFourActivity.start(this,device.deviceUid,device.deviceName,device.isPlatDevOnline());
                    }else if (device.deviceType == 3){//VR
                        VrPlayActivity.start(this, device.deviceUid, device.deviceName,1, device.isPlatDevOnline());
                    }
                    else if (device.deviceType == 4){
                        VrPlayActivity.start(this, device.deviceUid, device.deviceName,0, device.isPlatDevOnline());
                    }
                    else{
                        PlayActivityCM.start(this, device.deviceUid);
                    }
                }
                    break;
            default:
                return;
        }
        finish();
    }

}
