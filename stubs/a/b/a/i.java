// Stand-in for an obfuscated image-loading library's entry point: i.a(context).a(model) starts a
// request (c_2) that decodes a file path, Uri, URL or drawable id into an ImageView or a target;
// i.a(view) clears a view's pending load. Decoded bitmaps are kept in a small memory cache.
package a.b.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;
import android.view.View;
import android.widget.ImageView;

import java.util.Map;
import java.util.WeakHashMap;

public class i {
    static final LruCache<String, Bitmap> cache = new LruCache<>(24);
    /** The request each view is waiting for; a finished load of another request is dropped. */
    static final Map<ImageView, c_2> pending = new WeakHashMap<>();

    final Context context;

    private i(Context context) {
        this.context = context;
    }

    public static i a(Context context) {
        return new i(context);
    }

    public static i c(Context context) {
        return new i(context);
    }

    /** Cancels the view's pending load and empties it. */
    public static void a(View view) {
        if (view instanceof ImageView) {
            synchronized (pending) {
                pending.remove(view);
            }
            ((ImageView) view).setImageDrawable(null);
        }
    }

    public c_2 a(Object model) {
        return new c_2(context, model);
    }
}
