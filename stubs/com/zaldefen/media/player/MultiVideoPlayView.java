// Stand-in for the media player library's live view of up to four devices. Screen type 11 shows
// one device (the single view) full size; type 10 splits it in four, where tapping an empty slot
// asks to add a device there and tapping a playing one asks to show it alone. Results and states
// of the single view's device reach the OnAddDevPlayListener.
package com.zaldefen.media.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.entity.DevCap;

import lib.media.player.data.FrameInfo;
import lib.media.player.data.StatsInfo;

public class MultiVideoPlayView extends ViewGroup implements SinglePlayView.Host {

    public interface OnAddDevPlayListener {
        void openAddDevPanel();

        void onRestartStream(String deviceUid);

        void toggleControls();

        void onCloseLayer();

        void onPlayMode(int playMode);

        void onVideoStatus(int state);

        void onDeviceStopped();

        void onDevResult(DevResult result);

        void updateDevCap(String deviceId, DevCap devCap);

        void onVideoQualityChanged(String targetId, int quality);

        void onTalkFrame(String deviceId, FrameInfo frameInfo, byte[] data, String extra);

        void onFrameStats(String deviceId, StatsInfo statsInfo, long videoBufSize, long audioBufSize);
    }

    private final SinglePlayView[] slots = new SinglePlayView[4];
    private int screenType = 11;
    private int selected;
    private OnAddDevPlayListener listener;

    public MultiVideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < slots.length; i++) {
            slots[i] = new SinglePlayView(context);
            slots[i].setHost(this);
            slots[i].setVisibility(i == 0 ? VISIBLE : GONE);
            addView(slots[i]);
        }
    }

    public void setOnAddDevPlayListener(OnAddDevPlayListener listener) {
        this.listener = listener;
    }

    public SinglePlayView getSingleView() {
        return slots[0];
    }

    /** The slot last tapped while empty. */
    public SinglePlayView getAddDevSelectedView() {
        return slots[selected];
    }

    public int getScreenType() {
        return screenType;
    }

    public void setScreenType(int type) {
        if (screenType == 10 && type != 10) {
            for (int i = 1; i < slots.length; i++) {
                slots[i].release();
                slots[i].bindDevice(null, 0);
            }
        }
        screenType = type;
        for (int i = 1; i < slots.length; i++) {
            slots[i].setVisibility(type == 10 ? VISIBLE : GONE);
        }
        requestLayout();
        if (listener != null) {
            listener.onPlayMode(type);
        }
    }

    /** The slot showing the device, or -1. */
    public int indexOf(String deviceUid) {
        for (int i = 0; i < slots.length; i++) {
            if (slots[i].getVisibility() == VISIBLE && slots[i].getDevice() != null
                    && slots[i].getDevice().deviceUid.equals(deviceUid)) {
                return i;
            }
        }
        return -1;
    }

    public void release() {
        for (SinglePlayView slot : slots) {
            slot.release();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        int cw = screenType == 10 ? w / 2 : w;
        int ch = screenType == 10 ? h / 2 : h;
        for (SinglePlayView slot : slots) {
            slot.measure(MeasureSpec.makeMeasureSpec(cw, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(ch, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = r - l;
        int h = b - t;
        for (int i = 0; i < slots.length; i++) {
            if (screenType == 10) {
                int x = (i % 2) * w / 2;
                int y = (i / 2) * h / 2;
                slots[i].layout(x, y, x + w / 2, y + h / 2);
            } else {
                slots[i].layout(0, 0, w, h);
            }
        }
    }

    private String uidOf(SinglePlayView slot) {
        return slot.getDevice() == null ? null : slot.getDevice().deviceUid;
    }

    @Override
    public void onSlotTapped(SinglePlayView slot) {
        if (listener == null) {
            return;
        }
        if (screenType == 10) {
            if (slot.getDevice() == null) {
                for (int i = 0; i < slots.length; i++) {
                    if (slots[i] == slot) {
                        selected = i;
                    }
                }
                listener.openAddDevPanel();
            } else {
                listener.onRestartStream(uidOf(slot));
            }
        } else {
            listener.toggleControls();
        }
    }

    @Override
    public void onSlotResult(SinglePlayView slot, DevResult result) {
        if (listener == null || slot != slots[0]) {
            return;
        }
        listener.onDevResult(result);
        if (result.getResponseCode() != 0) {
            return;
        }
        if (result.getDevCmd() == DevResult.DevCmd.setStreamQuality) {
            listener.onVideoQualityChanged(uidOf(slot), slot.getStreamQuality());
        } else if (result.getDevCmd() == DevResult.DevCmd.getDevCapability && slot.getDevice() != null) {
            listener.updateDevCap(uidOf(slot), slot.getDevice().getDevCap());
        }
    }

    @Override
    public void onSlotVideoStatus(SinglePlayView slot, int status) {
        if (listener == null || slot != slots[0]) {
            return;
        }
        listener.onVideoStatus(status);
        if (status == 22) {
            listener.onCloseLayer();
        } else if (status == 20) {
            listener.onDeviceStopped();
        }
    }

    @Override
    public void onSlotStats(SinglePlayView slot, StatsInfo stats) {
        if (listener != null) {
            listener.onFrameStats(uidOf(slot), stats, 0, 0);
        }
    }

    @Override
    public void onSlotTalkFrame(SinglePlayView slot, byte[] pcm) {
        if (listener != null) {
            listener.onTalkFrame(uidOf(slot), FrameInfo.AUDIO, pcm, "");
        }
    }
}
