/*
 * Shows the voice types from the voice_type array and sends the tapped one to the device.
 * handleIntent stores the device id, which initView then needs in order to build a
 * DeviceController. The activity registers itself as that controller's listener. Each tap moves
 * the tick, shows loading, and calls setVoiceTypeAlt or setVoiceType depending on the static
 * DevSettingActivity.useAltLayout flag. Every device result only hides the loading again.
 */
package com.zaldefen.ulifeplus.ui.setting.stationvoice;

import app.core.device.sdk.listener.ConnectListener;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import co.jp.kkcustom.carecam.R;

import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.device.DeviceController;
import com.zaldefen.ulifeplus.base.mvp.BaseActivity;
import com.zaldefen.ulifeplus.ui.setting.DevSettingActivity;

public class StationVoiceActivity extends BaseActivity implements ConnectListener {
    @BindView(R.id.lv_voice)
    ListView       lv_voice;

    /**
     * The labels come from resources, and their order is the index order the adapter ticks.
     */
    String[]       voiceTypes;
    StationVoiceAdapter        adapter;
    String deviceId;
    /**
     * Results for commands sent through this controller come back to onDevResult.
     */
    private DeviceController voiceController;

    public static void launch(Activity activity, String deviceId)
    {
        Intent intent = new Intent(activity, StationVoiceActivity.class);
        intent.putExtra("EXTRA_DEVICE_ID", deviceId);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_station_voice;
    }

    @Override
    protected void handleIntent(Intent intent) {
        deviceId =  intent.getStringExtra("EXTRA_DEVICE_ID");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbarTitle(R.string.bell_remind);
        voiceTypes = getResources().getStringArray(R.array.voice_type);
        adapter = new StationVoiceAdapter(this,voiceTypes);
        lv_voice.setAdapter(adapter);

        // Relies on deviceId having been read in handleIntent; it is null if the extra was absent.
        voiceController = new DeviceController(deviceId);
        voiceController.addListener(this);

        lv_voice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tick moves at once, before the device answers, and is not undone if the set
                // fails.
                // The header view takes list position 0, so the voice index is one less.
                adapter.setSelectedIndex(position - 1);
                // Redraws the rows so the tick moves to the tapped row.
                adapter.notifyDataSetChanged();

                showLoading();
                if (DevSettingActivity.useAltLayout) {
                    // The list position is sent as is, so the header offset makes it one-based.
                    // For example, tapping the second voice gives position 2: the tick goes to
                    // index 1 and the device gets 2.
                    voiceController.setVoiceTypeAlt(0, position);
                } else {
                    voiceController.setVoiceType(0, position);
                }
            }
        });
        // The empty header and footer views add space around the rows, and the header shifts every
        // list position up by one.
        lv_voice.addHeaderView(new View(this));
        lv_voice.addFooterView(new View(this));
    }

    @Override
    public void onDevResult(String deviceId, DevResult result) {
        result.getResponseCode();
        // Every result, whatever its command or code, just hides the loading indicator that the
        // tap showed.
        dismissLoading();
    }
}
