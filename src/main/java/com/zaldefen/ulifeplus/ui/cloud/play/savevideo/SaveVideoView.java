package com.zaldefen.ulifeplus.ui.cloud.play.savevideo;

import java.util.List;

/**
 * What SaveVideoPresenter shows on the clip-saving screen: the clip's length and the minute and
 * second wheels that pick it.
 */
interface SaveVideoView {

    void showContinueTime(String continueTime);

    void setSecondData(List<String> second, int startSecond);

    void setWheelData(List<String> minuteList, List<String> second, int startMinute, int startSecond);
}
