/*
 * Lists the days that have recorded files for a camera and opens the per-day types screen for the
 * day that is tapped. Setup builds the no-SD dialog, an adapter that reformats each date, and a
 * list with refresh and load-more turned off. Then it asks the presenter to load the dates. The
 * presenter answers by calling showDates or showNoSdDialog, and a click looks up the tapped entry
 * in the adapter's data by its position.
 */
package com.zaldefen.ulifeplus.ui.backplay.date;

import app.camera.device.data.entity.FileForMonth.FileDate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import co.jp.kkcustom.carecam.R;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zaldefen.ulifeplus.common.adapter.BaseAdapter2;
import com.zaldefen.ulifeplus.common.adapter.ViewHolder;
import com.zaldefen.ulifeplus.base.mvp.BaseActivity;
import com.zaldefen.ulifeplus.ui.backplay.type.BackPlayTypesActivity;
import com.zaldefen.ulifeplus.util.DateUtil;

import java.text.SimpleDateFormat;
import java.util.List;

public class BackPlayDatesActivity extends BaseActivity<BackPlayDatesPresenter> implements BackPlayDatesView, OnItemClickListener {
    @BindView(R.id.lrv_view)
    LRecyclerView lrvView;
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.right_img)
    ImageView rightImg;
    private BaseAdapter2<FileDate> dateAdapter;
    private LRecyclerViewAdapter recyclerAdapter;
    private Dialog noSdDialog;

    /**
     * Always starts BackPlayDatesActivityCM, not this class. The device id is passed as an extra
     * under EXTRA_DEVICE_ID.
     */
    public static void launch(Activity activity, String did) {
        Intent intent = new Intent(activity,BackPlayDatesActivityCM.class);
        intent.putExtra("EXTRA_DEVICE_ID", did);
        activity.startActivity(intent);
    }

    /**
     * Passes the raw yyyyMMdd string from the entry, together with the presenter's deviceId.
     */
    public void openBackPlayTypes(String date) {
        BackPlayTypesActivity.start(this,date,presenter.deviceId);
    }

    @Override
    public void showNoSdDialog() {
        // noSdDialog is created in initData, so this works only after initData has run.
        noSdDialog.show();
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        rightImg.setVisibility(View.GONE);
        textTitle.setText(R.string.back_play_title);

        // The view is inflated with no parent because the dialog provides the window it sits in.
        View content = LayoutInflater.from(this).inflate(R.layout.layout_no_sd_dialog, null);
        // Confirming closes both the dialog and the screen, since this screen cannot list dates
        // when the device reports case 3.
        content.findViewById(R.id.tv_no_sd_sure_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                noSdDialog.dismiss();
                finish();
            }
        });
        noSdDialog = new AlertDialog.Builder(this,R.style.Dialog_FS)
                .setView(content)
                .create();

        // The adapter starts with null data, and rows appear only after showDates supplies a list.
        dateAdapter = new BaseAdapter2<FileDate>(this, R.layout.item_file_dates, null) {
            @Override
            protected void convert(ViewHolder holder, FileDate date, int position) {
                // shows the stored "yyyyMMdd" date as "yyyy/MM/dd"
                holder.setText(R.id.tv_date,DateUtil.format(DateUtil.parse(date.date,new SimpleDateFormat("yyyyMMdd")),new SimpleDateFormat("yyyy/MM/dd")));
            }
        };
        recyclerAdapter = new LRecyclerViewAdapter(dateAdapter);
        lrvView.setAdapter(recyclerAdapter);
        // Refresh and load-more are turned off, so the list is filled only by showDates.
        lrvView.setPullRefreshEnabled(false);
        lrvView.setLoadMoreEnabled(false);
        lrvView.setLayoutManager(new LinearLayoutManager(this));
        recyclerAdapter.setOnItemClickListener(this);


        // Loading starts last, so the adapter and the dialog already exist when the presenter
        // replies.
        presenter.loadDates();
    }

    @Override
    public void showDates(List<FileDate> dates) {
        // Replaces the adapter's list with the presenter's sorted and filtered list. The wrapper's
        // notifyDataSetChanged then redraws every row.
        dateAdapter.setData(dates);
        recyclerAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_back_play_dates_and_types;
    }

    @Override
    public void onItemClick(View view, int position) {
        openBackPlayTypes(dateAdapter.getData().get(position).date);
    }
}
