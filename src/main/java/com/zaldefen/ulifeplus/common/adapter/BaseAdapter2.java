/*
 * Adapts BaseListAdapter to lists whose rows all share one layout: the constructor registers a
 * single binder that accepts every item and hands binding to the subclass's convert.
 */
package com.zaldefen.ulifeplus.common.adapter;

import android.content.Context;

import java.util.List;

/**
 * BaseListAdapter with a single row layout; subclasses fill each row in convert.
 */
public abstract class BaseAdapter2<T> extends BaseListAdapter<T> {

    public BaseAdapter2(Context context, final int layoutId, List<T> data) {
        super(context, data);
        addItemBinder(new ItemBinder<T>() {
            @Override
            public int getLayoutId() {
                return layoutId;
            }

            @Override
            public void bindViewHolder(ViewHolder holder, T item, int position) {
                convert(holder, item, position);
            }

            @Override
            public boolean isForItem(T item, int position) {
                // Because this binder accepts every item, every position gets view type 0, and
                // getItemViewType never reaches its no-binder exception.
                return true;
            }
        });
    }

    protected abstract void convert(ViewHolder holder, T item, int position);
}
