/*
 * Setters the playback presenter calls to push picked date, channel, times and type.
 */
package com.zaldefen.ulifeplus.ui.nvr;

import java.util.Date;

interface PlayBackView {

    void setDate(Date datePick);

    void setChannel(String channelPick, int channelIndex);

    void setStartTime(Date startTime);

    void setEndTime(Date endTime);

    void setAllType(String typePick, int indexTime);

}
