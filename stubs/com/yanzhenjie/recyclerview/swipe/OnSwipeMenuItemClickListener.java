// Stand-in for the swipe-menu list library: a click on a row's menu item (direction -1: right menu).
package com.yanzhenjie.recyclerview.swipe;

public interface OnSwipeMenuItemClickListener {
    void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction);
}
