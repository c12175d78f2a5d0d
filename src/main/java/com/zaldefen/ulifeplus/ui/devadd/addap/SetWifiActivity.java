/*
 * Lets the user choose a Wi-Fi network and password for the device found earlier, then checks that
 * the phone can join the same network. SetWifiPresenter supplies the scanned networks sorted by
 * signal, and tapping a row fills the SSID field. Saving sends the credentials to the device over
 * its LAN connection, waits, connects the phone to that network, and after a further wait compares
 * the current SSID. A match opens AddWifiActivityCM; otherwise the action switches to a next step
 * that opens AddLanActivityCM, with the wifiReady flag carrying that outcome between clicks.
 */
package com.zaldefen.ulifeplus.ui.devadd.addap;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.lan.LanDevice;
import com.zaldefen.ulifeplus.common.adapter.BaseAdapter2;
import com.zaldefen.ulifeplus.common.adapter.BaseListAdapter;
import com.zaldefen.ulifeplus.common.adapter.ViewHolder;
import com.zaldefen.ulifeplus.base.mvp.BaseActivity;
import com.zaldefen.ulifeplus.entity.AddDeviceInfo;
import com.zaldefen.ulifeplus.util.IpAddressUtil;
import com.zaldefen.ulifeplus.util.RxUtils;
import com.zaldefen.ulifeplus.util.WifiReceiver;
import com.zaldefen.ulifeplus.ui.devadd.addlan.AddLanActivityCM;
import com.zaldefen.ulifeplus.ui.devadd.addwifi.AddWifiActivityCM;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SetWifiActivity extends BaseActivity<SetWifiPresenter> implements WifiListView {

    /**
     * Starts SetWifiActivityCM with no extras; the device to configure comes from AddDeviceInfo.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, SetWifiActivityCM.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_wifi;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @BindView(R.id.et_wifi_ssid)
    EditText mEtWifiSsid;
    @BindView(R.id.et_wifi_psw)
    EditText mEtWifiPsw;
    @BindView(R.id.cbox_showPwd)
    CheckBox mCboxShowPwd;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.text_title)
    TextView mTextTitle;

    @BindView(R.id.right_text)
    TextView mRightText;
    /**
     * The backing list handed to the adapter when it is created; later lists arrive through
     * setData.
     */
    private List<ScanResult> scanResults = new ArrayList<>();
    private BaseAdapter2<ScanResult> wifiListAdapter;
    private WifiManager wifiManager;
    private IpAddressUtil wifiConnector;

    private LanDevice lanDevice;
    /**
     * Starts true, so the first save attempts setup; a failed check sets it false, and the next
     * click then opens AddLanActivityCM instead.
     */
    private boolean wifiReady = true;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbarTitle(getString(R.string.string_fast_set));
        mRightText.setText(R.string.string_save);
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        wifiConnector = new IpAddressUtil(wifiManager);

        final WifiReceiver mReceiver = new WifiReceiver(wifiManager);

        setupWifiList();

        mCboxShowPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Switches between plain and masked text, then puts the cursor at the length of
                // the trimmed text, for example 3 for "abc".
                mEtWifiPsw.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                String s = mEtWifiPsw.getText().toString().trim();
                mEtWifiPsw.setSelection(TextUtils.isEmpty(s) ? 0 : s.length());
            }
        });
        // The first list load happens here; refresh repeats it after each save attempt.
        presenter.loadSortedScanResults(wifiManager);

        mTextTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(AddLanActivityCM.class);
            }
        });
    }


    @Override
    public void onWifiListUpdated(List<ScanResult> scanResults) {
        wifiListAdapter.setData(scanResults);
    }


    /** The phone is back on a network: drops the wait and lists the networks again. */
    void refresh() {
        dismissLoading();
        presenter.loadSortedScanResults(wifiManager);
    }

    private void setupWifiList() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        (wifiListAdapter = new BaseAdapter2<ScanResult>(this, R.layout.wifi_item, scanResults) {
            @Override
            protected void convert(ViewHolder holder, ScanResult item, int position) {
                holder.setText(R.id.ssid_tv, item.SSID);
                // The row shows the signal level as a plain number, as ScanResult reports it in
                // dBm.
                holder.setText(R.id.type_tv, item.level+"");
            }
        }).setOnItemClickListener(new BaseListAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Only the SSID is copied; the password field is left as it is.
                ScanResult scanResult = wifiListAdapter.getData().get(position);
                mEtWifiSsid.setText(scanResult.SSID);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }

            @Override
            public void onChildClick(View view, int position) {

            }
        });
        mRecyclerView.setAdapter(wifiListAdapter);
    }

    @OnClick(R.id.right_text)
    public void onViewClicked() {
        if (!wifiReady) {
            openActivity(AddLanActivityCM.class);
        } else {
            showLoading();
            lanDevice = AddDeviceInfo.getInfo().mLanDevice;
            // The SSID is trimmed but the password is sent as typed, so spaces in a password are
            // kept; lanDevice is the one stored by the LAN search in ConnectDeviceActivity.
            lanDevice.getConnection().setDeviceWifi(mEtWifiSsid.getText().toString().trim(), mEtWifiPsw.getText().toString(), 1);
            // Waits 2000 ms after sending before switching the phone to the same network.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    final String ssid = mEtWifiSsid.getText().toString().trim();
                    // connected is combined with the later SSID check to decide success.
                    final boolean connected = wifiConnector.connect(ssid, mEtWifiPsw.getText().toString(), IpAddressUtil.getCipherType(SetWifiActivity.this, ssid));
                    // intervalRange with count 1 and initial delay 5 emits a single value after
                    // five seconds, so the whole check takes about seven seconds after saving.
                    Observable.intervalRange(0, 1, 5, 1, TimeUnit.SECONDS).compose(RxUtils.IO_TO_MAIN).subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            String currentSsid = IpAddressUtil.getCurrentSsid(SetWifiActivity.this);
                            // Ends the loading shown at the start of the save and reloads the
                            // list, whatever the outcome.
                            refresh();
                            // Success needs both the connect call and a match of the current SSID
                            // with the one entered; entering "Home" while the phone is still on
                            // "Office" fails.
                            if (connected && ssid.equals(currentSsid)) {
                                wifiReady = true;
                                openActivity(AddWifiActivityCM.class);
                            } else {
                                wifiReady = false;
                                mRightText.setText(R.string.next_step);
                                Toast.makeText(SetWifiActivity.this, R.string.change_wifi_tips, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }, 2000);
        }
    }
}
