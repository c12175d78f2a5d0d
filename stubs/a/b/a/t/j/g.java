// Stand-in for the image-loading library's simple target of a given size.
package a.b.a.t.j;

public abstract class g<Z> implements j<Z> {
    public final int width;
    public final int height;

    public g(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
