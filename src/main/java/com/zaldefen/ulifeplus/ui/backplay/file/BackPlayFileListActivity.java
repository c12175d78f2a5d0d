/*
 * Lists one day's SD-card recordings of a device and acts on a tap. initView reads the mode, day
 * and device id from the intent and finds the device in DeviceManager. It then registers this
 * activity on the device's connection and asks for the day's events. onDevResult fills the list
 * from that answer, and in picture mode it also handles the download answer by opening the picture
 * pager. The listener is removed in onDestroy. If the device is not found, nothing is requested
 * and the list stays empty.
 */
package com.zaldefen.ulifeplus.ui.backplay.file;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.core.device.sdk.listener.ConnectListener;
import app.device.connection.common.entity.DayEvent;

import co.jp.kkcustom.carecam.R;

import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.DownloadResult;
import com.obravia.platform.device.result.GetRecDayEventListResult;
import com.zaldefen.ulifeplus.base.mvp.BaseActivity;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.ui.cloud.play.TFPlayActivityCM;
import com.zaldefen.ulifeplus.ui.setting.gallery.pic.PicShowActivity;
import com.zaldefen.ulifeplus.util.ErrorMessages;
import com.zaldefen.ulifeplus.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The SD-card recordings of one day, videos (mode 0) or pictures (mode 1); a video plays from its
 * start, a picture is downloaded and shown in the picture pager.
 */
public class BackPlayFileListActivity extends BaseActivity implements ConnectListener {

    private final List<DayEvent> files = new ArrayList<>();
    /**
     * Kept parallel to files: row i shows the time range of files[i], so a clicked position
     * indexes both.
     */
    private final List<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private String deviceId;
    private int mode;
    private Device device;
    /** Where the picture being downloaded goes. */
    private String picture;

    public static void start(int mode, String day, String deviceId, Activity activity) {
        Intent intent = new Intent(activity, BackPlayFileListActivity.class);
        intent.putExtra("EXTRA_FILE_MODE", mode);
        intent.putExtra("EXTRA_FILE_DAY", day);
        intent.putExtra("EXTRA_DEVICE_ID", deviceId);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_back_play_file_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Without the extra, the mode is 0, the video list.
        mode = intent.getIntExtra("EXTRA_FILE_MODE", 0);
        deviceId = intent.getStringExtra("EXTRA_DEVICE_ID");
        // The same day string is both the title and the argument of the event request.
        setTitleText(intent.getStringExtra("EXTRA_FILE_DAY"));
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
        ListView listView = (ListView) findViewById(R.id.lv_files);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mode == 0) {
                    // startTime is seconds held as text, so "1700000000" becomes 1700000000000 ms;
                    // playback starts there on channel 0.
                    TFPlayActivityCM.launch(BackPlayFileListActivity.this, deviceId, 0,
                            Long.parseLong(files.get(position).startTime) * 1000L, files.get(position).type);
                } else {
                    String name = files.get(position).startTime + ".jpg";
                    // The file is named after its start time, so "1700000000" is saved as
                    // "1700000000.jpg" in the download directory. The path is kept so the download
                    // answer knows what to show, and a later tap replaces it.
                    picture = FileUtils.getDownloadDir(BackPlayFileListActivity.this) + File.separator + name;
                    showLoading();
                    // The answer arrives in onDevResult as a download result.
                    device.getConnection().downloadFile(position, name, picture);
                }
            }
        });
        device = DeviceManager.getInstance().getDevice(deviceId);
        if (device != null) {
            showLoading();
            // The listener is added before the request so the answer cannot arrive unheard.
            device.getConnection().addConnectListener(this);
            device.getConnection().getRecDayEventList(0, intent.getStringExtra("EXTRA_FILE_DAY"), mode);
        }
    }

    @Override
    public void onDevResult(String devId, DevResult result) {
        if (result.getDevCmd() == DevResult.DevCmd.download) {
            dismissLoading();
            // Only response code 0 together with download status 6 opens the pager; any other
            // result shows the message for the response code.
            if (result.getResponseCode() == 0 && ((DownloadResult) result).getDownloadStatus() == 6) {
                // The pager gets a one-element list holding the downloaded path.
                startActivity(new Intent(this, PicShowActivity.class).putStringArrayListExtra("EXTRA_SELECTED_LIST",
                        new ArrayList<>(Collections.singletonList(picture))));
            } else {
                showToast(ErrorMessages.getErrorMessage(result.getResponseCode()));
            }
            return;
        }
        // The connection is shared, so answers to other commands also reach this listener and are
        // ignored here.
        if (result.getDevCmd() != DevResult.DevCmd.getRecDayEventList) {
            return;
        }
        dismissLoading();
        if (result.getResponseCode() != 0) {
            showToast(ErrorMessages.getErrorMessage(result.getResponseCode()));
            return;
        }
        // The lists are cleared only after a successful answer, so a failed request keeps the
        // previous rows.
        files.clear();
        rows.clear();
        List<DayEvent> events = ((GetRecDayEventListResult) result).stInfo;
        // A null event list counts as empty and leads to the no-data toast.
        if (events != null) {
            files.addAll(events);
        }
        for (DayEvent event : files) {
            // Each row shows local clock times, such as "08:00:00 - 08:00:30".
            rows.add(DateFormat.format("HH:mm:ss", Long.parseLong(event.startTime) * 1000L) + " - "
                    + DateFormat.format("HH:mm:ss", Long.parseLong(event.endTime) * 1000L));
        }
        adapter.notifyDataSetChanged();
        if (rows.isEmpty()) {
            showToast(getString(R.string.no_data));
        }
    }

    @Override
    protected void onDestroy() {
        if (device != null) {
            // The connection belongs to the Device and outlives this screen, so without this
            // removal its results would keep reaching a destroyed activity.
            device.getConnection().removeConnectListener(this);
        }
        super.onDestroy();
    }
}
