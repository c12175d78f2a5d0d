/*
 * Binds a list of SortModel to inflated country rows, and expects rows with the same index letter
 * to sit together, as PinyinComparator orders them. getPositionForSection scans for a letter's
 * first row, and binding uses it to decide whether a row shows its letter header. Clicks report
 * the row's current adapter position.
 */
package com.zaldefen.ulifeplus.views.country;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.jp.kkcustom.carecam.R;

import java.util.List;

/**
 * Country rows; the first row of each index letter shows the letter above it.
 */
public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.Holder> {
    private final LayoutInflater inflater;
    /**
     * Replaced whole by updateList; the adapter holds the caller's list itself, not a copy.
     */
    private List<SortModel> list;
    private OnItemClickListener onItemClickListener;

    public CountryAdapter(Context context, List<SortModel> list) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    public void updateList(List<SortModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public SortModel getItem(int position) {
        return list.get(position);
    }

    /** The first position listed under the letter, or -1. */
    public int getPositionForSection(char section) {
        // Linear scan on the first char of sortLetters, so every model needs a non-empty
        // sortLetters.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).sortLetters.charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(inflater.inflate(R.layout.item_country, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        SortModel model = list.get(position);
        // A row heads its section only when it is the first with its letter; e.g. for letters A,
        // A, B the rows at 0 and 2 show the letter.
        boolean firstOfSection = getPositionForSection(model.sortLetters.charAt(0)) == position;
        holder.catalog.setVisibility(firstOfSection ? View.VISIBLE : View.GONE);
        holder.catalog.setText(model.sortLetters);
        holder.name.setText(model.name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read at click time because the bound one can be stale after
                    // list changes; RecyclerView gives -1 (NO_POSITION) when the row has none.
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView catalog;
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            catalog = (TextView) itemView.findViewById(R.id.tv_catalog);
            name = (TextView) itemView.findViewById(R.id.tv_country_name);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
