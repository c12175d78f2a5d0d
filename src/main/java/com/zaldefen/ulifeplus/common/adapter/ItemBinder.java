package com.zaldefen.ulifeplus.common.adapter;

/**
 * One row type of a BaseListAdapter: its layout, whether it shows a given item, and how it binds it.
 */
public interface ItemBinder<T> {
    int getLayoutId();

    void bindViewHolder(ViewHolder holder, T item, int position);

    boolean isForItem(T item, int position);
}
