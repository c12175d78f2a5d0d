/*
 * Looks up each child view by id once and reuses it, offers chained text setters, and routes
 * child-view clicks back to the owning adapter's listener. BaseListAdapter sets the adapter field
 * when it creates the holder.
 */
package com.zaldefen.ulifeplus.common.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * Row holder of BaseListAdapter that caches the views it looks up by id.
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    BaseListAdapter<?> adapter;

    public ViewHolder(View itemView) {
        super(itemView);
    }

    public View getView(int viewId) {
        // A miss runs findViewById and caches the result. A stored null also reads as a miss, so
        // an id absent from the row is searched again on each call.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }

    public ViewHolder setTextWithColor(int viewId, CharSequence text, int color) {
        TextView textView = (TextView) getView(viewId);
        textView.setText(text);
        textView.setTextColor(color);
        return this;
    }

    /**
     * A click on the child view reaches the adapter's OnItemClickListener2.onChildClick (and
     * onItemSelected) with this row's position.
     */
    public ViewHolder setOnChildClick(int viewId) {
        getView(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it follows moves made after binding. It
                // is RecyclerView.NO_POSITION (-1) if the row has been removed but not yet laid
                // out.
                if (adapter != null && adapter.onItemClickListener != null) {
                    adapter.onItemClickListener.onChildClick(v, getAdapterPosition());
                    adapter.onItemClickListener.onItemSelected(v, getAdapterPosition());
                }
            }
        });
        return this;
    }
}
