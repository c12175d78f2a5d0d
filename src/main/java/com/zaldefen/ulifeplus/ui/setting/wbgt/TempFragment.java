/*
 * Draws the temperature chart page of the pager. setupChart sets a -10℃ to 50℃ y axis and a 24
 * hour x axis, and setRecords hands the chart the loaded records. The four range tabs switch the x
 * axis between 3, 6, 12 and 24 hours and keep one tab selected.
 */
package com.zaldefen.ulifeplus.ui.setting.wbgt;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.common.base.BaseFragment;
import com.zaldefen.ulifeplus.views.ChartView;

import java.util.ArrayList;
import java.util.List;

public class TempFragment extends BaseFragment {
    @BindView(R.id.tv_3h)
    TextView mTv3h;
    @BindView(R.id.tv_6h)
    TextView mTv6h;
    @BindView(R.id.tv_12h)
    TextView mTv12h;
    @BindView(R.id.tv_24h)
    TextView mTv24h;
    @BindView(R.id.chart_view)
    ChartView mChartView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_temp;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    /**
     * Uses postInvalidate, which Android allows from any thread; WbgtActivity calls this from a
     * background task.
     */
    public void setRecords(List<RhRecord> records){
        mChartView.setChartPoints(records);
        mChartView.postInvalidate();
    }

    @Override
    protected void setupChart() {
        // The loop yields seven labels, from -10℃ up to 50℃ in steps of 10, which match the value
        // range set below.
        List<String> textList = new ArrayList<>();
        for (int i = -10; i <= 50; i += 10) {
            textList.add(i + "℃");
        }
        // Marks the 24 hour tab selected to match the initial x axis of 24.
        mTv24h.setSelected(true);
        mChartView.setXTextByNum(24);
        mChartView.setyText(textList);
        mChartView.setValueRange(-10,50);
        mChartView.setChartType(0);
        mChartView.setPointType(1);
    }

    @Override
    protected void initListeners() {

    }

    @OnClick({R.id.tv_12h, R.id.tv_24h, R.id.tv_3h, R.id.tv_6h})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_12h:
            case R.id.tv_24h:
            case R.id.tv_3h:
            case R.id.tv_6h:
                selectRange(view.getId());
                break;
        }
    }

    /**
     * Clears all four tabs first so only the clicked one stays selected; for example, tapping
     * tv_12h selects it and passes 12 to setXTextByNum. An id outside the four would leave every
     * tab cleared and the axis unchanged.
     */
    private void selectRange(int id) {
        mTv3h.setSelected(false);
        mTv6h.setSelected(false);
        mTv12h.setSelected(false);
        mTv24h.setSelected(false);
        switch (id) {
            case R.id.tv_3h:
                mTv3h.setSelected(true);
                mChartView.setXTextByNum(3);
                break;
            case R.id.tv_6h:
                mTv6h.setSelected(true);
                mChartView.setXTextByNum(6);
                break;
            case R.id.tv_12h:
                mTv12h.setSelected(true);
                mChartView.setXTextByNum(12);
                break;
            case R.id.tv_24h:
                mTv24h.setSelected(true);
                mChartView.setXTextByNum(24);
                break;
        }
    }
}
