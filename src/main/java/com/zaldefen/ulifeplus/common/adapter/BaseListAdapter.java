package com.zaldefen.ulifeplus.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items. Each row type is an ItemBinder; an item is shown by
 * the first binder, in the order they were added, whose isForItem accepts it.
 */
public class BaseListAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context context;
    protected List<T> data;
    private final List<ItemBinder<T>> binders = new ArrayList<>();
    OnItemClickListener2 onItemClickListener;

    public BaseListAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public void addItemBinder(ItemBinder<T> binder) {
        binders.add(binder);
    }

    public void addItemViewDelegate(ItemBinder<T> binder) {
        addItemBinder(binder);
    }

    public List<T> getData() {
        return data;
    }

    public List<T> getDatas() {
        return data;
    }

    public List<T> getDataList() {
        return data;
    }

    /**
     * Shows the given list from now on (the adapter keeps the list object itself).
     */
    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void setDatas(List<T> data) {
        setData(data);
    }

    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        T item = data.get(position);
        for (int i = 0; i < binders.size(); i++) {
            if (binders.get(i).isForItem(item, position)) {
                return i;
            }
        }
        throw new IllegalStateException("No ItemBinder for the item at " + position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(binders.get(viewType).getLayoutId(), parent, false);
        final ViewHolder holder = new ViewHolder(itemView);
        holder.adapter = this;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
                }
            }
        });
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return onItemClickListener != null
                        && onItemClickListener.onItemLongClick(v, holder, holder.getAdapterPosition());
            }
        });
        bindSwitchListener(parent, holder, viewType);
        return holder;
    }

    /**
     * Hook for subclasses to set listeners on a new row's child views.
     */
    protected void bindSwitchListener(ViewGroup parent, ViewHolder holder, int viewType) {
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        binders.get(holder.getItemViewType()).bindViewHolder(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface OnItemClickListener2 {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);

        /**
         * A click on a row's child view registered with ViewHolder.setOnChildClick.
         */
        default void onChildClick(View view, int position) {
        }

        /**
         * Second name of onChildClick; both are told.
         */
        default void onItemSelected(View view, int position) {
        }
    }
}
