package com.zaldefen.ulifeplus.entity;

/**
 * A row of the message centre: a message and whether it is selected.
 */
public class MessageData {
    public final PushMessage pushMessage;
    public boolean isSelected;

    public MessageData(PushMessage pushMessage) {
        this.pushMessage = pushMessage;
    }
}
