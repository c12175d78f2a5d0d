/*
 * Finds the device with the id passed in the intent on the local network and then lets the user
 * continue to Wi-Fi setup. initView checks the coarse location permission and starts a repeating
 * LAN search, either at once or after the permission is granted. A search that sees the wanted id
 * stores that device in AddDeviceInfo and shows its id, which also ends the searching. Clicking
 * the id text or its layout opens SetWifiActivity, but only once that text is non-empty.
 */
package com.zaldefen.ulifeplus.ui.devadd.addap;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.lan.LanConnection;
import com.zaldefen.lan.LanDevice;
import com.zaldefen.lan.contact.DevType;
import com.zaldefen.ulifeplus.base.mvp.BaseActivity;
import com.zaldefen.ulifeplus.entity.AddDeviceInfo;
import com.zaldefen.ulifeplus.util.LanScanHelper;
import com.zaldefen.ulifeplus.util.RxUtils;

import dev.tools.common.log.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ConnectDeviceActivity extends BaseActivity {

    /**
     * Holds the one-second search ticker; disposing it in the result handler or in onDestroy stops
     * further searches.
     */
    protected final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Launches ConnectDeviceActivityCM, passing the id under the "deviceId" extra that
     * handleIntent reads back.
     */
    public static void start(Context context, String deviceId) {
        Intent intent = new Intent(context, ConnectDeviceActivityCM.class);
        intent.putExtra("deviceId", deviceId);
        context.startActivity(intent);
    }

    private void searchLanDevices() {
        // Ticks at once and then every second, and each tick builds and subscribes a new inner
        // search.
        disposables.add(Observable.interval(0, 1, TimeUnit.SECONDS).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                Observable.create(new ObservableOnSubscribe<List<LanDevice>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<LanDevice>> e) throws Exception {
                        // beginSearch and endSearch bracket each search, whether or not a device
                        // matched.
                        LanScanHelper.beginSearch(ConnectDeviceActivity.this);
                        // Searches devices of every type, passing LanScanHelper.SEARCH_MS as the
                        // search time.
                        List<LanDevice> list = LanConnection.searchLanDevice(DevType.ALL, LanScanHelper.SEARCH_MS);
                        Logger.log("", "" + list);
                        if (list != null && list.size() > 0) {
                            for (LanDevice lanDevice : list) {
                                // Entries without an id cannot match and are skipped before equals
                                // is called.
                                if (lanDevice.szDevID == null) {
                                    continue;
                                }
                                // On a match the device and its id go into the shared
                                // AddDeviceInfo, where SetWifiActivity later reads mLanDevice; the
                                // whole list is emitted once per matching entry.
                                if (lanDevice.szDevID.equals(deviceId)) {
                                    AddDeviceInfo.getInfo().mLanDevice = lanDevice;
                                    AddDeviceInfo.getInfo().devUid = lanDevice.szDevID;
                                    e.onNext(list);
                                }
                            }
                        }
                        LanScanHelper.endSearch();
                    }
                }).compose(RxUtils.IO_TO_MAIN).subscribe(new Consumer<List<LanDevice>>() {
                    @Override
                    public void accept(List<LanDevice> lanDevices) throws Exception {
                        // The first delivered result disposes the ticker, so no further searches
                        // start.
                        disposables.dispose();
                        // Filling this text is what lets onViewClicked move on.
                        mApWifiTv.setText(AddDeviceInfo.getInfo().devUid);
                        for (LanDevice lanDevice : lanDevices) {

                        }
                    }
                });
            }
        }));
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_connect_device;
    }

    /**
     * Compared against each found device's szDevID, so it must be set before a search runs.
     */
    private String deviceId;

    @Override
    protected void handleIntent(Intent intent) {
        deviceId = intent.getStringExtra("deviceId");
    }


    @BindView(R.id.ap_wifi_tv)
    TextView mApWifiTv;

    @BindView(R.id.ap_wifi_layout)
    RelativeLayout mApWifiLayout;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbarTitle(getString(R.string.string_fast_set));
        // From API 23 the location permission must be granted at runtime before searching; below
        // that the search starts directly.
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
            } else {
                searchLanDevices();
            }
        } else {
            searchLanDevices();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 0:
                // Request code 0 matches the request made in initView; when permission is denied
                // the search never starts.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    searchLanDevices();
                }
        }
    }

    @OnClick({R.id.ap_wifi_tv, R.id.ap_wifi_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ap_wifi_layout:
            case R.id.ap_wifi_tv:
                // The search handler fills this text with the found device id; while it is empty
                // the click is ignored.
                if (TextUtils.isEmpty(mApWifiTv.getText())) {
                    return;
                }
                SetWifiActivity.start(this);
                break;
        }
    }
}
