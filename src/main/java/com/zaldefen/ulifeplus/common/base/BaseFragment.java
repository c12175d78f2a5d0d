/*
 * Inflates the subclass's layout without attaching it to the container, binds ButterKnife fields
 * to it, and then calls the setup hooks in a fixed order: views, chart, listeners, then data. The
 * binding is released in onDestroyView so the fields stop pointing at the destroyed view.
 */
package com.zaldefen.ulifeplus.common.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the chart pages: inflates the layout, binds the views, then runs the view, chart,
 * listener and data hooks.
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;

    protected abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding comes before every hook, so initView and the later hooks can already use the
        // bound fields.
        unbinder = ButterKnife.bind(this, view);
        initView(savedInstanceState);
        initViews(savedInstanceState);
        setupChart();
        initChart();
        initListeners();
        refreshData();
        return view;
    }

    protected void initView(Bundle savedInstanceState) {
    }

    /** Second name of initView. */
    protected void initViews(Bundle savedInstanceState) {
    }

    protected void setupChart() {
    }

    /** Second name of setupChart. */
    protected void initChart() {
    }

    protected void initListeners() {
    }

    protected void refreshData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder is null only if onCreateView never got as far as binding.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
