// Stand-in for the image-loading library's disk cache strategy (obfuscated name kept).
package a.b.a.p.i;

public enum b_2 {
    SOURCE, RESULT
}
