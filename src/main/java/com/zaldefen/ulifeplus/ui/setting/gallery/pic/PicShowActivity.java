/*
 * Shows a swipeable gallery of picture files whose paths and start index come from the launching
 * intent, with the current file's name as the title. handleIntent stores the extras, and initViews
 * passes them to showPictures, so selectedList must already be read when initViews runs or
 * list.get throws. showPictures builds the adapter on the first call and only swaps its data on
 * later calls, then jumps to the page without animation. Swiping updates the title through
 * onPageSelected. Tapping the pager flips orientation, and onConfigurationChanged then hides or
 * shows the toolbar.
 */
package com.zaldefen.ulifeplus.ui.setting.gallery.pic;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.base.mvp.BaseActivity;
import com.zaldefen.ulifeplus.views.PicViewPager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class PicShowActivity extends BaseActivity implements ViewPager.OnPageChangeListener{

    private PicViewPager viewPager;

    /**
     * Start index into selectedList, read from EXTRA_SELECTED_POSITION and defaulting to 0.
     */
    private int selectedPosition;
    private ArrayList<String> selectedList;
    private PicPagerAdapter adapter;
    private TextView titleView;

    @BindView(R.id.tool_bar)
    Toolbar tool_bar;

    /**
     * Only the last path segment is shown, so "/sdcard/a/b.jpg" is titled "b.jpg".
     */
    public void showTitle(String picPath) {
        File file = new File(picPath);
        titleView.setText(file.getName());
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Reads from getIntent() rather than the intent parameter, so the extras always come from
        // the intent that started the activity.
        selectedPosition = getIntent().getIntExtra("EXTRA_SELECTED_POSITION", 0);
        selectedList = getIntent().getStringArrayListExtra("EXTRA_SELECTED_LIST");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        viewPager = (PicViewPager) findViewById(R.id.id_viewpager);
        titleView = (TextView) findViewById(R.id.text_title);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        viewPager.addOnPageChangeListener(this);
        showPictures(selectedList,selectedPosition);
    }

    public void showPictures(ArrayList<String> list, int position) {
        if (adapter == null) {
            // The adapter is created once per activity and reused, so later calls keep the same
            // pager adapter instance.
            adapter = new PicPagerAdapter(this, list) {

            };
            viewPager.setAdapter(adapter);
        }
        else{
            adapter.setData(list);
            adapter.notifyDataSetChanged();
        }
        // Passing false skips the scroll animation, so the requested picture appears at once.
        viewPager.setCurrentItem(position, false);
        // tapping the pager toggles between portrait and landscape
        viewPager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
                    PicShowActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                else
                    PicShowActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });
        currentPosition = position;
        // Throws if position is outside the list, for example position 3 with three paths.
        showTitle(list.get(position));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pic_show;
    }

    private int currentPosition = -1;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides the toolbar so the picture gets the full screen, and any other
        // orientation restores it.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            tool_bar.setVisibility(View.GONE);
        }else{
            tool_bar.setVisibility(View.VISIBLE);
        }
        // Assumes showPictures has already created the adapter, which initViews ensures.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
        // Titles come from selectedList, so they match the pages only while the adapter holds that
        // same list.
        currentPosition = arg0;
        showTitle(selectedList.get(arg0));
    }

}
