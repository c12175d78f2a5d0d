// Stand-in for the image-loading library's animated-image request; the first frame is shown.
package a.b.a;

import android.content.Context;

public class h<T> extends c_2 {
    h(Context context, Object model) {
        super(context, model);
    }

    public h<T> a_9(a.b.a.p.i.b_2 strategy) {
        a_10(strategy);
        return this;
    }
}
