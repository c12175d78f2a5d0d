/*
 * Handles a tap on a push notification. It parses the JSON in the "msg" extra into an AlarmInfo,
 * builds a PushMessage for the matching device, marks it read, saves it and broadcasts it to the
 * app's push receiver. The activity shows no UI and calls finish on every path, including an empty
 * extra, a parse error and a null PushMessage.
 */
package com.zaldefen.ulifeplus.huawer;

import app.device.connection.push.alarm.AlarmInfo;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.zaldefen.ulifeplus.data.DataModule;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.entity.PushMessage;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.util.CommonUtils;

import dev.tools.common.log.Logger;

import org.json.JSONObject;

public class HuawerNotificationActivity extends AppCompatActivity {

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.log("HuawerHmsMessageService","HuawerNotificationActivity:"+getPackageName());

		String msg = getIntent().getStringExtra("msg");
		Logger.log("HuawerHmsMessageService","HuawerNotificationActivity msg:"+msg);
		if(!TextUtils.isEmpty(msg)) {
			AlarmInfo alarmInfo;
			try {

				// "Body" is read as a string and parsed a second time. Its "Type" value names the
				// key that holds the alarm fields; for example, {"Type":"X","X":{"devid":...}}
				// reads the fields from X. A missing Body, Type or named object throws, and the
				// catch block finishes the activity.
				JSONObject jsonObject = new JSONObject(msg);
				JSONObject body = new JSONObject(jsonObject.getString("Body"));
				String pushType = body.getString("Type");
				JSONObject pushInfo = body.getJSONObject(pushType);
				alarmInfo = new AlarmInfo();
				if (pushInfo.has("devid")) {
					alarmInfo.deviceId = pushInfo.getString("devid");
				}
				if (pushInfo.has("type")) {
					alarmInfo.type = pushInfo.getInt("type");
				}
				if (pushInfo.has("msg")) {
					alarmInfo.message = pushInfo.getString("msg");
				}
				if (pushInfo.has("time")) {
					alarmInfo.time = pushInfo.getString("time");
				}
				// A missing channel becomes 0. Other absent fields keep whatever AlarmInfo gives
				// them by default.
				if (pushInfo.has("channel")) {
					alarmInfo.channel = pushInfo.getInt("channel");
				} else {
					alarmInfo.channel = 0;
				}

			} catch (Exception e) {
				e.printStackTrace();
				finish();
				return;
			}

			Device device = DeviceManager.getInstance().findDevice(alarmInfo.deviceId);
			//没有找到直接构造一个
			if(device==null){
				device = new Device(alarmInfo.deviceId);
			}
			PushMessage pushMessage = CommonUtils.buildPushMessage(alarmInfo,device);

			Logger.log("HuawerHmsMessageService","HuawerNotificationActivity pushMsg:"+pushMessage);

			if(pushMessage==null){
				finish();
				return;
			}
			pushMessage.isRead = true;


			// When DataModule has no instance, the save is skipped but the broadcast below still
			// goes out.
			DataModule dataModule = DataModule.getInstance();
			if(dataModule!=null) {
				dataModule.savePushMessage(pushMessage);
			}

			Logger.log("HuawerHmsMessageService","HuawerNotificationActivity dataModule:"+dataModule);

			Intent intent = new Intent("com.zaldefen.pushmsg.notify.clicked");
			intent.putExtra("EXTRA_PUSH_MSG", pushMessage);
			String pkName = getPackageName();
			// The receiver is targeted by its class name as a string. Renaming or moving that
			// class stops delivery without any compile error.
			intent.setComponent(new ComponentName(pkName, "com.zaldefen.ulifeplus.receiver.UlifePushMsgBroadReceiver"));
			sendBroadcast(intent);
		}

		finish();
	}
}
