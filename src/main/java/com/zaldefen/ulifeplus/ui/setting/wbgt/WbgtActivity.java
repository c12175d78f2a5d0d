/*
 * Hosts a three page pager of WbgtFragment, TempFragment and HumFragment, with a title and three
 * indicator images kept in step with the selected page. After setup it asks the presenter to
 * export the records. When the presenter reports the download complete, a background task reads
 * the record file and gives each chart the loader's latest time as its base time and the records
 * as data. It then posts a redraw to the UI thread. The fragment fields are shared between that
 * task and the pager adapter, which swaps in the instances the fragment manager actually shows.
 */
package com.zaldefen.ulifeplus.ui.setting.wbgt;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.base.mvp.BaseActivity;
import com.zaldefen.ulifeplus.core.TaskExecutor;
import com.zaldefen.ulifeplus.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WbgtActivity extends BaseActivity<WbgtPresenter>
        implements WbgtView, ViewPager.OnPageChangeListener {
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.iv_wbgt_1)
    ImageView mIvWbgt1;
    @BindView(R.id.iv_wbgt_2)
    ImageView mIvWbgt2;
    @BindView(R.id.iv_wbgt_3)
    ImageView mIvWbgt3;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Page order is fixed by initView: 0 is wbgtFragment, 1 is tempFragment and 2 is humFragment.
     * The adapter's casts and onPageSelected rely on this order.
     */
    List<Fragment> fragments;
    WbgtFragment wbgtFragment;
    TempFragment tempFragment;
    HumFragment humFragment;


    /**
     * Puts the device id under "EXTRA_DEVICE_ID" and starts this screen from the given activity.
     */
    public static void start(Activity activity, String deviceId) {
        Intent intent = new Intent(activity, WbgtActivity.class);
        intent.putExtra("EXTRA_DEVICE_ID", deviceId);
        activity.startActivity(intent);
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        fragments = new ArrayList<>();
        wbgtFragment = new WbgtFragment();
        tempFragment = new TempFragment();
        humFragment = new HumFragment();
        fragments.add(wbgtFragment);
        fragments.add(tempFragment);
        fragments.add(humFragment);

        WbgtPagerAdapter adapter = new WbgtPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(this);
        mTextTitle.setText(R.string.wbgt);
        mIvWbgt1.setSelected(true);
        // With three pages, a limit of 3 keeps every page alive while another is selected, so none
        // of the chart views is torn down.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setCurrentItem(0);
        initStatusBar();
        // The records are read later, in onDownloadComplete, once the pager has made its pages.
        mViewPager.post(() -> presenter.exportRecord());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wbgt;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Clears all three indicators, then selects the one for the page along with the matching
     * title; a position outside 0 to 2 leaves every indicator cleared.
     */
    @Override
    public void onPageSelected(int position) {
        mIvWbgt1.setSelected(false);
        mIvWbgt2.setSelected(false);
        mIvWbgt3.setSelected(false);
        switch (position) {
            case 0:
                mTextTitle.setText(R.string.wbgt);
                mIvWbgt1.setSelected(true);
                break;
            case 1:
                mTextTitle.setText(R.string.temp_alarm);
                mIvWbgt2.setSelected(true);
                break;
            case 2:
                mTextTitle.setText(R.string.humidity_alarm);
                mIvWbgt3.setSelected(true);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }



    @Override
    public void onDownloadComplete() {
        // The file is read on TaskExecutor rather than the UI thread; drawing is handed back
        // through updateViews.
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Calendar c1 = Calendar.getInstance();
                int day = c1.get(Calendar.DAY_OF_MONTH);
                int month = c1.get(Calendar.MONTH);
                int year = c1.get(Calendar.YEAR);

                int hour = c1.get(Calendar.HOUR_OF_DAY);
                int minute = c1.get(Calendar.MINUTE);
                int second = c1.get(Calendar.SECOND);
                String fileSuffixDate = month + "" + day + "." + hour + '.' + minute + '.' + second + ".";
                WbgtDataLoader loader = new WbgtDataLoader();
                // The record file is recordTaRH.dat inside the folder FileUtils gives for this
                // device id.
                List<RhRecord> rhRecordList =loader.loadRecords(FileUtils.getDeviceDir(presenter.deviceId) + File.separator + "recordTaRH.dat");
                // All three charts share loader.maxTime as base time, set before the records so
                // the redraw that setRecords posts already sees it.
                wbgtFragment.mChartView.baseTime = loader.maxTime;
                tempFragment.mChartView.baseTime = loader.maxTime;
                humFragment.mChartView.baseTime = loader.maxTime;
                // The first page takes the list through setChartData and the other two through
                // setRecords; all three get the same list.
                wbgtFragment.setChartData(rhRecordList);
                tempFragment.setRecords(rhRecordList);
                humFragment.setRecords(rhRecordList);
                updateViews();
            }
        });
    }

    /** The status bar takes the dark shade of the title bar's colour. */
    private void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        }
    }

    /** Called on the loader's thread once the charts hold their records: redraws them. */
    private void updateViews() {
        // invalidate belongs on the UI thread, so the three calls are posted through handler
        // rather than made on the loader's thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                wbgtFragment.mChartView.invalidate();
                tempFragment.mChartView.invalidate();
                humFragment.mChartView.invalidate();
            }
        });
    }

    /**
     * Serves the fragments list by position, so the count is three once initView has filled it.
     */
    class WbgtPagerAdapter extends FragmentPagerAdapter {

        public WbgtPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The fragment manager may hand back a restored fragment instead of the new one.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Writing the returned fragment back keeps the list and the three fields on the
            // instances the pager shows, and onDownloadComplete feeds those instances.
            fragments.set(position, fragment);
            switch (position) {
                case 0:
                    wbgtFragment = (WbgtFragment) fragment;
                    break;
                case 1:
                    tempFragment = (TempFragment) fragment;
                    break;
                case 2:
                    humFragment = (HumFragment) fragment;
                    break;
            }
            return fragment;
        }

    }
}
