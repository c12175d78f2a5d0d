/*
 * Shows the WBGT chart with four range buttons for 24, 12, 6 and 3 hours. initChart selects the
 * 24-hour button and sets the chart's labels, value range and types. Clicks go through onClick to
 * selectTimeRange, which keeps one button selected and changes the chart's x label count.
 * setChartData hands records to the chart and requests a redraw.
 */
package com.zaldefen.ulifeplus.ui.setting.wbgt;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.common.base.BaseFragment;
import com.zaldefen.ulifeplus.views.ChartView;

import java.util.ArrayList;
import java.util.List;

public class WbgtFragment extends BaseFragment {
    @BindView(R.id.tv_24h)
    TextView mTv24h;
    @BindView(R.id.tv_12h)
    TextView mTv12h;
    @BindView(R.id.tv_6h)
    TextView mTv6h;
    @BindView(R.id.tv_3h)
    TextView mTv3h;
    @BindView(R.id.chart_view)
    public ChartView mChartView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wbgt;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * postInvalidate schedules the redraw on the UI thread, so this can be called from a
     * background thread.
     */
    public void setChartData(List<RhRecord> data) {
        mChartView.setChartPoints(data);
        mChartView.postInvalidate();
    }

    @Override
    protected void initChart() {
        int range = 24;
        mTv24h.setSelected(true);
        List<String> xTextList = new ArrayList<>();
        // Produces the twelve labels -5, 0, 5 up to 50, matching the value range set below.
        for (int i = -5; i <= 50; i+=5) {
            xTextList.add(i+"");
        }
        mChartView.setXTextByNum(range);
        mChartView.setyText(xTextList);
        mChartView.setValueRange(-5, 50);
        mChartView.setChartType(1);
        mChartView.setPointType(0);
    }

    @Override
    protected void refreshData() {

    }

    @OnClick({R.id.tv_24h, R.id.tv_12h, R.id.tv_6h, R.id.tv_3h})
    public void onClick(View v) {
        // All four buttons share one path; any other id is ignored.
        switch (v.getId()) {
            case R.id.tv_24h:
            case R.id.tv_12h:
            case R.id.tv_6h:
            case R.id.tv_3h:
                selectTimeRange(v.getId());
                break;
        }
    }

    private void selectTimeRange(int id) {
        // 24 stays as the default, which the tv_24h case relies on since it sets no range.
        int range = 24;
        // Clearing all four first leaves only the clicked button selected.
        mTv3h.setSelected(false);
        mTv6h.setSelected(false);
        mTv12h.setSelected(false);
        mTv24h.setSelected(false);

        switch (id) {
            case R.id.tv_3h:
                range = 3;
                mTv3h.setSelected(true);
                break;
            case R.id.tv_6h:
                range = 6;
                mTv6h.setSelected(true);
                break;
            case R.id.tv_12h:
                range = 12;
                mTv12h.setSelected(true);
                break;
            case R.id.tv_24h:
                mTv24h.setSelected(true);
                break;
        }
        mChartView.setXTextByNum(range);
    }


}
