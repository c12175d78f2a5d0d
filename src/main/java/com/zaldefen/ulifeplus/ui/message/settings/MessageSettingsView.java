package com.zaldefen.ulifeplus.ui.message.settings;

import com.zaldefen.ulifeplus.base.mvp.BaseView;
import com.zaldefen.ulifeplus.entity.Device;

import java.util.List;

/**
 * The message settings as their presenter drives them.
 */
public interface MessageSettingsView extends BaseView<MessageSettingsView> {

    /** One push switch per device; positions index this list. */
    void showDevices(List<Device> devices);
}
