// Stand-in for the swipe-menu list library: an open row menu that can be closed.
package com.yanzhenjie.recyclerview.swipe;

public interface Closeable {
    void smoothCloseMenu();
}
