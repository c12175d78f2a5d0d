// Stand-in for the image-loading library's request builder (obfuscated names kept): placeholder,
// error image, signature, size, scale and listener, then a(ImageView) or a(target) loads it.
// Local sources load at once; http(s) sources load on a worker thread and finish on the main one.
package a.b.a;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.URL;

import a.b.a.p.k.e.j;
import a.b.a.t.f;

public class c_2 {
    final Context context;
    final Object model;
    int placeholderId;
    Drawable placeholder;
    int errorId;
    String signature = "";
    int crossFadeMs;
    a.b.a.p.i.b_2 diskCache = a.b.a.p.i.b_2.RESULT;
    f listener;
    ImageView.ScaleType scaleType;
    int width;
    int height;
    boolean skipMemoryCache;
    boolean asBitmap;

    c_2(Context context, Object model) {
        this.context = context;
        this.model = model;
    }

    public c_2 b_5(int resId) {
        placeholderId = resId;
        return this;
    }

    public c_2 a_13(Drawable drawable) {
        placeholder = drawable;
        return this;
    }

    public c_2 a_5(int resId) {
        errorId = resId;
        return this;
    }

    public c_2 a_8(a.b.a.u.c_2 signature) {
        this.signature = signature.key;
        return this;
    }

    public c_2 c(int durationMs) {
        crossFadeMs = durationMs;
        return this;
    }

    public c_2 a_10(a.b.a.p.i.b_2 strategy) {
        diskCache = strategy;
        return this;
    }

    public c_2 a_11(f listener) {
        this.listener = listener;
        return this;
    }

    /** Centre crop. */
    public c_2 e() {
        scaleType = ImageView.ScaleType.CENTER_CROP;
        return this;
    }

    /** Fit centre. */
    public c_2 d() {
        scaleType = ImageView.ScaleType.FIT_CENTER;
        return this;
    }

    public c_2 b_6(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public c_2 a_15(boolean skip) {
        skipMemoryCache = skip;
        return this;
    }

    /** Delivers a Bitmap instead of a drawable. */
    public c_2 g() {
        asBitmap = true;
        return this;
    }

    /** As an animated image: shown by its first frame. */
    public <T> h<T> h() {
        h<T> r = new h<>(context, model);
        r.placeholderId = placeholderId;
        r.placeholder = placeholder;
        r.errorId = errorId;
        r.signature = signature;
        return r;
    }

    public void a(final ImageView view) {
        synchronized (i.pending) {
            i.pending.put(view, this);
        }
        if (placeholder != null) {
            view.setImageDrawable(placeholder);
        } else if (placeholderId != 0) {
            view.setImageResource(placeholderId);
        }
        if (scaleType != null) {
            view.setScaleType(scaleType);
        }
        start(view, new a.b.a.t.j.j<Object>() {
            @Override
            public void a(Object resource, a.b.a.t.i.c_2<? super Object> animation) {
                view.setImageDrawable((Drawable) resource);
            }
        });
    }

    public void a(a.b.a.t.j.j target) {
        start(null, target);
    }

    private void start(final ImageView view, final a.b.a.t.j.j target) {
        boolean remote = String.valueOf(model).startsWith("http");
        if (!remote && Looper.myLooper() == Looper.getMainLooper()) {
            load(view, target);
            return;
        }
        Runnable job = new Runnable() {
            @Override
            public void run() {
                load(view, target);
            }
        };
        if (remote) {
            new Thread(job, "image-load").start();
        } else {
            new Handler(Looper.getMainLooper()).post(job);
        }
    }

    private void load(final ImageView view, final a.b.a.t.j.j target) {
        String key = model + "#" + signature + "#" + width + "x" + height;
        Bitmap cached = skipMemoryCache ? null : i.cache.get(key);
        Bitmap bitmap = cached;
        Exception error = null;
        if (bitmap == null) {
            try {
                bitmap = decode();
                if (!skipMemoryCache) {
                    i.cache.put(key, bitmap);
                }
            } catch (Exception e) {
                error = e;
            }
        }
        final Bitmap result = bitmap;
        final Exception failure = error;
        final boolean fromMemory = cached != null;
        Runnable finish = new Runnable() {
            @Override
            @SuppressWarnings("unchecked")
            public void run() {
                if (view != null) {
                    synchronized (i.pending) {
                        if (i.pending.get(view) != c_2.this) {
                            return;
                        }
                        i.pending.remove(view);
                    }
                }
                if (failure != null) {
                    if ((listener == null || !listener.onException(failure, model, target, true))
                            && view != null && errorId != 0) {
                        view.setImageResource(errorId);
                    }
                    return;
                }
                Object resource = asBitmap ? result : new j(context.getResources(), result);
                if (listener == null || !listener.onResourceReady(resource, model, target, fromMemory, true)) {
                    target.a(resource, null);
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            finish.run();
        } else {
            new Handler(Looper.getMainLooper()).post(finish);
        }
    }

    private Bitmap decode() throws Exception {
        Bitmap bitmap;
        if (model instanceof Integer) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), (Integer) model);
            if (bitmap == null) {
                Drawable d = ContextCompat.getDrawable(context, (Integer) model);
                int w = width > 0 ? width : Math.max(1, d.getIntrinsicWidth() > 0 ? d.getIntrinsicWidth() : 64);
                int h = height > 0 ? height : Math.max(1, d.getIntrinsicHeight() > 0 ? d.getIntrinsicHeight() : 64);
                bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                d.setBounds(0, 0, w, h);
                d.draw(new Canvas(bitmap));
            }
        } else {
            String s = model == null ? "" : model.toString();
            InputStream in;
            if (s.startsWith("http")) {
                in = new URL(s).openStream();
            } else if (model instanceof Uri || s.startsWith(ContentResolver.SCHEME_CONTENT + ":")
                    || s.startsWith(ContentResolver.SCHEME_FILE + ":") || s.startsWith(ContentResolver.SCHEME_ANDROID_RESOURCE + ":")) {
                in = context.getContentResolver().openInputStream(Uri.parse(s));
            } else {
                if (!new File(s).isFile()) {
                    throw new FileNotFoundException(s);
                }
                in = new java.io.FileInputStream(s);
            }
            try {
                bitmap = BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        }
        if (bitmap == null) {
            throw new IllegalArgumentException("not an image: " + model);
        }
        if (width > 0 && height > 0 && (bitmap.getWidth() > 2 * width || bitmap.getHeight() > 2 * height)) {
            float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        return bitmap;
    }
}
