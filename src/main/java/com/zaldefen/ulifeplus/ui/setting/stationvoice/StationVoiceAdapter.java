/*
 * Lists the voice type labels, one row each, and puts a checked image on the row whose index
 * equals selectedIndex. Callers set the index and then call notifyDataSetChanged to redraw.
 * Indexes count only the label rows, not any list header.
 */
package com.zaldefen.ulifeplus.ui.setting.stationvoice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import co.jp.kkcustom.carecam.R;

public class StationVoiceAdapter extends BaseAdapter {

    Context context;
    String[] voiceTypes;

    /**
     * The value -1 means no row is ticked, and it stays that way until a tap sets an index.
     */
    private int selectedIndex = -1;


    public StationVoiceAdapter(Context context, String[] voiceTypes){
        this.context = context;
        this.voiceTypes = voiceTypes;
    }

    public void setSelectedIndex(int index) {
        // This only records the index; the caller must notify the adapter to redraw the rows.
        selectedIndex = index;
    }

    @Override
    public int getCount() {
        // Header and footer views that the list adds are not counted here.
        return voiceTypes.length;
    }

    @Override
    public Object getItem(int position) {
        return voiceTypes[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused, and a new row is inflated only when none is passed in.
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.voice_item, null);
        }
        TextView tv_voice = (TextView) convertView.findViewById(R.id.tv_voice);
        ImageView iv_select = (ImageView) convertView.findViewById(R.id.iv_select);

        tv_voice.setText(voiceTypes[position]);

        // Every row sets its image both ways, because a recycled row may still show an old tick.
        boolean isSelected = (selectedIndex == position);
        iv_select.setImageResource(isSelected ? R.drawable.cb_checked : R.drawable.cb_unchecked);

        return convertView;
    }
}
