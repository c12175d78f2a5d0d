/*
 * Receives the guide's image pages from the presenter for display.
 */
package com.zaldefen.ulifeplus.ui.splash.userguide;

import android.widget.ImageView;

import java.util.List;

interface UserGuideView {

    void showPages(List<ImageView> ivPages);
}
