// Stand-in for the image-loading library's load target: a(resource, animation) gets the result.
package a.b.a.t.j;

public interface j<R> {
    void a(R resource, a.b.a.t.i.c_2<? super R> animation);
}
