package com.zaldefen.ulifeplus.ui.notification;

import com.zaldefen.ulifeplus.base.mvp.BaseView;

/**
 * The sensor alert screen as its presenter drives it.
 */
public interface IotPushView extends BaseView<IotPushView> {

    /** The sensor belongs to an enabled scene: its sound can be muted. */
    void showSoundIcons();
}
