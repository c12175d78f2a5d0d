// Stand-in for the camera library's QR text codec. Texts are written plainly in the common Wi-Fi
// QR style, fields "K:value;" with \ ; , : escaped by a backslash, ending in ";;":
//   Wi-Fi for a camera: WIFI:T:SMART;D:<device id>;S:<ssid>;P:<password>;;
//   sharing a camera:   SHARE:D:<device id>;U:<sharing account>;;
// parseQRText reads either back (the stand-in camera uses it).
package android.goscam.qrcode;

import java.util.LinkedHashMap;
import java.util.Map;

public class QRCodec {

    public static String getSmartCfgQRTextV1(String devId, String ssid, String password) {
        return "WIFI:T:SMART;D:" + escape(devId) + ";S:" + escape(ssid) + ";P:" + escape(password) + ";;";
    }

    /** The account's password is not put into the picture: the platform binds by device id and account. */
    public static String getSharingQRTextV1(String devId, String account, String password) {
        return "SHARE:D:" + escape(devId) + ";U:" + escape(account) + ";;";
    }

    /** Scheme under "", then each field by its key; null when the text is not of this form. */
    public static Map<String, String> parseQRText(String text) {
        if (text == null || !text.endsWith(";;") || text.indexOf(':') < 1) {
            return null;
        }
        Map<String, String> fields = new LinkedHashMap<>();
        int colon = text.indexOf(':');
        fields.put("", text.substring(0, colon));
        StringBuilder part = new StringBuilder();
        String key = null;
        for (int i = colon + 1; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\\' && i + 1 < text.length()) {
                part.append(text.charAt(++i));
            } else if (c == ':' && key == null) {
                key = part.toString();
                part.setLength(0);
            } else if (c == ';') {
                if (key != null) {
                    fields.put(key, part.toString());
                }
                key = null;
                part.setLength(0);
            } else {
                part.append(c);
            }
        }
        return fields;
    }

    private static String escape(String s) {
        return s == null ? "" : s.replaceAll("([\\\\;,:])", "\\\\$1");
    }
}
