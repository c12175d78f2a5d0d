/*
 * Runs the first part of adding a camera by access point. The user picks a Wi-Fi network from a
 * scan list, and the phone joins it if it is not already on it. The LAN is then polled for the
 * device whose id equals AddDeviceInfo's devUid. Once that device is found, checkBindAndProceed
 * either shows a blocking dialog that closes the screen or opens SetWifiActivityCM. The scan loop
 * and the LAN loop each run as an Rx interval held in a Disposable field, and each is disposed
 * when it succeeds or gives up. retryCount bounds the join attempts, and lanFound makes the
 * proceed step run once per search.
 */
package com.zaldefen.ulifeplus.ui.devadd.addap;

import com.bumptech.glide.GifTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.lan.LanConnection;
import com.zaldefen.lan.LanDevice;
import com.zaldefen.lan.contact.DevType;
import com.zaldefen.ulifeplus.base.mvp.BaseActivity;
import com.zaldefen.ulifeplus.common.adapter.BaseAdapter2;
import com.zaldefen.ulifeplus.common.adapter.BaseListAdapter;
import com.zaldefen.ulifeplus.common.adapter.ViewHolder;
import com.zaldefen.ulifeplus.entity.AddDeviceInfo;
import com.zaldefen.ulifeplus.util.ActivityUtil;
import com.zaldefen.ulifeplus.util.IpAddressUtil;
import com.zaldefen.ulifeplus.util.LanScanHelper;
import com.zaldefen.ulifeplus.util.SchedulerTransformer;
import com.zaldefen.ulifeplus.util.SsidUtil;
import com.zaldefen.ulifeplus.permission.wifi.WifiScanner;
import com.zaldefen.ulifeplus.views.CustomDialog;

import d.a.a.a.a_2;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 发现设备
 */

public class AddDevActivity extends BaseActivity {

    /**
     * Adapter over the filtered scan results. setUpAdapter rebuilds it for each new dialog, and
     * item clicks read their ScanResult back from its data.
     */
    private BaseAdapter2<ScanResult> wifiAdapter;
    private RecyclerView recyclerView;
    /**
     * Handle for the LAN polling loop; it is disposed when the device is found, on a new search,
     * on back press or on destroy.
     */
    Disposable lanDisposable;
    /**
     * Handle for the Wi-Fi scan loop in showWifiDialog. It is disposed when results arrive, after
     * the third empty poll, or in onStop.
     */
    private Disposable scanDisposable;
    /**
     * Initial backing list handed to the adapter; later results replace the adapter's data through
     * setData, not this field.
     */
    private List<ScanResult> scanResults = new ArrayList<>();
    private Dialog wifiListDialog;
    private Dialog resetDialog;
    private WifiManager wifiManager;
    private IpAddressUtil wifiHelper;
    /**
     * Value of the "from" extra, 0 when absent. Only 1 opens the Wi-Fi list by itself in
     * initViews.
     */
    private int fromSource;
    /**
     * Number of scan polls in the current showWifiDialog run; reset to 0 at its start and when it
     * gives up.
     */
    private int scanCount;
    private ScanResult selectedResult;
    /**
     * Join attempts made for the current choice. It is reset to 0 on each item click and when
     * connectWifi gives up.
     */
    private int retryCount;

    /**
     * Cleared when a search starts and set on the first match, so a later true emission that
     * arrives before the loop is disposed does not call checkBindAndProceed a second time.
     */
    private boolean lanFound;

    @BindView(R.id.heard_tv)
    Button mHeardTv;
    @BindView(R.id.voice_tv)
    TextView mVoiceTv;
    @BindView(R.id.gif_view)
    ImageView mGifView;
    @BindView(R.id.text_title)
    TextView mTextTitle;

    /**
     * Launches AddDevActivityCM, not this class, with the source in the "from" extra.
     * BindDeviceActivity passes 1 here.
     */
    public static void start(Context context, int fromSource) {
        Intent intent = new Intent(context, AddDevActivityCM.class);
        intent.putExtra("from", fromSource);
        context.startActivity(intent);
    }

    /**
     * Asks the phone to join result with an empty password. Because of take(1), the interval fires
     * once, 4 s later, and checks whether the current SSID equals result.SSID: a match starts
     * searchLanDevices, and a miss calls this method again. The limit check comes before the
     * increment, and the click resets retryCount to 0, so there are at most four join attempts.
     * After the fourth miss retryCount is 4, and the fifth call hides the loading indicator,
     * resets the count and shows a toast.
     */
    @SuppressLint("CheckResult")
    private void connectWifi(final ScanResult result) {
        if (retryCount >= 4) {
            dismissLoading();
            retryCount = 0;
            Toast.makeText(this, this.getString(R.string.connect_fails), Toast.LENGTH_SHORT).show();
            return;
        }
        retryCount++;
        wifiHelper.connect(result.SSID, "", IpAddressUtil.getSecurityType(AddDevActivity.this, result.SSID));
        // 4 秒后检查是否已切换到所选 WIFI，否则重试
        Observable.interval(4000, 4000, TimeUnit.MILLISECONDS)
                .take(1)
                .compose(new SchedulerTransformer<Long>().transformer)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        String wifi = IpAddressUtil.getCurrentSsid(AddDevActivity.this);
                        a_2.b(new Object[]{"tester", "是否成功切换WIFI：" + wifi + " : " + result.SSID});
                        // Exact string match against the chosen ScanResult's SSID; any difference
                        // counts as not yet switched and leads to another attempt.
                        if (result.SSID.equals(wifi)) {
                            AddDevActivity.this.searchLanDevices();
                        } else {
                            connectWifi(result);
                        }
                    }
                });
    }

    /**
     * Gives the dialog's RecyclerView a vertical list whose rows show each ScanResult's SSID. It
     * must run after showWifiDialog has inflated recyclerView.
     */
    private void setUpAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        wifiAdapter = new BaseAdapter2<ScanResult>(this, R.layout.item_dlg_dev, scanResults) {

            @Override
            protected void convert(ViewHolder holder, ScanResult scanResult, int position) {
                holder.setText(R.id.ssid_tv, scanResult.SSID);
            }
        };

        wifiAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                showLoading();
                // The clicked item is read from the adapter's current data, which showWifiDialog
                // replaced with the latest filtered scan.
                selectedResult = wifiAdapter.getData().get(position);
                // If the phone is already on the chosen network, joining is skipped and the LAN
                // search starts at once. Otherwise retryCount is reset so connectWifi gets its
                // full four attempts. lanFound is cleared in both branches so the next match can
                // proceed.
                if (selectedResult.SSID.equals(IpAddressUtil.getCurrentSsid(AddDevActivity.this))) {
                    lanFound = false;
                    searchLanDevices();
                } else {
                    lanFound = false;
                    retryCount = 0;
                    connectWifi(selectedResult);
                }
                // The list closes right away. The loading indicator shown above stays until a
                // device is found or connectWifi gives up.
                wifiListDialog.dismiss();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }

            @Override
            public void onChildClick(View view, int position) {

            }
        });
        recyclerView.setAdapter(wifiAdapter);
    }

    /**
     * Polls at once and then every 4 s. A poll emits true only when a LAN device's id equals the
     * devUid being added, and it stores that device in AddDeviceInfo. Polling stops on a match,
     * on a new search, on back press or on destroy.
     */
    private void searchLanDevices() {
        // Disposing the previous loop first keeps a single poll running, so a repeated search does
        // not stack timers.
        if (lanDisposable != null) {
            lanDisposable.dispose();
        }
        // 每 4 秒在局域网中查找当前要添加的设备
        lanDisposable = Observable.interval(0, 4000, TimeUnit.MILLISECONDS)
                .compose(new SchedulerTransformer<Long>().transformer)
                .subscribeOn(Schedulers.io())
                .map(new Function<Long, Boolean>() {
                    @Override
                    public Boolean apply(Long x) throws Exception {
                        // Each poll prepares LanScanHelper and then searches all device types for
                        // LanScanHelper.SEARCH_MS. The work is subscribed on Schedulers.io() and
                        // the result is observed on the main thread.
                        LanScanHelper.prepare(AddDevActivity.this);
                        List<LanDevice> list = LanConnection.searchLanDevice(DevType.ALL, LanScanHelper.SEARCH_MS);
                        if (null != list && list.size() > 0) {
                            for (LanDevice device :
                                    list) {
                                // Devices with a null szDevID are skipped. The first device whose
                                // id equals devUid wins and is stored as mLanDevice, which
                                // checkBindAndProceed reads.
                                if (device.szDevID != null && device.szDevID.equals(AddDeviceInfo.getInfo().devUid)) {
                                    AddDeviceInfo.getInfo().mLanDevice = device;
                                    AddDeviceInfo.getInfo().devUid = device.szDevID;
                                    return true;
                                }
                            }
                            // reset runs only when devices were seen but none matched; a null or
                            // empty list returns false without it.
                            LanScanHelper.reset();
                        }
                        return false;
                    }
                })
                .compose(new SchedulerTransformer<Boolean>().transformer)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean result) throws Exception {
                        // False emissions do nothing, so the loading indicator stays up and
                        // polling goes on every 4 s.
                        if (result) {
                            dismissLoading();
                            if (!lanFound) {
                                lanFound = true;
                                checkBindAndProceed();
                            }
                            // Disposing here ends polling after the first match.
                            if (lanDisposable != null) {
                                lanDisposable.dispose();
                            }
                        }
                    }
                });
    }


    /**
     * Opens a fresh list dialog on each call and polls Wi-Fi every 2 s; each poll starts a scan
     * and reads the filtered results. The first non-empty result stops polling, shows the dialog
     * and fills the adapter. If the third or a later poll is still empty, it stops and shows a
     * toast instead. Example: the results are empty at 2 s and 4 s and still empty at 6 s, so
     * scanCount is 3 and the loop ends.
     */
    private void showWifiDialog() {
        scanCount = 0;
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_select_wifi, null);
        recyclerView = contentView.findViewById(R.id.recycler_view);
        setUpAdapter();
        wifiListDialog = CustomDialog.create(this, contentView);

        showLoading();
        Observable<List<ScanResult>> observable = Observable.interval(2000, 2000, TimeUnit.MILLISECONDS)
                .map(new Function<Long, List<ScanResult>>() {
                    @Override
                    public List<ScanResult> apply(Long aLong) throws Exception {
                        // startScan only requests a new scan, while getScanResults returns the
                        // latest results the system holds, so a poll may see results from an
                        // earlier scan.
                        wifiManager.startScan();
                        scanCount++;
                        return SsidUtil.filterScanResults(wifiManager.getScanResults());
                    }
                });
        scanDisposable = observable.compose(new SchedulerTransformer<List<ScanResult>>().transformer)
                .subscribe(new Consumer<List<ScanResult>>() {
                    @Override
                    public void accept(List<ScanResult> scanResults) throws Exception {
                        // The lambda parameter shadows the scanResults field, so the field keeps
                        // the initial list and only the adapter receives the new one.
                        if (scanResults.size() > 0) {
                            scanDisposable.dispose();
                            dismissLoading();
                            wifiListDialog.show();
                            wifiAdapter.setData(scanResults);
                        }
                        // A non-empty result is handled by the branch above and never reaches this
                        // give-up branch.
                        if (scanCount >= 3 && scanResults.size() <= 0) {
                            scanDisposable.dispose();
                            scanCount = 0;
                            dismissLoading();
                            Toast.makeText(AddDevActivity.this, getString(R.string.find_fail), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Shows a dialog playing the voice GIF. Its heard_tv button closes the dialog and goes on to
     * showWifiDialog, the same step the screen's own heard_tv button takes.
     */
    private void showResetDialog() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_show_reset, null);
        ImageView gifImage = contentView.findViewById(R.id.gif_img);
        GifTypeRequest<Integer> gifRequest = Glide.with(this).load(Integer.valueOf(R.drawable.voice)).asGif();
        // SOURCE makes Glide cache the GIF's source data on disk.
        gifRequest.diskCacheStrategy(DiskCacheStrategy.SOURCE);
        gifRequest.into(gifImage);
        resetDialog = CustomDialog.create(this, contentView);
        resetDialog.show();
        contentView.findViewById(R.id.heard_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetDialog.dismiss();
                showWifiDialog();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_dev;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Defaults to 0 when the extra is absent, and 0 starts no scan in initViews.
        fromSource = intent.getIntExtra("from", 0);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTextTitle.setText(R.string.add_device);
        new WifiScanner(this);
        GifTypeRequest<Integer> gifRequest = Glide.with(this).load(Integer.valueOf(R.drawable.vr)).asGif();
        gifRequest.diskCacheStrategy(DiskCacheStrategy.SOURCE);
        gifRequest.into(mGifView);
        wifiManager = (WifiManager) this.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        wifiHelper = new IpAddressUtil(wifiManager);
        ActivityUtil.addActivity(AddDevActivity.this);
        // Marks in the shared AddDeviceInfo that this add goes through the access-point flow; it
        // is set on every launch of this screen.
        AddDeviceInfo.isAddByAp = true;

        // Only source 1 opens the Wi-Fi list by itself; with any other value the screen waits for
        // a button press.
        switch (fromSource) {
            case 1:
                // From Android 6.0 on, Wi-Fi scan results need location permission at runtime, so
                // the list waits for the grant. Request code 0 is matched in
                // onRequestPermissionsResult.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (AddDevActivity.this.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED)
                        AddDevActivity.this.requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
                    else {
                        showWifiDialog();
                    }
                } else {
                    showWifiDialog();
                }
        }
    }

    /**
     * Decides the next step after the LAN device is found. It reads mLanDevice, so it must run
     * only after searchLanDevices has stored that device. When ybindFlag is 0, isUnbind is false
     * and isSupportHardUnbind is true, it shows a dialog that back and outside touches cannot
     * cancel, whose confirm button closes this screen. In every other case it opens
     * SetWifiActivityCM.
     */
    void checkBindAndProceed() {
        if (AddDeviceInfo.getInfo().mLanDevice.ybindFlag == 0
                && AddDeviceInfo.getInfo().isUnbind == false && AddDeviceInfo.getInfo().isSupportHardUnbind) {
            final Dialog dialog = new Dialog(AddDevActivity.this, R.style.Dialog_FS);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            View contentView = View.inflate(AddDevActivity.this, R.layout.dialog_dev_un_reset, null);
            dialog.setContentView(contentView);
            contentView.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    finish();
                }
            });
            dialog.show();
        } else {
            openActivity(SetWifiActivityCM.class);
        }
    }

    @Override
    public void onBackPressed() {
        // The LAN loop is disposed after super returns; the scan loop is left to onStop.
        super.onBackPressed();
        if (lanDisposable != null) {
            lanDisposable.dispose();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 0, the location request from initViews, is handled. A denial or an
        // empty result array opens nothing.
        if (requestCode == 0) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showWifiDialog();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (lanDisposable != null) {
            lanDisposable.dispose();
        }
    }

    /**
     * Only the scan loop stops here. A running LAN poll keeps going until a match, a back press or
     * onDestroy.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (scanDisposable != null) {
            scanDisposable.dispose();
        }
    }

    /**
     * heard_tv goes straight to the Wi-Fi list. voice_tv first shows the reset dialog, whose own
     * button leads to the list.
     */
    @OnClick({R.id.heard_tv, R.id.voice_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.heard_tv:
                showWifiDialog();
                break;
            case R.id.voice_tv:
                showResetDialog();
                break;
            default:
                break;
        }
    }
}
