package com.zaldefen.ulifeplus.ui.message.center;

import android.view.View;

import com.zaldefen.ulifeplus.base.mvp.BasePresenter;
import com.zaldefen.ulifeplus.data.DataModule;
import com.zaldefen.ulifeplus.data.net.callback.DataListener;
import com.zaldefen.ulifeplus.data.net.callback.DataResult;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.entity.MessageData;
import com.zaldefen.ulifeplus.entity.PushMessage;
import com.zaldefen.ulifeplus.manager.DeviceManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The alarm messages the app keeps (DataModule), newest first, a page at a time: of every device,
 * or of the screen's device (and channel) when it was opened for one. Deleting here deletes from
 * the store; a new message shows at the top.
 */
public class MessageCenterPresenter extends BasePresenter<MessageCenterView> implements DataListener {

    private static final int PAGE_SIZE = 20;

    /** The channel to show, -1 for all. */
    public int decChannel = -1;
    /** The list the view shows. */
    private final List<MessageData> messages = new ArrayList<>();

    @Override
    public void attachView(MessageCenterView view) {
        super.attachView(view);
        DataModule.getInstance().addListener(this);
    }

    @Override
    public void detachView() {
        DataModule.getInstance().removeListener(this);
        super.detachView();
    }

    private boolean matches(PushMessage message) {
        return (deviceId == null || deviceId.equals(message.uid)) && (decChannel < 0 || decChannel == message.channel);
    }

    /** The store's messages of this screen, newest first. */
    private List<PushMessage> stored() {
        List<PushMessage> list = new ArrayList<>();
        for (PushMessage message : DataModule.getInstance().getPushMessages()) {
            if (matches(message)) {
                list.add(message);
            }
        }
        return list;
    }

    private boolean isShown(PushMessage message) {
        for (MessageData data : messages) {
            if (data.pushMessage == message) {
                return true;
            }
        }
        return false;
    }

    /** Shows the first page. */
    public void load() {
        messages.clear();
        List<PushMessage> list = stored();
        for (int i = 0; i < list.size() && i < PAGE_SIZE; i++) {
            messages.add(new MessageData(list.get(i)));
        }
        view.showMessages(messages);
    }

    /** Adds the next page of older messages, if there are any. */
    public void loadMore() {
        int added = 0;
        for (PushMessage message : stored()) {
            if (added < PAGE_SIZE && !isShown(message)) {
                messages.add(new MessageData(message));
                added++;
            }
        }
        if (added > 0) {
            view.refreshAdapter();
        }
    }

    @Override
    public void onDataEvent(DataResult result) {
        if (result.getCmd() != DataResult.DataCmd.savePushMessage || view == null) {
            return;
        }
        List<PushMessage> list = stored();
        boolean added = false;
        for (int i = list.size() - 1; i >= 0; i--) {
            PushMessage message = list.get(i);
            // newer than every message shown: it goes to the top
            if (!isShown(message) && (messages.isEmpty() || message.tsDisplay >= messages.get(0).pushMessage.tsDisplay)) {
                messages.add(0, new MessageData(message));
                added = true;
            }
        }
        if (added) {
            view.setDividerVisibility(View.VISIBLE);
            view.scrollToItem(0);
        }
    }

    public boolean isAllSelected() {
        for (MessageData data : messages) {
            if (!data.isSelected) {
                return false;
            }
        }
        return !messages.isEmpty();
    }

    /** Selects or clears every row; refresh tells the view. */
    public void selectAll(boolean select, boolean refresh) {
        for (MessageData data : messages) {
            data.isSelected = select;
        }
        if (refresh) {
            view.refreshAdapter();
        }
    }

    public void toggleSelect(int position) {
        if (position < 0 || position >= messages.size()) {
            return;
        }
        MessageData data = messages.get(position);
        data.isSelected = !data.isSelected;
        view.onItemChanged(position, null);
    }

    /** Marks the message read and lets the view open it. */
    public void openItem(int position) {
        if (position < 0 || position >= messages.size()) {
            return;
        }
        PushMessage message = messages.get(position).pushMessage;
        message.isRead = true;
        view.onItemChanged(position, null);
        Device device = DeviceManager.getInstance().getDevice(message.uid);
        view.openMessage(device, message);
    }

    public void deleteItem(int position) {
        if (position < 0 || position >= messages.size()) {
            return;
        }
        DataModule.getInstance().deletePushMessage(messages.remove(position).pushMessage);
        view.onItemRemoved(position);
        if (messages.isEmpty()) {
            view.setDividerVisibility(View.GONE);
        }
    }

    /** Deletes the selected messages and leaves select mode. */
    public void deleteSelected() {
        for (Iterator<MessageData> it = messages.iterator(); it.hasNext(); ) {
            MessageData data = it.next();
            if (data.isSelected) {
                it.remove();
                DataModule.getInstance().deletePushMessage(data.pushMessage);
            }
        }
        view.refreshAdapter();
        view.exitSelectMode();
        if (messages.isEmpty()) {
            view.setDividerVisibility(View.GONE);
        }
    }
}
