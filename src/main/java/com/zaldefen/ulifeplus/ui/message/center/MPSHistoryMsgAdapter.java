/*
 * Fills each message-history row from a MsgInfo and the device list. It shows the alarm type text,
 * the device's name (or its id when unknown), and the message time formatted in the default
 * locale.
 */
package com.zaldefen.ulifeplus.ui.message.center;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.common.adapter.BaseAdapter2;
import com.zaldefen.ulifeplus.common.adapter.ViewHolder;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.ui.notification.NotificationDetailPresenter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import sdk.client.base.api.entity.MsgInfo;

/**
 * The history's rows: alarm type, the device it came from and its time.
 */
public class MPSHistoryMsgAdapter extends BaseAdapter2<MsgInfo> {

    /**
     * One formatter per adapter, reused for every row.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    public MPSHistoryMsgAdapter(List<MsgInfo> messages) {
        super(null, R.layout.item_mps_history_msg, messages);
    }

    @Override
    protected void convert(ViewHolder holder, MsgInfo item, int position) {
        Device device = DeviceManager.getInstance().getDevice(item.devId);
        holder.setText(R.id.tv_msg_type, NotificationDetailPresenter.typeText(holder.itemView.getContext(), item.alarmType));
        // Falls back to the raw device id when the device is unknown or has no name.
        holder.setText(R.id.tv_msg_from, device != null && device.deviceName != null ? device.deviceName : item.devId);
        // timestamp is in seconds and Date wants milliseconds, so 60 becomes 60000.
        holder.setText(R.id.tv_msg_time, timeFormat.format(new Date(item.timestamp * 1000L)));
    }
}
