/*
 * Connects the gallery layout's views to GalleryActivity's fields. Clicks from six views (select
 * all, delete, video, picture, the right-hand text and the back image) all go to the activity's
 * onViewClicked, which switches on the view id. Each clickable view is also kept here so unbind
 * can remove its listener after the activity's field is cleared. The back image has no field on
 * the activity and is bound only for its click. unbind may run once: it nulls every bound field,
 * then detaches every listener and drops the stored views.
 */
package com.zaldefen.ulifeplus.ui.setting.gallery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.views.GosSwipeMenuRecyclerView;

public class GalleryActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a null value marks the bindings as cleared.
     */
    private GalleryActivity target;

    /**
     * Each stored view lets unbind remove the listener from the same View object that received it.
     */
    private View viewBtnSelectAll;

    private View viewBtnDelete;

    private View viewBtnPicture;

    private View viewBtnVideo;

    private View viewRightText;

    /**
     * The only reference to the back image, since the activity declares no field for it.
     */
    private View viewBackImg;

    @UiThread
    public GalleryActivity_ViewBinding(final GalleryActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and the method, and it appears in the exception
        // findRequiredView throws when the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.btn_selectAll, "field 'mBtnSelectAll' and method 'onViewClicked'");
        // castView checks the found view against Button and throws with the field name if the
        // layout holds another type.
        target.mBtnSelectAll = Utils.castView(view, R.id.btn_selectAll, "field 'mBtnSelectAll'", Button.class);
        viewBtnSelectAll = view;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // current one, so a double tap delivers one onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete' and method 'onViewClicked'");
        target.mBtnDelete = Utils.castView(view, R.id.btn_delete, "field 'mBtnDelete'", Button.class);
        viewBtnDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Views with no click handler are found and cast in one step, and nothing is stored for
        // them here.
        target.mSelectMenu = Utils.findRequiredViewAsType(source, R.id.select_menu, "field 'mSelectMenu'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_video, "field 'mBtnVideo' and method 'onViewClicked'");
        target.mBtnVideo = Utils.castView(view, R.id.btn_video, "field 'mBtnVideo'", LinearLayout.class);
        viewBtnVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_picture, "field 'mBtnPicture' and method 'onViewClicked'");
        target.mBtnPicture = Utils.castView(view, R.id.btn_picture, "field 'mBtnPicture'", LinearLayout.class);
        viewBtnPicture = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mSelectMenuGallery = Utils.findRequiredViewAsType(source, R.id.select_menu_gallery, "field 'mSelectMenuGallery'", LinearLayout.class);
        // Cast to the swipe-menu list type that the activity configures in initView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", GosSwipeMenuRecyclerView.class);
        target.mTvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'mTvVideo'", TextView.class);
        target.mTvPicture = Utils.findRequiredViewAsType(source, R.id.tv_picture, "field 'mTvPicture'", TextView.class);
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.right_text, "field 'mRightText' and method 'onViewClicked'");
        target.mRightText = Utils.castView(view, R.id.right_text, "field 'mRightText'", TextView.class);
        viewRightText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mIvVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'mIvVideo'", ImageView.class);
        target.mIvPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
        target.mTvNoFilesTip = Utils.findRequiredViewAsType(source, R.id.tv_noFilesTip, "field 'mTvNoFilesTip'", TextView.class);
        // Looked up only to attach the click handler, so no target field is assigned.
        view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
        viewBackImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        GalleryActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that the guard above trips on any later call.
        this.target = null;

        // Dropping these references stops the activity from holding its views after unbinding.
        target.mBtnSelectAll = null;
        target.mBtnDelete = null;
        target.mSelectMenu = null;
        target.mBtnVideo = null;
        target.mBtnPicture = null;
        target.mSelectMenuGallery = null;
        target.mRecyclerView = null;
        target.mTvVideo = null;
        target.mTvPicture = null;
        target.mTextTitle = null;
        target.mRightText = null;
        target.mIvVideo = null;
        target.mIvPicture = null;
        target.mTvNoFilesTip = null;

        // Listeners come off the stored views because the matching activity fields are already
        // null, and the back image is reachable only through viewBackImg.
        viewBtnSelectAll.setOnClickListener(null);
        viewBtnSelectAll = null;
        viewBtnDelete.setOnClickListener(null);
        viewBtnDelete = null;
        viewBtnVideo.setOnClickListener(null);
        viewBtnVideo = null;
        viewBtnPicture.setOnClickListener(null);
        viewBtnPicture = null;
        viewRightText.setOnClickListener(null);
        viewRightText = null;
        viewBackImg.setOnClickListener(null);
        viewBackImg = null;
    }
}
