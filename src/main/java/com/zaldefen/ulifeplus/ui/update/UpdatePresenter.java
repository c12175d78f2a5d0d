/*
 * Drives an in-app APK update through the system DownloadManager. showUpdateInfo stores the
 * UpdateInfo and shows its version name and changelog, and it must run before startUpdate, which
 * reads that stored info. startUpdate looks up a download id saved in preferences for the same
 * version and asks queryDownloadStatus for its state and file path. It then waits, installs or
 * removes that download. Any path that does not return enqueues a fresh download and saves its id
 * and the expected MD5.
 */
package com.zaldefen.ulifeplus.ui.update;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.goscam.R;
import android.net.Uri;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.entity.UpdateInfo;
import com.zaldefen.ulifeplus.base.mvp.BasePresenter;
import com.zaldefen.ulifeplus.util.CommonUtils;
import com.zaldefen.ulifeplus.util.FileUtils;
import com.zaldefen.ulifeplus.util.PrefUtils;

import java.io.File;

public class UpdatePresenter extends BasePresenter<UpdateView> implements com.zaldefen.ulifeplus.base.mvp.ResultListener {

    /**
     * 下载状态
     */
    private int mDownloadStatus = -1;
    private UpdateInfo mUpdateInfo;
    /**
     * APK保存路径
     */
    private String mSavePath;

    @Override
    public void onPlatResult(PlatResult result) {

    }

    @Override
    public void onDevResult(String jsonName, DevResult result) {
    }

    public void showUpdateInfo(UpdateInfo updateInfo) {
        mUpdateInfo = updateInfo;
        view.setVersionName(updateInfo.getNewVersionName());
        view.setUpdateContent(mUpdateInfo.getUpdateContent());
    }

    public void startUpdate() {
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

        String downloadIdStr = PrefUtils.get(PrefUtils.PrefKey.DOWNLOAD_ID, "0");
        // The saved id has the form version name + "_" + id, e.g. "2.1.0_42". If the stored text
        // contains "2.1.0_", the prefix is stripped to give 42, while the default "0" or another
        // version's entry gives 0 and leads straight to a new download.
        String version = mUpdateInfo.getNewVersionName() + "_";
        long downloadId;
        if (downloadIdStr.contains(version)) {
            downloadId = Long.parseLong(downloadIdStr.replace(version, ""));
        } else {
            downloadId = 0L;
        }
        d.a.a.a.a_2.a("UpdatePresenter", "downloadId=" + downloadId);
        // 是一个大于0的数字，说明已经下载过，再次请求下载，就会取得之前的ID，并不会重复启动下载
        if (downloadId > 0L) {
            // 检查是否下载成功，或者正在下载
            queryDownloadStatus(dm, downloadId);
            d.a.a.a.a_2.a("UpdatePresenter", "mSavePath=" + mSavePath);
            d.a.a.a.a_2.a("UpdatePresenter", "mDownloadStatus=" + mDownloadStatus);
            // Any status not listed below skips the switch and goes on to a new download. That
            // includes the initial -1 when no row was ever found, and because status and path are
            // fields, a query that finds no row leaves the values from an earlier call.
            switch (mDownloadStatus) {
                case DownloadManager.STATUS_PENDING:
                case DownloadManager.STATUS_PAUSED:
                case DownloadManager.STATUS_RUNNING: {
                    // 正在等待重试下载/连接已建立，数据传输正在进行中/已暂停，这个等待一段时间再处理
                    showToast(context.getString(co.jp.kkcustom.carecam.R.string.update_downloading_tip));
                    return;
                }
                case DownloadManager.STATUS_SUCCESSFUL: {
                    // 判断当前的文件是否存在
                    File apk = new File(mSavePath);
                    // The MD5 handed to installApk is the value saved when this download was
                    // enqueued, not the current UpdateInfo's.
                    if (apk.exists()) {
                        // 下载完成了，直接安装（对比下载的文件和服务器上给到的MD5值）
                        CommonUtils.installApk(context, mSavePath, PrefUtils.get(PrefUtils.PrefKey.APK_MD5, ""));
                        return;
                    }
                    // 如果文件被删除了，取消这次下载操作，并重新下载
                    dm.remove(downloadId);
                    PrefUtils.remove(PrefUtils.PrefKey.DOWNLOAD_ID);
                    break;
                }
                case DownloadManager.STATUS_FAILED: {
                    // 下载遇到了错误并且停止
                    // 清除掉当前的下载
                    PrefUtils.remove(PrefUtils.PrefKey.DOWNLOAD_ID);
                    dm.remove(downloadId);
                    break;
                }
            }
        }
        // 需要重新下载
        d.a.a.a.a_2.a("UpdatePresenter", "mUpdateInfo.getApkUrl()=" + mUpdateInfo.getApkUrl());
        // Reached after a failed or vanished download, or when no usable id was stored. The new id
        // is saved with the version prefix so the next call for the same version finds it.
        downloadId = enqueueDownload(dm, version);
        d.a.a.a.a_2.a("UpdatePresenter", "downloadId=" + downloadId);
        PrefUtils.put(PrefUtils.PrefKey.DOWNLOAD_ID, version + downloadId);
        PrefUtils.put(PrefUtils.PrefKey.APK_MD5, mUpdateInfo.getMd5());
        showToast(context.getString(co.jp.kkcustom.carecam.R.string.update_downloading_tip));
    }

    /**
     * 请求下载,启动DownloadManager下载
     *
     * @param dm      Android系统下载管理器引用
     * @param version 版本号
     * @return 下载ID {@link DownloadManager#enqueue(DownloadManager.Request)}
     */
    private long enqueueDownload(DownloadManager dm, String version) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(mUpdateInfo.getApkUrl()));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // 确保APK路径存在
        File apk = new File(FileUtils.getRootPath() + version + "update.apk");
        File parentFile = apk.getParentFile();
        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }
        request.setDestinationUri(Uri.fromFile(apk));
        // 设置APK网络下载进度条文本
        request.setTitle(context.getString(R.string.app_name) + " "
                + context.getString(co.jp.kkcustom.carecam.R.string.update_tip) + apk.getName());
        request.setMimeType("application/vnd.android.package-archive");
        long downloadId = dm.enqueue(request);
        return downloadId;
    }

    /**
     * 查询下载ID对应任务的状态和保存路径
     *
     * @param dm Android系统下载管理器引用
     * @param id 下载ID
     */
    private void queryDownloadStatus(DownloadManager dm, long id) {
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(id);
        Cursor cursor = null;
        try {
            cursor = dm.query(query);
            if (cursor != null && cursor.moveToFirst()) {
                // Only the first row for this id is read. COLUMN_LOCAL_URI holds a file URI, and
                // getPath turns it into the file system path that startUpdate checks with
                // File.exists.
                mDownloadStatus = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                // 获取APK下载保存路径URL,转换成path路径
                String uriSavePath = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI));
                mSavePath = Uri.parse(uriSavePath).getPath();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

}
