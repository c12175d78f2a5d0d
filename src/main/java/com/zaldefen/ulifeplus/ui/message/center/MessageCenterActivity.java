/*
 * Lists stored messages with a swipe-to-delete menu and a multi-select mode, and leaves the data
 * work to MessageCenterPresenter. initViews starts presenter.load(), and the presenter calls back
 * through the MessageCenterView methods; most of them post their work with runOnUiThread, so they
 * may be called from other threads. The adapter field stays null until showMessages builds it,
 * which is why the click paths check it first. The right title text toggles select mode, and back
 * or the settings entries leave it; while it is on, item taps toggle selection instead of opening
 * the message.
 */
package com.zaldefen.ulifeplus.ui.message.center;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import co.jp.kkcustom.carecam.R;

import sdk.client.base.api.enums.EOssType;

import com.zaldefen.ulifeplus.config.AppConfig;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.entity.MessageData;
import com.zaldefen.ulifeplus.entity.PushMessage;
import com.zaldefen.ulifeplus.common.adapter.BaseListAdapter;
import com.zaldefen.ulifeplus.base.mvp.BaseActivity;
import com.zaldefen.ulifeplus.ui.cloud.play.CloudPlayActivity;
import com.zaldefen.ulifeplus.ui.message.settings.MessageSettingsActivityCM;
import com.zaldefen.ulifeplus.ui.message.settingsnew.MessageSettingsNewActivityCM;
import com.zaldefen.ulifeplus.ui.notification.NotificationDetailPresenter;
import com.zaldefen.ulifeplus.ui.play.PlayActivityCM;
import com.zaldefen.ulifeplus.views.GosSwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;

import java.util.List;

public class MessageCenterActivity extends BaseActivity<MessageCenterPresenter> implements MessageCenterView {


    @BindView(R.id.recycler_view)
    GosSwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.select_menu)
    RelativeLayout mSelectMenu;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.right_text)
    TextView mRightText;
    @Nullable
    @BindView(R.id.btn_setting)
    RelativeLayout mBtnSetting;
    @BindView(R.id.btn_selectAll)
    Button mBtnSelectAll;
    @BindView(R.id.btn_delete)
    Button mBtnDelete;

    /**
     * A new adapter is created by every showMessages call; it is null before the first one.
     */
    public MessageCenterAdapter adapter;

    /**
     * Position of the last item opened outside select mode.
     */
    int selectedPosition;


    @Override
    public void onBackPressed() {
        // In select mode, back only leaves select mode; a second back closes the screen.
        if(adapter!=null&&adapter.isSelectMode()) {
            exitSelectMode();
        }else {
            super.onBackPressed();
        }
    }

    @Override
    protected void handleIntent(Intent intent) {
        // When an extra is missing, the presenter's deviceId is reset to null and decChannel to
        // -1; extras that are present are not read here.
        if (!intent.hasExtra("EXTRA_DEVICE_ID")) {
            presenter.deviceId = null;
        }

        if (!intent.hasExtra("EXTRA_DEC_CHN")) {
            presenter.decChannel = -1;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTextTitle.setText(R.string.message_title);
        mRightText.setVisibility(View.VISIBLE);
        mRightText.setText(R.string.edit);
        // Only starts loading; the list appears once the presenter calls showMessages.
        presenter.load();
    }

    @OnClick({R.id.back_img, R.id.right_text, R.id.btn_setting, R.id.tv_settings_title, R.id.btn_selectAll, R.id.btn_delete, R.id.btn_history_msg,R.id.tv_history_msg})
    @Optional
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img: {
                onBackPressed();
            }
            break;
            case R.id.btn_history_msg:
            case R.id.tv_history_msg: {
                navigateTo(MPSHistoryMsgActivity.class);
            }
            break;
            case R.id.right_text: {
                // Nothing to do until showMessages has created the adapter.
                if (adapter == null) break;
                // The label, the select menu and the adapter change together so the screen and the
                // adapter agree on the mode.
                if (adapter.isSelectMode()) {
                    exitSelectMode();
                }else {
                    mRightText.setText(R.string.exit);
                    mSelectMenu.setVisibility(View.VISIBLE);
                    adapter.enterSelectMode();
                }
            }
            break;
            // Outside select mode the settings screen depends on AppConfig.ossType: V1 opens
            // MessageSettingsActivityCM, V2 and V3 open MessageSettingsNewActivityCM, and any
            // other type does nothing.
            case R.id.btn_setting:{
                if(adapter != null && adapter.isSelectMode()) {
                    exitSelectMode();
                }else {
                    Class target = null;
                    if(AppConfig.ossType== EOssType.V1){
                        target = MessageSettingsActivityCM.class;
                    } else if (AppConfig.ossType == EOssType.V2 || AppConfig.ossType == EOssType.V3) {
                        target = MessageSettingsNewActivityCM.class;
                    }
                    if (target != null) {
                        navigateTo(target);
                    }
                }
            }break;
            // Same steps as the btn_setting case, for the settings title text.
            case R.id.tv_settings_title:
                if(adapter != null && adapter.isSelectMode()) {
                    exitSelectMode();
                }else {
                    Class target = null;
                    if(AppConfig.ossType== EOssType.V1){
                        target = MessageSettingsActivityCM.class;
                    } else if (AppConfig.ossType == EOssType.V2 || AppConfig.ossType == EOssType.V3) {
                        target = MessageSettingsNewActivityCM.class;
                    }
                    if (target != null) {
                        navigateTo(target);
                    }
                }
                break;
            case R.id.btn_selectAll: {

                // Acts as a toggle: if every item is already selected, all are cleared, otherwise
                // all are selected.
                boolean selectAll = !presenter.isAllSelected();
                presenter.selectAll(selectAll, true);
            }
            break;
            case R.id.btn_delete: {

                // Any running scroll is stopped before the presenter deletes the selected items.
                mRecyclerView.stopScroll();
                presenter.deleteSelected();
            }
            break;
        }
    }

    @Override
    public void exitSelectMode() {
        // Posted to the UI thread because the presenter also calls it. It uses adapter without a
        // check, so it assumes showMessages has already run.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mRightText.setText(R.string.edit);
                mSelectMenu.setVisibility(View.GONE);
                // Selection is cleared in both the presenter and the adapter so neither keeps
                // stale picks.
                presenter.selectAll(false, false);
                adapter.clearSelection();
            }
        });
    }

    @Override
    public void scrollToItem(int position) {
        // Refreshes and scrolls only when both views exist, but still asks the presenter for more
        // data when they don't.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adapter != null && mRecyclerView != null) {
                    adapter.refresh();
                    mRecyclerView.scrollToPosition(position);
                }

                if (presenter != null) {
                    presenter.loadMore();
                }
            }
        });
    }

    /**
     * Builds one Delete item on the right of each row. Orientation 1 is vertical, so a height of 0
     * with weight 1 stretches the item to the full menu height; the width comes from the w_100px
     * dimension.
     */
    public SwipeMenuCreator menuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            rightMenu.setOrientation(1);
            rightMenu.addMenuItem(new SwipeMenuItem(MessageCenterActivity.this)
                    .setBackgroundDrawable(android.R.color.holo_red_dark)
                    .setText(R.string.delete)
                    .setTextColor(Color.WHITE)
                    .setWidth(getResources().getDimensionPixelSize(R.dimen.w_100px))
                    .setHeight(0)
                    .setWeight(1));
        }
    };

    /**
     * In select mode a tap toggles selection; otherwise it opens the message and records its
     * position. Long presses return false, so they are not consumed.
     */
    public BaseListAdapter.OnItemClickListener2 itemClickListener = new BaseListAdapter.OnItemClickListener2() {

        @Override
        public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
            if (adapter.isSelectMode()) {
                presenter.toggleSelect(position);
            } else {
                presenter.openItem(position);
                selectedPosition = position;
            }
        }

        @Override
        public void onChildClick(View view, int position) {

        }

        @Override
        public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
            return false;
        }


    };

    /**
     * The menu is closed first; menuPosition 0 is the only item menuCreator adds, so it means
     * delete.
     */
    public OnSwipeMenuItemClickListener swipeMenuItemClickListener = new OnSwipeMenuItemClickListener() {
        @Override
        public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
            closeable.smoothCloseMenu();
            if (menuPosition == 0) {
                presenter.deleteItem(adapterPosition);
            }

        }
    };

    /**
     * Each call sets up the recycler view again and replaces the adapter with a new one over
     * messages, so selection held by the old adapter is lost. The divider is shown for a non-empty
     * list but never hidden here; setDividerVisibility does that.
     */
    @Override
    public void showMessages(List<MessageData> messages) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mRecyclerView.setLongPressDragEnabled(false);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(MessageCenterActivity.this));

                mRecyclerView.setSwipeMenuCreator(menuCreator);

                mRecyclerView.setSwipeMenuItemClickListener(swipeMenuItemClickListener);
                mRecyclerView.setHasFixedSize(true);
                adapter = new MessageCenterAdapter(messages);
                adapter.setOnItemClickListener2(itemClickListener);

                mRecyclerView.setAdapter(adapter);
                if (messages != null && messages.size() > 0) {
                    divider.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void refreshAdapter() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adapter != null) {
                    adapter.refresh();
                }
            }
        });
    }

    @Override
    public void setDividerVisibility(int visibility) {
        divider.setVisibility(visibility);
    }

    @Override
    public void onItemChanged(int position, Object payload) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The field is read once, so the null check and the notify act on the same adapter
                // instance.
                RecyclerView.Adapter adapter = MessageCenterActivity.this.adapter;
                if (adapter != null) {
                    adapter.notifyItemChanged(position, payload);
                }
            }
        });
    }

    @Override
    public void onItemRemoved(int position) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // notifyItemRemoved only updates the display, so the presenter must already have
                // removed the item from the list it passed to showMessages.
                RecyclerView.Adapter adapter = MessageCenterActivity.this.adapter;
                if (adapter != null) {
                    adapter.notifyItemRemoved(position);
                }
            }
        });
    }

    @Override
    public void openMessage(Device device, PushMessage push) {
        // messages younger than one minute open the live view, older ones the cloud playback
        if(System.currentTimeMillis() < push.tsArrived + NotificationDetailPresenter.LIVE_WINDOW_MS) {
            PlayActivityCM.startWithChannel(this, push.uid, push.channel);
        }else {
            // tsDisplay is converted from milliseconds to seconds and moved 7 seconds later; for
            // example, tsDisplay 5,000 gives 5 + 7 = 12. The other arguments are fixed values.
            CloudPlayActivity.start(this, push.uid, push.channel, 2, 1, false, false, push.tsDisplay / 1000L + 7L);
        }
    }


    @Override
    public boolean isMultiSelectEnabled() {
        return true;
    }

}
