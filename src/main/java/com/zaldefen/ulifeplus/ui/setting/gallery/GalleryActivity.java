/*
 * Lists a device's saved videos or pictures in a swipeable list. A right swipe offers delete for
 * one file, and an edit mode lets the user check several files, select all, or delete the checked
 * ones. The presenter owns the file list and the checked state. This activity forwards taps, long
 * presses and checkbox changes to it, and it redraws when the presenter calls initView or
 * refreshList. The adapter exists only after initView, so every path that reads it relies on that
 * call having happened. Each onResume asks the presenter to refresh the files.
 */
package com.zaldefen.ulifeplus.ui.setting.gallery;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.base.mvp.BaseActivity;
import com.zaldefen.ulifeplus.common.adapter.BaseListAdapter;
import com.zaldefen.ulifeplus.entity.FileData;
import com.zaldefen.ulifeplus.views.GosSwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;

import dev.tools.common.log.Logger;

import java.util.List;

public class GalleryActivity extends BaseActivity<GalleryPresenter> implements GalleryView {

    @BindView(R.id.btn_selectAll)
    Button mBtnSelectAll;
    @BindView(R.id.btn_delete)
    Button mBtnDelete;
    @BindView(R.id.select_menu)
    RelativeLayout mSelectMenu;
    @BindView(R.id.btn_video)
    LinearLayout mBtnVideo;
    @BindView(R.id.btn_picture)
    LinearLayout mBtnPicture;
    @BindView(R.id.select_menu_gallery)
    LinearLayout mSelectMenuGallery;
    @BindView(R.id.recycler_view)
    GosSwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.tv_video)
    TextView mTvVideo;
    @BindView(R.id.tv_picture)
    TextView mTvPicture;
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.right_text)
    TextView mRightText;
    @BindView(R.id.iv_video)
    ImageView mIvVideo;
    @BindView(R.id.iv_picture)
    ImageView mIvPicture;
    @BindView(R.id.tv_noFilesTip)
    TextView mTvNoFilesTip;

    /**
     * Created in initView. The edit toggle, back handling and swipe delete call it, so they assume
     * the presenter has delivered a list first.
     */
    private GalleryAdapter adapter;


    /**
     * Every row gets the same right-side menu holding one delete item, which is why
     * swipeItemClickListener treats menu position 0 as delete.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {

        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            swipeRightMenu.setOrientation(SwipeMenu.VERTICAL);
            {
                SwipeMenuItem deleteItem = new SwipeMenuItem(GalleryActivity.this)
                        .setBackgroundDrawable(android.R.color.holo_red_dark)
                        .setText(R.string.delete)
                        .setTextColor(Color.WHITE)
                        .setWidth(getResources().getDimensionPixelSize(R.dimen.w_136px))
                        .setHeight(0).setWeight(1);// 根据这个权重分配高度。如果不设置，将平分。
                swipeRightMenu.addMenuItem(deleteItem);
            }
        }
    };

    private BaseListAdapter.OnItemClickListener2 itemClickListener = new BaseListAdapter.OnItemClickListener2() {

        @Override
        public void onItemSelected(View view, int pos) {
        }

        @Override
        public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int pos) {
            // The presenter's boolean is passed back as whether the long press was handled.
            return presenter.handleLongClick(pos);
        }

        @Override
        public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int pos) {
            // While editing, a tap never opens a file.
            if (adapter.isEditing()) {
                return;
            }

            presenter.openFile(pos);
        }
    };

    private OnSwipeMenuItemClickListener swipeItemClickListener = new OnSwipeMenuItemClickListener() {

        @Override
        public void onItemClick(Closeable closeable, int adapterPos, int menuPos_NU, int direction) {
            closeable.smoothCloseMenu();// 关闭被点击的菜单。

            // Index 0 is the only item that swipeMenuCreator builds, the delete entry.
            if (menuPos_NU == 0) {
                // The presenter acts on the position before the adapter is told the row is gone,
                // and the empty tip is then re-evaluated in case that was the last row.
                presenter.deleteFile(adapterPos);
                adapter.notifyItemRemoved(adapterPos);
                updateEmptyTip();
            }
        }
    };

    /**
     * Launches GalleryActivityCM rather than this class, passing the device id under
     * EXTRA_DEVICE_ID.
     */
    public static void start(Activity activity, String deviceId) {
        Intent intent = new Intent(activity, GalleryActivityCM.class);
        intent.putExtra("EXTRA_DEVICE_ID", deviceId);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gallery;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTextTitle.setText(R.string.pic);
        mRightText.setVisibility(View.VISIBLE);
        mRightText.setText(R.string.edit);

        mIvVideo.setSelected(true);
        mIvPicture.setSelected(false);

        // The first load passes true with the presenter's current type. The video and picture
        // buttons later reload with false and a fixed extension.
        presenter.loadFiles(true, presenter.getFileType());
    }

    @Override
    public void initView(List<FileData> fileList) {
        Logger.log("GalleryActivity", "initView >>> fileList.size()=" + fileList.size());

        mRecyclerView.setLongPressDragEnabled(false); // 拖拽排序，默认关闭
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));// 布局管理器。
        mRecyclerView.setSwipeMenuCreator(swipeMenuCreator);// 设置菜单创建器。
        mRecyclerView.setSwipeMenuItemClickListener(swipeItemClickListener);// 设置菜单Item点击监听。
        mRecyclerView.setHasFixedSize(true);

        // A fresh adapter wraps the delivered list each time initView runs and replaces any
        // earlier one, along with its editing state.
        adapter = new GalleryAdapter(fileList);
        adapter.setOnItemClickListener(itemClickListener);
        adapter.setOnCheckedListener(checkedListener);

        mRecyclerView.setAdapter(adapter);
        updateEmptyTip();
    }

    /**
     * Each checkbox change is forwarded by position, so the checked state lives with the
     * presenter.
     */
    private GalleryAdapter.OnCheckedListener checkedListener = new GalleryAdapter.OnCheckedListener() {

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, int position, boolean b) {
            presenter.setFileChecked(position, b);
        }
    };

    @Override
    public void refreshList() {
        // Redraws every row, then recomputes the empty tip from the new item count.
        adapter.notifyDataSetChanged();
        updateEmptyTip();
    }

    @Override
    protected void handleIntent(Intent intent) {
    }

    private void updateEmptyTip() {
        // The tip is visible only when the adapter has zero rows.
        mTvNoFilesTip.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        // The first back press leaves edit mode, and only a press outside edit mode closes the
        // screen.
        if (adapter.isEditing()) {
            exitSelectMode();
        } else {
            super.onBackPressed();
        }
    }

    public void exitSelectMode() {
        mRightText.setText(R.string.edit);
        mSelectMenu.setVisibility(View.GONE);
        // Entering edit mode hides the type switcher in every case, but leaving brings it back
        // only in ShowAll mode.
        if (presenter.getShowType() == ShowType.ShowAll) {
            mSelectMenuGallery.setVisibility(View.VISIBLE);
        }
        // Clears every check before the adapter stops editing.
        presenter.setAllChecked(false, false);
        adapter.stopEditing();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen comes back, so the list reflects the files present at that
        // moment.
        presenter.refreshFiles();
    }

    @OnClick({R.id.back_img, R.id.btn_selectAll, R.id.btn_delete, R.id.btn_video, R.id.btn_picture, R.id.right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.btn_selectAll:
                // Toggles the selection: when all files are checked this unchecks them all,
                // otherwise it checks them all.
                presenter.setAllChecked(!presenter.isAllChecked(), true);
                break;
            case R.id.btn_delete:
                // Checked files are deleted first, then exitSelectMode clears the checks and hides
                // the select menu.
                presenter.deleteCheckedFiles();
                exitSelectMode();
                break;
            case R.id.btn_video:
                // Switching type reloads the list filtered by extension and moves the selected
                // marker to the matching icon.
                presenter.loadFiles(false, ".mp4");
                mIvVideo.setSelected(true);
                mIvPicture.setSelected(false);
                break;
            case R.id.btn_picture:
                presenter.loadFiles(false, ".jpg");
                mIvPicture.setSelected(true);
                mIvVideo.setSelected(false);
                break;
            case R.id.right_text:
                // right_text works as a toggle labelled edit or exit, and this branch leaves edit
                // mode.
                if (adapter.isEditing()) {
                    exitSelectMode();
                    break;
                }

                // Entering edit mode swaps the type switcher for the select-all and delete menu
                // and relabels the toggle as exit.
                mSelectMenuGallery.setVisibility(View.GONE);
                mRightText.setText(R.string.exit);
                mSelectMenu.setVisibility(View.VISIBLE);
                adapter.startEditing();
                break;
            default:
                break;
        }
    }
}
