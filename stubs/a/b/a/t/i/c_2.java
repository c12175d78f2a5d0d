// Stand-in for the image-loading library's transition animation handed to a target.
package a.b.a.t.i;

public interface c_2<R> {
}
