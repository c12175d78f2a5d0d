package com.zaldefen.ulifeplus.ui.message.center;

import com.zaldefen.ulifeplus.base.mvp.BaseView;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.entity.MessageData;
import com.zaldefen.ulifeplus.entity.PushMessage;

import java.util.List;

/**
 * The message centre as its presenter drives it; each call may come from any thread.
 */
public interface MessageCenterView extends BaseView<MessageCenterView> {

    /** Shows this list; later changes to it are announced by the other calls. */
    void showMessages(List<MessageData> messages);

    void refreshAdapter();

    void onItemChanged(int position, Object payload);

    void onItemRemoved(int position);

    /** Refreshes the list, scrolls to the row and asks for the next page. */
    void scrollToItem(int position);

    void exitSelectMode();

    void setDividerVisibility(int visibility);

    void openMessage(Device device, PushMessage push);

    boolean isMultiSelectEnabled();
}
