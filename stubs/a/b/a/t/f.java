// Stand-in for the image-loading library's request listener.
package a.b.a.t;

import a.b.a.t.j.j;

public interface f<T, R> {
    boolean onException(Exception e, T model, j<R> target, boolean isFirstResource);

    boolean onResourceReady(R resource, T model, j<R> target, boolean isFromMemoryCache, boolean isFirstResource);
}
