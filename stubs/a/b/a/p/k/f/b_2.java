// Stand-in for the image-loading library's drawable base type (obfuscated name kept).
package a.b.a.p.k.f;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public abstract class b_2 extends BitmapDrawable {
    protected b_2(Resources res, Bitmap bitmap) {
        super(res, bitmap);
    }
}
