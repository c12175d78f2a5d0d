/*
 * Sets itself a horizontal LinearLayoutManager at construction, so a layout needn't set one.
 */
package com.zaldefen.ulifeplus.views.timescale.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The cloud-playback timeline: a horizontal list of time slots.
 */
public class TimeScaleRecyclerView extends RecyclerView {

    public TimeScaleRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Not reversed: the first item sits at the left in left-to-right layouts.
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }
}
