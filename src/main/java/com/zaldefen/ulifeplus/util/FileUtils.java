package com.zaldefen.ulifeplus.util;

import android.content.Context;
import android.media.MediaScannerConnection;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.UlifeplusApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Where the app keeps its files: root/&lt;user&gt;/&lt;device&gt;/{snapshot,record}, a per-device
 * folder for data the device sends, and a download folder.
 */
public class FileUtils {

    /** The app's folder on external storage, ending with a separator. */
    public static String getRootPath() {
        File dir = UlifeplusApp.app.getExternalFilesDir(UlifeplusApp.app.getString(R.string.main_dir));
        if (dir == null) {
            dir = new File(UlifeplusApp.app.getFilesDir(), UlifeplusApp.app.getString(R.string.main_dir));
        }
        return mkdirs(dir.getAbsolutePath()) + File.separator;
    }

    public static String getUserDir(String userName) {
        return mkdirs(getRootPath() + userName);
    }

    /** Data files a device sends, kept per device. */
    public static String getDeviceDir(String deviceId) {
        return mkdirs(getRootPath() + "devices" + File.separator + deviceId);
    }

    public static String getDownloadDir(Context context) {
        return mkdirs(getRootPath() + "download");
    }

    /** A new snapshot file of the device. */
    public static String getSnapshotPath(String userName, String deviceId) {
        return mkdirs(getUserDir(userName) + File.separator + deviceId + File.separator + "snapshot")
                + File.separator + System.currentTimeMillis() + ".jpg";
    }

    /** Second name of getSnapshotPath. */
    public static String getCapturePath(String userName, String deviceId) {
        return getSnapshotPath(userName, deviceId);
    }

    /** A new recording file of the device. */
    public static String getRecordPath(String userName, String deviceId) {
        return getRecordFilePath(userName, deviceId, String.valueOf(System.currentTimeMillis()));
    }

    /** Second name of getRecordPath. */
    public static String getVideoFilePath(String userName, String deviceId) {
        return getRecordPath(userName, deviceId);
    }

    public static String getRecordFilePath(String userName, String deviceId, String name) {
        return mkdirs(getUserDir(userName) + File.separator + deviceId + File.separator + "record")
                + File.separator + name + ".mp4";
    }

    /** The last picture of the device, shown as its cover. */
    public static String getCoverPath(String userName, String deviceId) {
        return mkdirs(getUserDir(userName) + File.separator + deviceId) + File.separator + "cover.jpg";
    }

    /** Second name of getCoverPath. */
    public static String getDeviceCoverPath(String userName, String deviceId) {
        return getCoverPath(userName, deviceId);
    }

    public static String getDeviceInfoPath(String userName, String deviceId) {
        return mkdirs(getUserDir(userName) + File.separator + deviceId) + File.separator + "info.jpg";
    }

    public static String getExperienceImagePath(String userName, String name) {
        return mkdirs(getUserDir(userName) + File.separator + "experience") + File.separator + name + ".jpg";
    }

    /** Tells the media store about a saved file, so the gallery shows it. */
    public static void scanFile(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    /** Second name of scanFile. */
    public static void notifyFileSaved(Context context, String path) {
        scanFile(context, path);
    }

    /** Second name of scanFile. */
    public static void notifyGallery(Context context, String path) {
        scanFile(context, path);
    }

    /** Second name of scanFile. */
    public static void notifyMediaScanner(Context context, String path) {
        scanFile(context, path);
    }

    /** Second name of scanFile. */
    public static void scanToGallery(Context context, String path) {
        scanFile(context, path);
    }

    /**
     * Copies a folder with its content. A missing source has nothing to copy and counts as done.
     */
    public static boolean copyDirectory(String from, String to) {
        File src = new File(from);
        if (!src.exists()) {
            return true;
        }
        File dst = new File(to);
        if (src.isFile()) {
            return copyFile(src, dst);
        }
        if (!dst.exists() && !dst.mkdirs()) {
            return false;
        }
        File[] children = src.listFiles();
        if (children == null) {
            return false;
        }
        for (File child : children) {
            if (!copyDirectory(child.getPath(), new File(dst, child.getName()).getPath())) {
                return false;
            }
        }
        return true;
    }

    private static boolean copyFile(File src, File dst) {
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static String mkdirs(String path) {
        new File(path).mkdirs();
        return path;
    }
}
