// Stand-in for the push vendor's message, read from a Bundle. Its accessors keep the vendor's
// one-letter names: a() collapse key, b() from, c() message id, d() message type, e() notification,
// f() original priority, g() priority, h() sent time, i() to, j() time to live; getData() the payload.
package com.huawei.hms.push;

import android.net.Uri;
import android.os.Bundle;

public class RemoteMessage {
    private final Bundle bundle;
    private final Notification notification;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
        Bundle n = bundle.getBundle("notification");
        this.notification = n == null ? null : new Notification(n);
    }

    public String getData() {
        return bundle.getString("data", "");
    }

    public String a() { return bundle.getString("collapseKey"); }
    public String b() { return bundle.getString("from"); }
    public String c() { return bundle.getString("messageId"); }
    public String d() { return bundle.getString("messageType"); }
    public Notification e() { return notification; }
    public int f() { return bundle.getInt("originalPriority"); }
    public int g() { return bundle.getInt("priority"); }
    public long h() { return bundle.getLong("sentTime"); }
    public String i() { return bundle.getString("to"); }
    public int j() { return bundle.getInt("ttl"); }

    /** a() body, b() body args, c() body key, d() channel, e() click action, f() colour, g() icon,
     *  h() image, i() link, j() notify id, k() sound, l() tag, m() title, n() title args, o() title key. */
    public static class Notification {
        private final Bundle n;

        Notification(Bundle n) {
            this.n = n;
        }

        public String a() { return n.getString("body"); }
        public String[] b() { return n.getStringArray("bodyLocArgs"); }
        public String c() { return n.getString("bodyLocKey"); }
        public String d() { return n.getString("channelId"); }
        public String e() { return n.getString("clickAction"); }
        public String f() { return n.getString("color"); }
        public String g() { return n.getString("icon"); }
        public Uri h() { return n.getString("imageUrl") == null ? null : Uri.parse(n.getString("imageUrl")); }
        public Uri i() { return n.getString("link") == null ? null : Uri.parse(n.getString("link")); }
        public int j() { return n.getInt("notifyId"); }
        public String k() { return n.getString("sound"); }
        public String l() { return n.getString("tag"); }
        public String m() { return n.getString("title"); }
        public String[] n() { return n.getStringArray("titleLocArgs"); }
        public String o() { return n.getString("titleLocKey"); }
    }
}
