// Stand-in for the image-loading library's bitmap drawable; b() gives the decoded bitmap.
package a.b.a.p.k.e;

import android.content.res.Resources;
import android.graphics.Bitmap;

public class j extends a.b.a.p.k.f.b_2 {
    public j(Resources res, Bitmap bitmap) {
        super(res, bitmap);
    }

    public Bitmap b() {
        return getBitmap();
    }
}
