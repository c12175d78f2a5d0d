/*
 * Lists the user's devices, each with a switch that turns push messages on or off. initViews asks
 * the presenter to load devices in the background, and the presenter calls showDevices back on the
 * UI thread. showDevices builds the adapter and routes each switch change to
 * presenter.setPushEnabled by list position.
 */
package com.zaldefen.ulifeplus.ui.message.settings;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.base.mvp.BaseActivity;
import com.suke.widget.SwitchButton;

import java.util.List;

public class MessageSettingsActivity extends BaseActivity<MessageSettingsPresenter> implements MessageSettingsView {

    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.divider)
    View divider;

    private MessageSettingsAdapter adapter;

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTextTitle.setText(R.string.message_settings_title);
        presenter.loadDevices();
    }

    @Override
    public void showDevices(List<Device> devices) {
        // The layout manager and adapter are built here rather than in initViews, so each call
        // replaces the previous adapter.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageSettingsAdapter(this, R.layout.layout_message_setting_item, devices);
        adapter.setOnItemCheckedListener(new MessageSettingsAdapter.OnItemCheckedListener() {
            @Override
            public void onItemChecked(SwitchButton button, int position, boolean isChecked) {
                // position indexes the presenter's device list. That list is the same object
                // passed into this adapter, so rows and devices stay aligned.
                presenter.setPushEnabled(position, isChecked);
            }

        });
        mRecyclerView.setAdapter(adapter);
        // A null or empty list leaves the divider as the layout set it; otherwise the divider is
        // made visible.
        if (devices != null && devices.size() > 0) {
            divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_settings;
    }

    @OnClick(R.id.back_img)
    public void onViewClicked() {
        onBackPressed();
    }
}
