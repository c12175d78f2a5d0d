package com.zaldefen.ulifeplus.base.mvp;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.obravia.platform.api.PlatApi;
import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.device.DeviceController;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.manager.DeviceManager;


/**
 * Base of the screens' presenters: holds the view and its activity, the platform client, and the
 * device the screen was opened for. While attached it hears every platform result and the results
 * of that device's connection.
 */
public class BasePresenter<V> implements ResultListener {

    protected V view;
    protected Activity activity;
    protected Context context;
    /** Second names of view, activity and context. */
    protected V mView;
    protected Activity mActivity;
    protected Context mContext;

    /** The platform client; the four names are the same instance. */
    protected PlatApi platApi = PlatApi.getInstance();
    protected PlatApi mPlatApi = platApi;
    protected PlatApi accountApi = platApi;
    protected PlatApi platformHelper = platApi;

    /** From the screen's EXTRA_DEVICE_ID and EXTRA_DEC_CHN, set before attach. */
    public String deviceId;
    public int channel;
    protected Device device;
    /** The device's controls, for presenters that create one. */
    protected DeviceController deviceController;

    public void attach(V view, Activity activity) {
        this.activity = activity;
        this.context = activity;
        mActivity = activity;
        mContext = activity;
        attachView(view);
    }

    public void attachView(V view) {
        this.view = view;
        mView = view;
        platApi.addListener(this);
        if (deviceId != null) {
            device = DeviceManager.getInstance().getDevice(deviceId);
            if (device != null && device.getConnection() != null) {
                device.getConnection().addConnectListener(this);
            }
        }
    }

    public void detachView() {
        platApi.removeListener(this);
        if (device != null && device.getConnection() != null) {
            device.getConnection().removeConnectListener(this);
        }
    }

    @Override
    public void onPlatResult(PlatResult result) {
    }

    @Override
    public void onDevResult(String uid, DevResult result) {
    }

    /** Connectivity changed; netType is the ConnectivityManager type, -1 when offline. */
    public void onNetStateChanged(int netType) {
    }

    public void showLoading() {
        if (activity instanceof BaseActivity) {
            ((BaseActivity<?>) activity).showLoading();
        }
    }

    public void dismissLoading() {
        if (activity instanceof BaseActivity) {
            ((BaseActivity<?>) activity).dismissLoading();
        }
    }

    public void hideLoading() {
        dismissLoading();
    }

    /** Second name of dismissLoading, for when a request has been answered. */
    public void finishRequest() {
        dismissLoading();
    }

    public void showProgress() {
        showLoading();
    }

    public void hideProgress() {
        dismissLoading();
    }

    public void showToast(CharSequence text) {
        if (activity != null && text != null) {
            Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
        }
    }

    public void showToast(int resId) {
        showToast(getString(resId));
    }

    public void showMessage(CharSequence text) {
        showToast(text);
    }

    public void showError(CharSequence text) {
        showToast(text);
    }

    public String getString(int resId) {
        return context.getString(resId);
    }

    /** Opens the screen. */
    public void startActivity(Class<?> cls) {
        activity.startActivity(new android.content.Intent(activity, cls));
    }

    /** Second name of startActivity. */
    public void openActivity(Class<?> cls) {
        startActivity(cls);
    }

    /** Opens the screen and closes the current one. */
    public void navigateTo(Class<?> cls) {
        if (activity != null) {
            startActivity(cls);
            activity.finish();
        }
    }

    public void finish() {
        if (activity != null) {
            activity.finish();
        }
    }
}
