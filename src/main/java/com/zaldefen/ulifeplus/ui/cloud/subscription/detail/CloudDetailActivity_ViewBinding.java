/*
 * Connects CloudDetailActivity to its layout: the constructor looks up each required view by id,
 * casts it to the field's type and assigns it, and attaches debounced click listeners to the back,
 * playback and service views that all forward to the activity's single onClick. The three
 * clickable views are also kept in fields so unbind can detach their listeners; unbind then clears
 * every view field on the activity and may run only once.
 */
package com.zaldefen.ulifeplus.ui.cloud.subscription.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.jp.kkcustom.carecam.R;

public class CloudDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the bindings as already released.
   */
  private CloudDetailActivity target;

  /**
   * Kept only so unbind can remove the back button's listener.
   */
  private View view2131296321;

  /**
   * Holds the service button row for the same purpose.
   */
  private View view2131296811;

  /**
   * Holds the playback row for the same purpose.
   */
  private View view2131296827;

  @UiThread
  public CloudDetailActivity_ViewBinding(final CloudDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is missing from the layout, so
    // a renamed id breaks binding at construction rather than on first use.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    view2131296321 = view;
    // DebouncingOnClickListener suppresses rapid repeat taps, so a double tap cannot open two
    // screens or dialogs; the clicked view reaches onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mIvPlayCloudRecord = Utils.findRequiredViewAsType(source, R.id.iv_play_cloud_record, "field 'mIvPlayCloudRecord'", ImageView.class);
    // The shadow is bound as a plain View, so no cast is needed.
    target.mViewShadow = Utils.findRequiredView(source, R.id.view_shadow, "field 'mViewShadow'");
    target.mTvPlayCloudRecord = Utils.findRequiredViewAsType(source, R.id.tv_play_cloud_record, "field 'mTvPlayCloudRecord'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_play_cloud_record, "field 'mLlPlayCloudRecord' and method 'onClick'");
    target.mLlPlayCloudRecord = Utils.castView(view, R.id.ll_play_cloud_record, "field 'mLlPlayCloudRecord'", LinearLayout.class);
    view2131296827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mIvHandleCloudService = Utils.findRequiredViewAsType(source, R.id.iv_handle_cloud_service, "field 'mIvHandleCloudService'", ImageView.class);
    target.mTvHandleCloudService = Utils.findRequiredViewAsType(source, R.id.tv_handle_cloud_service, "field 'mTvHandleCloudService'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_handle_cloud_service, "field 'mLlHandleCloudService' and method 'onClick'");
    target.mLlHandleCloudService = Utils.castView(view, R.id.ll_handle_cloud_service, "field 'mLlHandleCloudService'", LinearLayout.class);
    view2131296811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTvPurchaseRecord = Utils.findRequiredViewAsType(source, R.id.tv_purchase_record, "field 'mTvPurchaseRecord'", TextView.class);
    target.mRecyclerViewPurchaseRecord = Utils.findRequiredViewAsType(source, R.id.recycler_view_purchase_record, "field 'mRecyclerViewPurchaseRecord'", RecyclerView.class);
    target.mLlPurchaseRecord = Utils.findRequiredViewAsType(source, R.id.ll_purchase_record, "field 'mLlPurchaseRecord'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CloudDetailActivity target = this.target;
    // A second unbind throws instead of silently clearing a released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mTextTitle = null;
    target.mIvPlayCloudRecord = null;
    target.mViewShadow = null;
    target.mTvPlayCloudRecord = null;
    target.mLlPlayCloudRecord = null;
    target.mIvHandleCloudService = null;
    target.mTvHandleCloudService = null;
    target.mLlHandleCloudService = null;
    target.mTvPurchaseRecord = null;
    target.mRecyclerViewPurchaseRecord = null;
    target.mLlPurchaseRecord = null;

    // Listeners are removed before dropping the references so the views no longer point back at
    // the activity.
    view2131296321.setOnClickListener(null);
    view2131296321 = null;
    view2131296827.setOnClickListener(null);
    view2131296827 = null;
    view2131296811.setOnClickListener(null);
    view2131296811 = null;
  }
}
