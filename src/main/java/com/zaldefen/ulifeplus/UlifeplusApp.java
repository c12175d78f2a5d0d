package com.zaldefen.ulifeplus;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.util.Log;

import app.device.connection.DeviceConnection;

import co.jp.kkcustom.carecam.R;

import com.obravia.platform.api.PlatApi;
import com.zaldefen.ulifeplus.config.AppConfig;
import com.zaldefen.ulifeplus.entity.UserInfo;
import com.zaldefen.ulifeplus.events.MessageEvent;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.util.DeviceUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * The application: the app-wide settings and the logged-in user. It posts the phone's network
 * changes on the EventBus.
 */
public class UlifeplusApp extends Application {

    /** The running application; both names are the same instance. */
    public static UlifeplusApp app;
    public static UlifeplusApp instance;

    /** The build's settings; both names are the same instance. */
    public static AppConfig settings;
    public static AppConfig appConfig;

    /** The build's user type (R.integer.user_type). */
    public static int appType;

    /** Set by a successful login, cleared by log out. */
    public UserInfo userInfo;

    public boolean cloudServiceEnabled = true;

    public boolean splashEnabled = true;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        instance = this;
        settings = AppConfig.getInstance();
        appConfig = settings;
        appType = getResources().getInteger(R.integer.user_type);
        DeviceConnection.init(this, 16, 0, 0, Log.INFO, false, 0);
        // The device list hears the platform before any screen does.
        PlatApi.getInstance().addListener(DeviceManager.getInstance());
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                EventBus.getDefault().post(new MessageEvent.NotifyNet(DeviceUtils.getNetworkState(context)));
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
