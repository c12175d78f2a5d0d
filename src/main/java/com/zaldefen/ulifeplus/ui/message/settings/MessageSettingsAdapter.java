/*
 * Adapts a device list to RecyclerView rows that show a device name and a push switch. convert
 * fills each row from its Device. bindSwitchListener attaches a change listener to the holder's
 * switch that reports the holder's current position and new state to the listener set through
 * setOnItemCheckedListener.
 */
package com.zaldefen.ulifeplus.ui.message.settings;

import android.content.Context;
import android.view.ViewGroup;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.common.adapter.BaseAdapter2;
import com.zaldefen.ulifeplus.common.adapter.ViewHolder;
import com.zaldefen.ulifeplus.entity.Device;
import com.suke.widget.SwitchButton;

import java.util.List;

public class MessageSettingsAdapter extends BaseAdapter2<Device> {
    private OnItemCheckedListener listener;

    public MessageSettingsAdapter(Context context, int layoutId, List<Device> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, Device device, int position) {
        holder.setText(R.id.tv_name, device.deviceName);
        SwitchButton switchBtn = (SwitchButton) holder.getView(R.id.switch_button);
        // The switch state is set from the device each time a holder is bound, so a reused row
        // does not keep the previous device's state.
        switchBtn.setChecked(data.get(position).isPushMsgOpen());
    }

    @Override
    protected void bindSwitchListener(ViewGroup parent, final ViewHolder holder, int viewType) {
        ((SwitchButton) holder.getView(R.id.switch_button)).setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton button, boolean isChecked) {
                if (listener != null) {
                    // The position is read when the switch changes, not captured at bind time, so
                    // a reused holder reports the row it shows now. It can be
                    // RecyclerView.NO_POSITION (-1) while the holder is detached.
                    int position = holder.getAdapterPosition();
                    d.a.a.a.a_2.a("SettingsNewRecyclerViewAdapter", "onCheckedChanged >>> position" + position + " >>> isChecked=" + isChecked);
                    listener.onItemChecked(button, position, isChecked);
                }
            }
        });
    }

    public interface OnItemCheckedListener {
        void onItemChecked(SwitchButton switchButton, int position, boolean isChecked);
    }

    public void setOnItemCheckedListener(OnItemCheckedListener listener) {
        this.listener = listener;
    }
}
