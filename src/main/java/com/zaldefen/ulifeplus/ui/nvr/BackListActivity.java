/*
 * Lists an NVR's recordings for a channel, type and time range passed in launch extras. initView
 * looks up the device, registers this screen as a connection listener and sends getNvrRecFile.
 * onDevResult handles only that command's reply: it fills one "start - end" row per DayEvent and
 * sets the empty-state text. If the device id is unknown, no request is sent and no loading is
 * shown, so the list simply stays empty. The listener is removed again in onDestroy.
 */
package com.zaldefen.ulifeplus.ui.nvr;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.device.connection.common.entity.DayEvent;

import co.jp.kkcustom.carecam.R;

import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.GetNvrRecFileResult;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.base.mvp.BaseActivity;
import com.zaldefen.ulifeplus.util.ErrorMessages;

import app.core.device.sdk.listener.ConnectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Result of an NVR recording search: the recordings of one channel and type between two times
 * (yyyyMMddHHmmss), one row each.
 */
public class BackListActivity extends BaseActivity implements ConnectListener {

  /**
   * The ArrayAdapter is built on this same instance, so rows must be changed in place with clear
   * and add, never reassigned.
   */
  private final List<String> rows = new ArrayList<>();
  private ArrayAdapter<String> adapter;
  private Device device;

  public static void launch(Context context, String deviceId, int channel, int type, String start, String end) {
    Intent intent = new Intent(context, BackListActivity.class);
    intent.putExtra("deviceId", deviceId);
    intent.putExtra("channel", channel);
    intent.putExtra("type", type);
    intent.putExtra("start", start);
    intent.putExtra("end", end);
    context.startActivity(intent);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_back_list;
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    Intent intent = getIntent();
    // The adapter is attached before the device lookup, so the list view is set up even when the
    // device is unknown.
    adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
    ((ListView) findViewById(R.id.lv_back_list)).setAdapter(adapter);
    device = DeviceManager.getInstance().getDevice(intent.getStringExtra("deviceId"));
    if (device == null) {
      // No listener is registered on this path, which is why onDestroy checks device for null
      // before removing one.
      return;
    }
    showLoading();
    // The listener is registered before the request is sent, so the reply cannot arrive unheard.
    device.getConnection().addConnectListener(this);
    // Missing extras fall back to channel 0 and type 255.
    device.getConnection().getNvrRecFile(intent.getIntExtra("channel", 0), intent.getIntExtra("type", 255),
        intent.getStringExtra("start"), intent.getStringExtra("end"));
  }

  @Override
  public void onDevResult(String devId, DevResult result) {
    // Other device results delivered to this listener are ignored and leave the loading indicator
    // as it is.
    if (result.getDevCmd() != DevResult.DevCmd.getNvrRecFile) {
      return;
    }
    dismissLoading();
    // A non-zero response code counts as no files, so the earlier rows are cleared.
    List<DayEvent> files = result.getResponseCode() == 0 ? ((GetNvrRecFileResult) result).stInfo : null;
    rows.clear();
    if (files != null) {
      for (DayEvent file : files) {
        rows.add(file.startTime + " - " + file.endTime);
      }
    }
    ((TextView) findViewById(R.id.tv_back_list_empty)).setText(rows.isEmpty()
        ? (result.getResponseCode() == 0 ? getString(R.string.no_data) : ErrorMessages.getErrorMessage(result.getResponseCode())) : "");
    // The empty label set above reads no_data for a successful search with no files, the mapped
    // error text for a failed one, and is blank once any row exists.
    adapter.notifyDataSetChanged();
  }

  @Override
  protected void onDestroy() {
    if (device != null) {
      device.getConnection().removeConnectListener(this);
    }
    super.onDestroy();
  }
}
