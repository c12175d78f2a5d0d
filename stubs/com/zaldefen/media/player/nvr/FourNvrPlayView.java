// Stand-in for the media player library's NVR view: four channels at once (each slot plays its
// channel of the NVR), or one channel (playChannel) full size in the single view. A tap reports
// the slot's channel; a failed stream and a stopped one are reported too.
package com.zaldefen.media.player.nvr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.obravia.platform.device.result.DevResult;
import com.zaldefen.media.player.SinglePlayView;
import com.zaldefen.ulifeplus.entity.Device;

import lib.media.player.data.StatsInfo;

public class FourNvrPlayView extends ViewGroup implements SinglePlayView.Host {

    public interface DevPlayListener {
        void onPlayError(String errorMessage, int bufId);

        void onScreenTapped(NvrViewEvent event);

        void onPlayStopped(NvrViewEvent event);
    }

    public int playChannel;
    private final SinglePlayView[] slots = new SinglePlayView[4];
    private boolean four = true;
    private DevPlayListener listener;

    public FourNvrPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < slots.length; i++) {
            slots[i] = new SinglePlayView(context);
            slots[i].setHost(this);
            addView(slots[i]);
        }
    }

    public void setDevPlayListener(DevPlayListener listener) {
        this.listener = listener;
    }

    public SinglePlayView getSingleView() {
        return slots[0];
    }

    public void setFourScreenType(Device device) {
        four = true;
        for (int i = 0; i < slots.length; i++) {
            slots[i].setVisibility(VISIBLE);
            slots[i].bindDevice(device, i);
            slots[i].connect();
        }
        requestLayout();
    }

    public void setOneScreenType(Device device) {
        four = false;
        for (int i = 1; i < slots.length; i++) {
            slots[i].release();
            slots[i].setVisibility(GONE);
        }
        slots[0].bindDevice(device, playChannel);
        slots[0].connect();
        requestLayout();
    }

    public void startPlay(int channel) {
        slots[0].bindDevice(slots[0].getDevice(), channel);
        slots[0].connect();
    }

    public void stopPlay(int channel) {
        if (slots[0].getChannel() == channel) {
            slots[0].stopStream();
            if (listener != null) {
                listener.onPlayStopped(new NvrViewEvent(channel));
            }
        }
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
        for (SinglePlayView slot : slots) {
            slot.measure(MeasureSpec.makeMeasureSpec(four ? w / 2 : w, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(four ? h / 2 : h, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = r - l;
        int h = b - t;
        for (int i = 0; i < slots.length; i++) {
            if (four) {
                int x = (i % 2) * w / 2;
                int y = (i / 2) * h / 2;
                slots[i].layout(x, y, x + w / 2, y + h / 2);
            } else {
                slots[i].layout(0, 0, w, h);
            }
        }
    }

    @Override
    public void onSlotTapped(SinglePlayView slot) {
        if (listener != null) {
            listener.onScreenTapped(new NvrViewEvent(slot.getChannel()));
        }
    }

    @Override
    public void onSlotResult(SinglePlayView slot, DevResult result) {
        if (listener != null && result.getDevCmd() == DevResult.DevCmd.startVideo && result.getResponseCode() != 0) {
            listener.onPlayError("channel " + (slot.getChannel() + 1) + ": error " + result.getResponseCode(), slot.getChannel());
        }
    }

    @Override
    public void onSlotVideoStatus(SinglePlayView slot, int status) {
    }

    @Override
    public void onSlotStats(SinglePlayView slot, StatsInfo stats) {
    }

    @Override
    public void onSlotTalkFrame(SinglePlayView slot, byte[] pcm) {
    }
}
