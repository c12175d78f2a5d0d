package com.zaldefen.ulifeplus.base.mvp;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.util.CountDownHelper;
import com.zaldefen.ulifeplus.util.DeviceUtils;
import com.zaldefen.ulifeplus.util.DialogUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import butterknife.ButterKnife;

/**
 * Base of the MVP screens: sets the layout, binds the views, creates the presenter named by the
 * type argument, hands it the device id and channel of the intent, then runs the intent and view
 * hooks. The presenter is detached, and a countdown the screen runs stopped, when it is destroyed.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {

    protected P presenter;
    /** Second name of presenter. */
    protected P mPresenter;
    protected final Handler handler = new Handler(Looper.getMainLooper());
    /** Tells the presenter when the phone's network changes. */
    private final BroadcastReceiver netReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (presenter != null) {
                presenter.onNetStateChanged(DeviceUtils.getNetworkState(context));
            }
        }
    };
    private Dialog loadingDialog;

    protected abstract int getLayoutId();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        presenter = createPresenter();
        mPresenter = presenter;
        Intent intent = getIntent();
        if (presenter != null) {
            presenter.deviceId = intent.getStringExtra("EXTRA_DEVICE_ID");
            presenter.channel = intent.getIntExtra("EXTRA_DEC_CHN", 0);
            presenter.attach(this, this);
        }
        registerReceiver(netReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        handleIntent(intent);
        parseIntent(intent);
        initView(savedInstanceState);
        initViews(savedInstanceState);
        initData(savedInstanceState);
    }

    @SuppressWarnings("unchecked")
    private P createPresenter() {
        Class<?> cls = getClass();
        while (cls != null && cls.getSuperclass() != BaseActivity.class) {
            cls = cls.getSuperclass();
        }
        Type type = cls == null ? null : cls.getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (!(arg instanceof Class)) {
            return null;
        }
        try {
            return (P) ((Class<?>) arg).newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("cannot create " + arg, e);
        }
    }

    /** Full-screen window; called before onCreate by screens that show art edge to edge. */
    protected void initWindow() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    protected void handleIntent(Intent intent) {
    }

    /** Second name of handleIntent. */
    protected void parseIntent(Intent intent) {
    }

    protected void initView(Bundle savedInstanceState) {
    }

    /** Second name of initView. */
    protected void initViews(Bundle savedInstanceState) {
    }

    protected void initData(Bundle savedInstanceState) {
    }

    /** Shows the title in the screen's title bar (text_title). */
    public void setTitleText(CharSequence title) {
        View titleView = findViewById(R.id.text_title);
        if (titleView instanceof TextView) {
            ((TextView) titleView).setText(title);
        }
    }

    public void setTitleText(int resId) {
        setTitleText(getString(resId));
    }

    /** Second name of setTitleText. */
    public void setToolbarTitle(CharSequence title) {
        setTitleText(title);
    }

    /** Second name of setTitleText. */
    public void setToolbarTitle(int resId) {
        setTitleText(resId);
    }

    /** Second name of setTitleText. */
    public void setTitleRes(int resId) {
        setTitleText(resId);
    }

    /** Opens the screen. */
    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /** Opens the screen and closes this one. */
    public void navigateTo(Class<?> cls) {
        openActivity(cls);
        finish();
    }

    /** Second name of navigateTo. */
    public void navigateReplace(Class<?> cls) {
        navigateTo(cls);
    }

    public void showToast(CharSequence text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int resId) {
        showToast(getString(resId));
    }

    public void showLoading() {
        if (loadingDialog == null && !isFinishing()) {
            loadingDialog = DialogUtils.showProgress(this, null);
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public void hideLoading() {
        dismissLoading();
    }

    @Override
    protected void onDestroy() {
        dismissLoading();
        unregisterReceiver(netReceiver);
        handler.removeCallbacksAndMessages(null);
        if (this instanceof CountDownHelper.CountDownListener) {
            CountDownHelper.stop((CountDownHelper.CountDownListener) this);
        }
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
