/*
 * Binds the FileData list kept by GalleryPresenter to RecyclerView rows. The adapter itself never
 * changes that list, so whoever edits it must trigger a notify afterwards. Each bind formats the
 * file time, decodes a thumbnail on the calling thread, and rewires the check box and click
 * listeners. Edit mode switches a tap between opening the file and toggling its check box. Check
 * changes are reported with the row's current adapter position.
 */
package com.zaldefen.ulifeplus.ui.setting.gallery;

import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.common.adapter.BaseListAdapter;
import com.zaldefen.ulifeplus.entity.FileData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * One row per file: a thumbnail, the file's time and, in edit mode, a check box.
 */
public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.Holder> {

    public interface OnCheckedListener {
        void onCheckedChanged(CompoundButton compoundButton, int position, boolean b);
    }

    /**
     * Held by reference, not copied, so the presenter's in-place changes show up after a notify.
     */
    private final List<FileData> files;
    private BaseListAdapter.OnItemClickListener2 itemClickListener;
    private OnCheckedListener checkedListener;
    /**
     * Changed only by startEditing and stopEditing, which rebind every row to show or hide the
     * check boxes.
     */
    private boolean editing;

    public GalleryAdapter(List<FileData> files) {
        this.files = files;
    }

    public void setOnItemClickListener(BaseListAdapter.OnItemClickListener2 listener) {
        itemClickListener = listener;
    }

    public void setOnCheckedListener(OnCheckedListener listener) {
        checkedListener = listener;
    }

    public boolean isEditing() {
        return editing;
    }

    public void startEditing() {
        editing = true;
        notifyDataSetChanged();
    }

    public void stopEditing() {
        editing = false;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        FileData data = files.get(position);
        // data.time is read as epoch milliseconds and formatted in the default time zone. For
        // example, 1000 in UTC shows 1970-01-01 00:00:01.
        holder.name.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(data.time)));
        if (data.isVideo()) {
            // Videos get a frame from ThumbnailUtils. A null result, such as for an unreadable
            // file, clears the image.
            holder.thumb.setImageBitmap(ThumbnailUtils.createVideoThumbnail(data.path, MediaStore.Images.Thumbnails.MINI_KIND));
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Pictures are decoded at a quarter of their width and height to limit memory for each
            // row.
            options.inSampleSize = 4;
            holder.thumb.setImageBitmap(BitmapFactory.decodeFile(data.path, options));
        }
        // The old listener is removed before setChecked so that restoring a recycled row does not
        // report a change against the wrong item.
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setChecked(data.checked);
        holder.check.setVisibility(editing ? View.VISIBLE : View.GONE);
        holder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                if (checkedListener != null) {
                    // The position is read when the click happens, so it stays correct after rows
                    // shift. It can be NO_POSITION (-1) while a layout is pending.
                    checkedListener.onCheckedChanged(button, holder.getAdapterPosition(), checked);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editing) {
                    // In edit mode a tap toggles the box, which fires the check listener above
                    // instead of opening the file.
                    holder.check.toggle();
                } else if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The long click is consumed only when a listener exists and returns true.
                return itemClickListener != null
                        && itemClickListener.onItemLongClick(v, holder, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    /**
     * Finds the row's three views once, so binding does not search the view tree again.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView thumb;
        final TextView name;
        final CheckBox check;

        Holder(View itemView) {
            super(itemView);
            thumb = (ImageView) itemView.findViewById(R.id.iv_thumb);
            name = (TextView) itemView.findViewById(R.id.tv_file_name);
            check = (CheckBox) itemView.findViewById(R.id.cb_select);
        }
    }
}
