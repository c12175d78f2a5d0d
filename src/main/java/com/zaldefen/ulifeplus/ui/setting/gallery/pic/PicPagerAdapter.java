/*
 * Feeds a ViewPager with one ZoomImageView per path. Each image is decoded at full size when its
 * page is created and removed when the pager destroys the page. setData swaps the list without
 * notifying, so notifyDataSetChanged must follow it.
 */
package com.zaldefen.ulifeplus.ui.setting.gallery.pic;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.zaldefen.ulifeplus.views.ZoomImageView;

import java.util.List;

/**
 * One zoomable page per picture path.
 */
public class PicPagerAdapter extends PagerAdapter {
    private final Context context;
    private List<String> paths;

    public PicPagerAdapter(Context context, List<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    public void setData(List<String> paths) {
        this.paths = paths;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return paths == null ? 0 : paths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object is the view itself, as instantiateItem returns it.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ZoomImageView image = new ZoomImageView(context);
        image.setImageBitmap(BitmapFactory.decodeFile(paths.get(position)));
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /** Pages are rebuilt on notifyDataSetChanged, e.g. after a turn of the screen. */
    @Override
    public int getItemPosition(Object object) {
        // Because of POSITION_NONE, every live page is destroyed and recreated, which picks up a
        // list given to setData.
        return POSITION_NONE;
    }
}
