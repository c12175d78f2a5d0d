// Stand-in for an obfuscated debug logger: a(tag, message) and b(values) write to the Android log.
package d.a.a.a;

import android.util.Log;

import java.util.Arrays;

public class a_2 {
    public static void a(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void b(Object[] values) {
        String tag = values != null && values.length > 1 ? String.valueOf(values[0]) : "a_2";
        Log.d(tag, values == null ? "null" : Arrays.toString(values));
    }
}
