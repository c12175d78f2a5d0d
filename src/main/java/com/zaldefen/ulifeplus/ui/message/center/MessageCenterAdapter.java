/*
 * Binds each MessageData row of the message centre to the item layout: a source label, the alarm
 * type text from NotificationDetailPresenter.typeText, the display time, an unread dot and a
 * select checkbox. The adapter binds the list it is given, so changes to that list show only after
 * one of its notify calls. The only state it keeps is the select-mode flag, which sets the
 * checkbox column's visibility. Which rows are checked comes from each item's isSelected.
 */
package com.zaldefen.ulifeplus.ui.message.center;

import android.view.View;
import android.widget.CheckBox;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.common.adapter.BaseAdapter2;
import com.zaldefen.ulifeplus.common.adapter.ViewHolder;
import com.zaldefen.ulifeplus.entity.MessageData;
import com.zaldefen.ulifeplus.entity.PushMessage;
import com.zaldefen.ulifeplus.ui.notification.NotificationDetailPresenter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The message centre's rows: source, alarm type, time and an unread mark; in select mode each row
 * shows whether it is selected.
 */
public class MessageCenterAdapter extends BaseAdapter2<MessageData> {

    /**
     * Controls only whether the checkboxes show; the checked state of each row lives in
     * MessageData.isSelected.
     */
    private boolean selectMode;
    /**
     * One formatter reused for every bound row, giving second precision in the default locale.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    public MessageCenterAdapter(List<MessageData> messages) {
        super(null, R.layout.item_message_center, messages);
    }

    @Override
    protected void convert(ViewHolder holder, MessageData item, int position) {
        PushMessage message = item.pushMessage;
        // The detail text wins whenever it is non-null, even if empty; name is the fallback.
        holder.setText(R.id.tv_msg_from, message.detail != null ? message.detail : message.name);
        holder.setText(R.id.tv_msg_type, NotificationDetailPresenter.typeText(holder.itemView.getContext(), message.alarmType));
        // tsDisplay is read as epoch milliseconds.
        holder.setText(R.id.tv_msg_time, timeFormat.format(new Date(message.tsDisplay)));
        // INVISIBLE rather than GONE keeps the row layout identical for read and unread rows.
        holder.getView(R.id.iv_unread).setVisibility(message.isRead ? View.INVISIBLE : View.VISIBLE);
        CheckBox select = (CheckBox) holder.getView(R.id.cb_select);
        // GONE outside select mode so the checkbox takes no space; its checked state is still set
        // so it is correct once the mode is entered.
        select.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        select.setChecked(item.isSelected);
    }

    public void setOnItemClickListener2(OnItemClickListener2 listener) {
        setOnItemClickListener(listener);
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    /**
     * Redraws every row so all checkboxes appear together.
     */
    public void enterSelectMode() {
        selectMode = true;
        notifyDataSetChanged();
    }

    /** Leaves select mode; the presenter clears the rows' selection. */
    public void clearSelection() {
        // Only hides the checkboxes; no item's isSelected is changed here.
        selectMode = false;
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }
}
