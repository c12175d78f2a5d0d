/*
 * Downloads the device's temperature and humidity record file and reports completion to the view.
 * exportRecord asks the device connection to fetch recordTaRH.dat into the device's local
 * directory, and onDevResult handles results for the download command. A null result shows a
 * failure toast. A download status of 6 announces the saved files and calls onDownloadComplete.
 */
package com.zaldefen.ulifeplus.ui.setting.wbgt;

import android.widget.Toast;

import co.jp.kkcustom.carecam.R;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.DownloadResult;
import com.zaldefen.ulifeplus.base.mvp.BasePresenter;
import com.zaldefen.ulifeplus.util.FileUtils;

import dev.tools.common.log.Logger;

import java.io.File;
import java.util.Calendar;

public class WbgtPresenter extends BasePresenter<WbgtView> implements WbgtContract {


    @Override
    public void onPlatResult(PlatResult pr) {
    }

    @Override
    public void onDevResult(String deviceId, DevResult dr) {
        // A null result is treated as a failed request.
        if(dr == null) {
            Toast.makeText(mActivity, mActivity.getString(R.string.sofe_update_request_failed), Toast.LENGTH_SHORT).show();
            return;
        }
        if (dr.getDevCmd() == DevResult.DevCmd.download) {
            // The cast relies on download-command results being DownloadResult instances.
            DownloadResult drst = (DownloadResult) dr;
            int downloadStatus = drst.getDownloadStatus();
            int progress = drst.getProgress();
            Logger.log("BackPlayFileListPresenter", "getDownloadStatus()=" + downloadStatus + " >>> getProgress()=" + progress);
            // Status 4 with nonnegative progress and status 5 are accepted without action; only
            // status 6 reaches the view.
            if (4 == downloadStatus && progress >= 0) {
            } else if (5 == downloadStatus) {
            } else if (6 == downloadStatus) {
                FileUtils.notifyFileSaved(mActivity, FileUtils.getDownloadDir(mContext));
                mView.onDownloadComplete();
            }
        }
    }

    /**
     * The local path is fixed, so every export writes recordTaRH.dat to the same place in the
     * device's directory, where WbgtActivity reads it.
     */
    public void exportRecord() {
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DATE);
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        String nowTime = month + "" + day + "." + hour + "." + minute + "." + second + ".";
        String remoteFileName = "recordTaRH.dat";
        String localFilePath = FileUtils.getDeviceDir(deviceId) + File.separator + "recordTaRH.dat";
        device.getConnection().downloadFile(0, remoteFileName, localFilePath);
    }
}
