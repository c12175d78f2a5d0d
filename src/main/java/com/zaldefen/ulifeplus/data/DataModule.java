package com.zaldefen.ulifeplus.data;

import com.zaldefen.ulifeplus.data.net.callback.DataListener;
import com.zaldefen.ulifeplus.data.net.callback.DataResult;
import com.zaldefen.ulifeplus.data.net.callback.DataResult.DataCmd;
import com.zaldefen.ulifeplus.entity.PushMessage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's local store of the alarm messages it received, newest first, and the listeners told
 * of each change.
 */
public class DataModule {

    private static final DataModule INSTANCE = new DataModule();

    private final List<PushMessage> pushMessages = new ArrayList<>();
    private final List<DataListener> listeners = new CopyOnWriteArrayList<>();

    public static DataModule getInstance() {
        return INSTANCE;
    }

    public void addListener(DataListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(DataListener listener) {
        listeners.remove(listener);
    }

    /** Keeps the message in time order, newest first (of equal times, the one received last). */
    public void savePushMessage(PushMessage message) {
        synchronized (pushMessages) {
            int i = 0;
            while (i < pushMessages.size() && pushMessages.get(i).tsDisplay > message.tsDisplay) {
                i++;
            }
            pushMessages.add(i, message);
        }
        notify(DataCmd.savePushMessage, message.uid);
    }

    /** A copy of the messages, newest first. */
    public List<PushMessage> getPushMessages() {
        synchronized (pushMessages) {
            return new ArrayList<>(pushMessages);
        }
    }

    public void deletePushMessage(PushMessage message) {
        synchronized (pushMessages) {
            pushMessages.remove(message);
        }
        notify(DataCmd.deletePushMessage, message.uid);
    }

    /** Deletes every message of the device. */
    public void deleteDevicePushMsg(String deviceId) {
        synchronized (pushMessages) {
            for (Iterator<PushMessage> it = pushMessages.iterator(); it.hasNext(); ) {
                String uid = it.next().uid;
                if (deviceId != null && deviceId.equals(uid)) {
                    it.remove();
                }
            }
        }
        notify(DataCmd.deleteDevicePushMsg, deviceId);
    }

    /** A device left the account: its messages go with it. */
    public void removeDevice(String deviceId) {
        deleteDevicePushMsg(deviceId);
    }

    private void notify(DataCmd cmd, String deviceId) {
        DataResult result = new DataResult(cmd, deviceId);
        for (DataListener listener : listeners) {
            listener.onDataEvent(result);
        }
    }
}
