/*
 * Callbacks the presenter uses to give the activity the filtered date list or to ask for the no-SD
 * dialog.
 */
package com.zaldefen.ulifeplus.ui.backplay.date;

import app.camera.device.data.entity.FileForMonth;

import java.util.List;

interface BackPlayDatesView {
    void showDates(List<FileForMonth.FileDate> dates);

    void showNoSdDialog();
}
