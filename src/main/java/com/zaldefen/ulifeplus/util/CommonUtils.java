package com.zaldefen.ulifeplus.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import app.device.connection.push.alarm.AlarmInfo;

import co.jp.kkcustom.carecam.R;

import platform.sdk.api.model.entity.DeviceRecord;

import com.zaldefen.ulifeplus.entity.AddDeviceInfo;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.views.country.SortModel;
import com.zaldefen.ulifeplus.entity.PushMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Small helpers shared by the screens.
 */
public class CommonUtils {

    public static String getTrimmedText(TextView view) {
        return view.getText().toString().trim();
    }

    /** True when any of the fields holds only blanks. */
    public static boolean anyEmpty(TextView... views) {
        for (TextView view : views) {
            if (TextUtils.isEmpty(getTrimmedText(view))) {
                return true;
            }
        }
        return false;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? -1 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : info.versionName;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** A size in KB, as cameras report it, as text with the largest fitting unit, e.g. "1.5 GB". */
    public static String formatSize(long size) {
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return unit == 0 ? size + " KB" : String.format(Locale.US, "%.1f %s", value, units[unit]);
    }

    /**
     * Reads a camera's QR code into AddDeviceInfo. A camera's code is "DEV:D:&lt;id&gt;;T:&lt;type&gt;;W:&lt;ways&gt;;;"
     * where ways holds a letter for each way it can be added (W smart Wi-Fi, Q QR code, L LAN,
     * A hotspot, V sound, H reset to unbind); a camera shared by its owner shows
     * "SHARE:D:&lt;id&gt;;U:&lt;owner&gt;;;". Returns 0, or the string resource of the error.
     */
    public static int validateQrCode(String text) {
        Matcher m = Pattern.compile("^(DEV|SHARE):D:([A-Za-z0-9]{6,32});(?:T:(\\d+);)?(?:W:([WQLAVH]*);)?(?:U:([^;]*);)?.*;$")
                .matcher(text == null ? "" : text.trim());
        if (!m.matches()) {
            return R.string.add_dev_qr_error;
        }
        AddDeviceInfo info = AddDeviceInfo.getInfo();
        info.devUid = m.group(2);
        info.isShareAdd = "SHARE".equals(m.group(1));
        info.shareAccount = m.group(5);
        if (info.isShareAdd) {
            info.addType = 4;
            return 0;
        }
        if (m.group(3) == null) {
            return R.string.add_dev_qr_error;
        }
        String ways = m.group(4) == null ? "" : m.group(4);
        info.devType = Integer.parseInt(m.group(3));
        info.isSupportWIFI = ways.contains("W");
        info.isSupportQR = ways.contains("Q");
        info.isSupportLAN = ways.contains("L");
        info.isSupportAP = ways.contains("A");
        info.isSupportVOICE = ways.contains("V");
        info.isSupportHardUnbind = ways.contains("H");
        return 0;
    }

    /** The platform's device records as the app's devices. */
    public static List<Device> toDevices(List<DeviceRecord> records) {
        List<Device> devices = new ArrayList<>();
        for (DeviceRecord record : records) {
            Device device = new Device(record.deviceId);
            device.deviceName = record.deviceName;
            device.deviceType = record.deviceType;
            device.isOwn = record.own;
            device.isSuportCloud = record.cloudSupport;
            device.setPlatDevOnline(record.online);
            devices.add(device);
        }
        return devices;
    }

    /** Every country the phone knows, by its name in the phone's language. */
    public static ArrayList<SortModel> getCountryList(Context context) {
        ArrayList<SortModel> countries = new ArrayList<>();
        for (String code : Locale.getISOCountries()) {
            countries.add(new SortModel(new Locale("", code).getDisplayCountry()));
        }
        return countries;
    }

    /** A default name for a new camera. */
    public static String generateDeviceName() {
        return "Camera" + (1000 + new Random().nextInt(9000));
    }

    public static Point getScreenSize(Context context) {
        Point point = new Point();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(point);
        return point;
    }

    /** Languages whose long labels need the smaller verify-code button text. */
    public static boolean isLocaleSupported() {
        String language = Locale.getDefault().getLanguage();
        return "de".equals(language) || "fr".equals(language) || "ru".equals(language);
    }

    /** Whether the phone has Google's services for push tokens. */
    public static boolean isGoogleServiceEnabled() {
        return false;
    }

    /** A text that runs the listener when tapped. */
    public static SpannableString makeLinkText(Context context, String text, final View.OnClickListener listener) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.onClick(widget);
            }
        }, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public static void setNavigationBarVisible(Activity activity, boolean visible) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (visible) {
            flags &= ~(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } else {
            flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        decor.setSystemUiVisibility(flags);
    }

    public static void setWindowFullScreen(Activity activity, boolean fullScreen) {
        if (fullScreen) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /** brightness from 0 to 255. */
    public static void setScreenBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.screenBrightness = brightness / 255f;
        activity.getWindow().setAttributes(params);
    }

    /** Asks whether to save changes: save runs onSave, the other button onDiscard. */
    public static void showConfirmDialog(Context context, String title, final View.OnClickListener onSave,
                                         final View.OnClickListener onDiscard) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setPositiveButton(R.string.save, (dialog, which) -> onSave.onClick(null))
                .setNegativeButton(R.string.cancel, (dialog, which) -> onDiscard.onClick(null))
                .show();
    }

    /** Opens the installer for a downloaded APK; one whose MD5 differs from the platform's is dropped. */
    public static void installApk(Context context, String path, String md5) {
        File apk = new File(path);
        if (!TextUtils.isEmpty(md5) && !md5.equalsIgnoreCase(fileMd5(apk))) {
            apk.delete();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static String fileMd5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                digest.update(buf, 0, n);
            }
            return String.format("%032x", new BigInteger(1, digest.digest()));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The message the app keeps for a device's alarm: the device or, for a sensor's channel, the
     * sub-device names it; the alarm's text is its payload. Null when there is no alarm.
     */
    public static PushMessage buildPushMessage(AlarmInfo alarmInfo, Device device) {
        if (alarmInfo == null || device == null) {
            return null;
        }
        PushMessage message = new PushMessage();
        message.uid = alarmInfo.deviceId != null ? alarmInfo.deviceId : device.deviceUid;
        message.channel = alarmInfo.channel;
        message.alarmType = alarmInfo.type;
        message.url = alarmInfo.message;
        message.tsArrived = System.currentTimeMillis();
        try {
            message.tsDisplay = Long.parseLong(alarmInfo.time) * 1000L;
        } catch (Exception e) {
            message.tsDisplay = message.tsArrived;
        }
        message.name = TextUtils.isEmpty(device.deviceName) ? message.uid : device.deviceName;
        message.detail = message.name;
        Device.SubDevice sub = device.findSubDeviceByChannel(alarmInfo.channel);
        if (sub != null && message.isIotAlarm()) {
            message.subId = sub.subId;
            message.detail = sub.subDevName;
        }
        return message;
    }
}
