/*
 * Binds a device row: the name, a type label taken from getTypeName, and an online or offline
 * label in one of two colors chosen by isPlatDevOnline. NvrItemDelegate and VrItemDelegate reuse
 * this binding and change only isForItem and getTypeName.
 */
package com.zaldefen.ulifeplus.adapter.delegate;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.common.adapter.ItemBinder;
import com.zaldefen.ulifeplus.common.adapter.ViewHolder;
import com.zaldefen.ulifeplus.entity.Device;

/**
 * Device-list row of a camera: name, online state and a settings button. Takes every device type
 * that the NVR and VR rows do not.
 */
public class IpcItemDelegate implements ItemBinder<Device> {

    @Override
    public int getLayoutId() {
        return R.layout.item_device_list;
    }

    @Override
    public void bindViewHolder(ViewHolder holder, Device device, int position) {
        holder.setText(R.id.tv_device_name, device.deviceName);
        // Subclasses override getTypeName, so the same row shows their own type string.
        holder.setText(R.id.tv_device_type, holder.itemView.getResources().getString(getTypeName()));
        boolean online = device.isPlatDevOnline();
        holder.setTextWithColor(R.id.tv_device_state,
                holder.itemView.getResources().getString(online ? R.string.dev_on_line : R.string.dev_off_line),
                online ? 0xFF2E7D32 : 0xFF9E9E9E);
        holder.setOnChildClick(R.id.ibtn_setting);
    }

    @Override
    public boolean isForItem(Device device, int position) {
        // Types 2, 3 and 4 are excluded so that each device matches exactly one of this delegate,
        // the NVR delegate and the VR delegate.
        return device.deviceType != 2 && device.deviceType != 3 && device.deviceType != 4;
    }

    protected int getTypeName() {
        return R.string.dev_type_camera;
    }
}
