package com.zaldefen.ulifeplus.ui.message.center;

import com.zaldefen.ulifeplus.base.mvp.BaseView;

import java.util.List;

import sdk.client.base.api.entity.MsgInfo;

/**
 * The message history as its presenter drives it.
 */
public interface MPSHistoryView extends BaseView<MPSHistoryView> {

    /** A page of the platform's messages (empty when the query failed). */
    void showMessages(List<MsgInfo> messages);
}
