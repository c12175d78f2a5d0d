// Stand-in for the image-loading library's string signature: a key that marks a changed source.
package a.b.a.u;

public class c_2 {
    public final String key;

    public c_2(String key) {
        this.key = key == null ? "" : key;
    }
}
