/*
 * Asks the device connection for the month's file listing and turns the reply into something for
 * the view: a newest-first list of days that have files, a toast, or the no-SD dialog. Replies
 * arrive through onDevResult. Only getFileForMonth replies hide the loading indicator that
 * loadDates shows, and only those replies are passed on for handling.
 */
package com.zaldefen.ulifeplus.ui.backplay.date;

import app.camera.device.data.entity.FileForMonth.FileDate;

import co.jp.kkcustom.carecam.R;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.GetFileForMonthResult;
import com.zaldefen.ulifeplus.base.mvp.BasePresenter;
import com.zaldefen.ulifeplus.util.DateUtil;
import com.zaldefen.ulifeplus.util.ErrorMessages;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class BackPlayDatesPresenter extends BasePresenter<BackPlayDatesView>implements BackPlayDatesResultListener {

    /**
     * Chooses by response code: 0 shows the list, 1 toasts the result's text, 2 toasts the no-data
     * string, 3 opens the no-SD dialog, and any other code toasts the message ErrorMessages gives
     * for it.
     */
    private void handleResult(DevResult result) {
        if (result == null) return;

        int state = result.getResponseCode();

        String toastContent = "";
        switch (state) {
            case 0:
                GetFileForMonthResult fileForMonthResult = (GetFileForMonthResult) result;
                if (fileForMonthResult == null) {
                    return;
                }
                // Sorting and filtering change this list in place, and the same list object is
                // then handed to the view.
                List<FileDate> dates = fileForMonthResult.fileForMoth.fileDates;
                // newest first, days without any file are dropped
                Collections.sort(dates, new DateComparator());
                // The iterator's remove is used because removing inside a for-each loop would
                // throw ConcurrentModificationException. Entries with a count of 0 or less are
                // dropped.
                Iterator<FileDate> iterator = dates.iterator();
                while (iterator.hasNext()) {
                    FileDate date = iterator.next();
                    if (date.count < 1) iterator.remove();
                }
                view.showDates(dates);
                break;
            case 1:
                toastContent = result.toString();
                showToast(toastContent);
                break;
            case 2:
                toastContent = context.getString(R.string.no_data);
                showToast(toastContent);
                break;
            case 3:
                // Returns straight away, skipping any toast. The dialog's button then closes the
                // screen.
                view.showNoSdDialog();
                return;
            default:
                toastContent = ErrorMessages.getMessage(state);
                showToast(toastContent);
                break;
        }

    }

    @Override
    public void onPlatResult(PlatResult result) {

    }

    @Override
    public void onDevResult(String deviceId, DevResult result) {
        // Results for any other command are ignored, and the deviceId argument is not looked at.
        switch (result.getDevCmd()) {
            case getFileForMonth:
                hideLoading();
                handleResult(result);
                break;
        }
    }

    public void loadDates() {
        showLoading();
        device.getConnection().getFileForMonth(0, "");
    }

    /**
     * Orders yyyyMMdd strings newest first by parsing both with a new formatter on each call. It
     * returns -1 when o1 is the later day and 1 otherwise, so for example the later of two
     * different days always sorts first.
     */
    class DateComparator implements Comparator {

        @Override
        public int compare(Object o1, Object o2) {
            FileDate f1 = (FileDate) o1;
            FileDate f2 = (FileDate) o2;
            Date date1 = DateUtil.parse(f1.date, new SimpleDateFormat("yyyyMMdd"));
            Date date2 = DateUtil.parse(f2.date, new SimpleDateFormat("yyyyMMdd"));
            if (date1.after(date2)) {
                return -1;
            } else {
                return 1;
            }
        }
    }
}
