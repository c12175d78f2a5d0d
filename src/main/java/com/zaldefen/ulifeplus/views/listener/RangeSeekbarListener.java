package com.zaldefen.ulifeplus.views.listener;

/**
 * Told the range of a CrystalRangeSeekbar when the user moves one of its thumbs.
 */
public interface RangeSeekbarListener {
    void onRangeChanged(Number minValue, Number maxValue);
}
