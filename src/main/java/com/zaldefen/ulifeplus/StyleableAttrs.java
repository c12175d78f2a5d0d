package com.zaldefen.ulifeplus;

/**
 * Attribute sets that the app's own views read from their layout tags (framework attributes, in
 * ascending id order as obtainStyledAttributes needs).
 */
public class StyleableAttrs {
    /** Index 0: the label text (android:text). */
    public static final int[] BindStatusView = {android.R.attr.text};
    /** Index 0: the title (android:text), index 1: whether the row has a switch (android:checkable). */
    public static final int[] SettingItemView = {android.R.attr.text, android.R.attr.checkable};
    /** Index 0: the highest value (android:max), index 1: the lowest (android:min). */
    public static final int[] CrystalRangeSeekbar = {android.R.attr.max, android.R.attr.min};
}
