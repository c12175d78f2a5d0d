/*
 * Shows a date-filtered, paged list of history messages. The activity asks MPSHistoryMsgPresenter
 * for the messages of the date shown in tvShowDates, and the presenter hands each page back
 * through showMessages. Picking a date in dateDialog or pulling to refresh sets the refreshing
 * flag, so the next showMessages call replaces the list. Scrolling to the end asks for the page
 * after the last loaded message's timestamp, and that page is appended. The activity and
 * messageAdapter share one msgList, which the adapters show after notifyDataSetChanged.
 */
package com.zaldefen.ulifeplus.ui.message.center;

import sdk.client.base.api.entity.MsgInfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.jp.kkcustom.carecam.R;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zaldefen.ulifeplus.base.mvp.BaseActivity;
import com.zaldefen.ulifeplus.entity.PushMessage;
import com.zaldefen.ulifeplus.ui.message.detail.MessageDetailActivity;
import com.zaldefen.ulifeplus.views.widgets.DateSelectDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MPSHistoryMsgActivity extends BaseActivity<MPSHistoryMsgPresenter> implements MPSHistoryView, OnItemClickListener {

    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.text_title)
    TextView textTitle;

    @BindView(R.id.tv_show_dates)
    TextView tvShowDates;
    @BindView(R.id.lrv_history_msg)
    LRecyclerView lrvHistoryMsg;
    /**
     * Reads msgList directly; wrapperAdapter wraps it because LRecyclerView needs the wrapper for
     * its notifications and item clicks.
     */
    private MPSHistoryMsgAdapter messageAdapter;
    private LRecyclerViewAdapter wrapperAdapter;
    /**
     * The one backing list shared with messageAdapter; it is changed in place and never replaced,
     * so the adapter always sees the current rows.
     */
    private List<MsgInfo> msgList;

    /**
     * True from a request that should replace the list (date change or pull refresh) until the
     * showMessages call that answers it.
     */
    private boolean refreshing;

    /**
     * Passed to refreshComplete when a replacing page arrives.
     */
    int refreshDelay = Integer.MAX_VALUE;
    DateSelectDialog dateDialog;

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mps_activity_history_msg;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitleRes(R.string.mps_message_history);

        // The pattern yields "date time" text; only the part before the space is shown, so the
        // label always has the yyyy-MM-dd form that the loads below strip of dashes.
        SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String dateP = dataFormat.format(new Date());

        tvShowDates.setText(dateP.split(" ")[0]);
        dateDialog = new DateSelectDialog(this, new DateSelectDialog.DateSelectListener() {
            @Override
            public void onDateSelected(String choiceDate) {
                String currDate = choiceDate.split(" ")[0];
                refreshing = true;
                tvShowDates.setText(currDate);
                // A timestamp of -1 asks for the first page of the chosen date rather than a
                // continuation; removing the dashes turns yyyy-MM-dd into yyyyMMdd.
                presenter.loadMessages(currDate.replaceAll("-", ""), -1);
            }
        }, "2010-01-01 00:00", dateP);
        dateDialog.setCancelable(false);
        lrvHistoryMsg.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                // messageAdapter is backed by msgList, so its item count minus one addresses the
                // last loaded message.
                int index = messageAdapter.getItemCount();

                // continue from the last loaded message
                presenter.loadMessages(tvShowDates.getText().toString().replaceAll("-", ""), msgList.get(index - 1).timestamp);

            }
        });
        lrvHistoryMsg.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {

                refreshing = true;
                presenter.loadMessages(tvShowDates.getText().toString().replaceAll("-", ""), -1);
            }
        });
        dateDialog.setTitleVisible(false);

        msgList = new ArrayList<>();
        messageAdapter = new MPSHistoryMsgAdapter(msgList);
        wrapperAdapter = new LRecyclerViewAdapter(messageAdapter);
        lrvHistoryMsg.setAdapter(wrapperAdapter);
        lrvHistoryMsg.setPullRefreshEnabled(true);
        lrvHistoryMsg.setLoadMoreEnabled(true);
        lrvHistoryMsg.setLayoutManager(new LinearLayoutManager(this));

        wrapperAdapter.setOnItemClickListener(this);


        // The first load does not set refreshing, because msgList is still empty and appending
        // gives the same result as replacing. It must follow the adapter setup above, since
        // showMessages notifies wrapperAdapter.
        presenter.loadMessages(tvShowDates.getText().toString().replaceAll("-", ""), -1);

    }

    @OnClick(R.id.tv_show_dates)
    public void onViewClicked() {
        // Opens the dialog preset to the date currently shown.
        dateDialog.showDate(tvShowDates.getText().toString());
    }

    @Override
    public void onItemClick(View view, int position) {
        // Positions past the end of msgList are ignored, so a click outside the loaded messages
        // opens nothing.
        if (position < msgList.size()) {
            MsgInfo item = msgList.get(position);
            // The MsgInfo is converted to a PushMessage and passed under the "EXTRA_PUSH_MSG"
            // extra.
            startActivity(new Intent(this, MessageDetailActivity.class).putExtra("EXTRA_PUSH_MSG", PushMessage.from(item)));
        }
    }

    @Override
    public void showMessages(List<MsgInfo> messages) {
        // A replacing load drops the old rows first and ends the pull-refresh indicator. A
        // load-more response skips this and is appended after the existing rows, so an empty page
        // after a refresh leaves the list empty.
        if (refreshing) {
            msgList.clear();
            refreshing = false;
            lrvHistoryMsg.refreshComplete(refreshDelay);
        }
        msgList.addAll(messages);
        wrapperAdapter.notifyDataSetChanged();
        lrvHistoryMsg.setNoMore(false);
    }
}
