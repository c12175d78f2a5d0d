/*
 * Hands the guide's image views, in order, to the shared pager adapter, one page per view.
 */
package com.zaldefen.ulifeplus.ui.splash.userguide;

import android.view.View;
import android.widget.ImageView;

import com.zaldefen.ulifeplus.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One guide picture a page.
 */
public class GuidePagerAdapter extends ViewPagerAdapter {

    public GuidePagerAdapter(List<ImageView> pages) {
        // The views are copied into a list of View, because a list of ImageView is not a list of
        // View in Java.
        super(new ArrayList<View>(pages));
    }
}
