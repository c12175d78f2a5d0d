/*
 * Receives callbacks from the HMS push service. A new push token is handed to the rest of the app
 * as a broadcast. An incoming message is only written to the log, value by value; nothing here
 * shows a notification or stores the message. The two callbacks share no state, so they can arrive
 * in either order.
 */
package com.zaldefen.ulifeplus.huawer;

import android.content.Intent;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

import dev.tools.common.log.Logger;

/**
 * 
 *         1.onNewToken方法：用于获取token。 2.onMessageReceived方法：用于接收push消息。
 */
public class HuawerHmsMessageService extends HmsMessageService {

	@Override
	public void onNewToken(String token) {
		Logger.log("HuawerHmsMessageService", "onNewToken");
		// The token is passed on by broadcast rather than by a direct call. The receiving
		// component must register for the "PUSH_TOKEN_ACTION" action and read the
		// "PUSH_TOKEN_HUAWEI" extra, so both strings have to match on that side.
		Intent intent = new Intent();
		intent.setAction("PUSH_TOKEN_ACTION");
		// Setting the package limits delivery to components of this app, so other installed apps
		// do not receive the token.
		intent.setPackage(getPackageName());
		intent.putExtra("PUSH_TOKEN_HUAWEI",token);
		sendBroadcast(intent);
	}

	@Override
	public void onMessageReceived(RemoteMessage message) {
		// Each log line below reads one value from the message and keeps nothing. The labels are
		// plain text, so removing or reordering a line changes only the log output.
		Logger.log("HuawerHmsMessageService","onMessageReceived");

		Logger.log("HuawerHmsMessageService", "getCollapseKey=" + message.a());
		Logger.log("HuawerHmsMessageService", "getData=" + message.getData());
		Logger.log("HuawerHmsMessageService", "getFrom=" + message.b());
		Logger.log("HuawerHmsMessageService", "getMessageId=" + message.c());
		Logger.log("HuawerHmsMessageService", "getMessageType=" + message.d());
		Logger.log("HuawerHmsMessageService", "getTo=" + message.i());

		Logger.log("HuawerHmsMessageService", "getNotification=" + message.e());
		Logger.log("HuawerHmsMessageService", "getOriginalPriority=" + message.f());
		Logger.log("HuawerHmsMessageService", "getPriority=" + message.g());
		Logger.log("HuawerHmsMessageService", "getSentTime=" + message.h());
		Logger.log("HuawerHmsMessageService", "getTtl=" + message.j());


		// Check if message payload.
		if (message.getData().length() > 0) {
			Logger.log("HuawerHmsMessageService", "Message data payload: " + message.getData());
		}

		// Check if message contains a notification payload.
		if (message.e() != null) {
			// Every call in this block depends on the null check above. A line moved outside the
			// block could throw for a message where that call returns null.
			Logger.log("HuawerHmsMessageService", "Message Notification Body: " + message.e().a());

			Logger.log("HuawerHmsMessageService", "Message Notification getBodyLocalizationKey: " + message.e().c());

			Logger.log("HuawerHmsMessageService", "Message Notification getChannelId: " + message.e().d());
			Logger.log("HuawerHmsMessageService", "Message Notification getClickAction: " + message.e().e());
			Logger.log("HuawerHmsMessageService", "Message Notification getColor: " + message.e().f());
			Logger.log("HuawerHmsMessageService", "Message Notification getIcon: " + message.e().g());
			Logger.log("HuawerHmsMessageService", "Message Notification getSound: " + message.e().k());
			Logger.log("HuawerHmsMessageService", "Message Notification getTag: " + message.e().l());
			Logger.log("HuawerHmsMessageService", "Message Notification getTitle: " + message.e().m());

			Logger.log("HuawerHmsMessageService", "Message Notification getTitleLocalizationKey: " + message.e().o());

			Logger.log("HuawerHmsMessageService", "Message Notification getBodyLocalizationArgs: " + message.e().b());
			Logger.log("HuawerHmsMessageService", "Message Notification getImageUrl: " + message.e().h());
			Logger.log("HuawerHmsMessageService", "Message Notification getLink: " + message.e().i());
			Logger.log("HuawerHmsMessageService", "Message Notification getNotifyId: " + message.e().j());

			Logger.log("HuawerHmsMessageService", "Message Notification getTitleLocalizationArgs: " + message.e().n());
		}
	}
}
