/*
 * Connects NotificationDetailActivity's layout views to its fields, and routes the exit and camera
 * taps to onViewClicked. The constructor finds each required view by id in source, assigns the
 * matching field on the target, and attaches debouncing listeners that forward to the activity.
 * unbind nulls every field, detaches both listeners, and may run only once; a repeat call throws.
 */
package com.zaldefen.ulifeplus.ui.notification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.jp.kkcustom.carecam.R;

public class NotificationDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that state is what a second unbind detects.
   */
  private NotificationDetailActivity target;

  /**
   * The two buttons are kept so that unbind can detach their listeners later.
   */
  private View exitView;

  private View cameraView;

  @UiThread
  public NotificationDetailActivity_ViewBinding(final NotificationDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mIvPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
    target.mTvMsgType = Utils.findRequiredViewAsType(source, R.id.tv_msgType, "field 'mTvMsgType'", TextView.class);
    target.mTvMsgTime = Utils.findRequiredViewAsType(source, R.id.tv_msgTime, "field 'mTvMsgTime'", TextView.class);
    target.mTvMsgFrom = Utils.findRequiredViewAsType(source, R.id.tv_msgFrom, "field 'mTvMsgFrom'", TextView.class);
    target.mTvHumitureValue = Utils.findRequiredViewAsType(source, R.id.tv_humiture_value, "field 'mTvHumitureValue'", TextView.class);
    // Both buttons are found once and serve as both field and click source; castView checks that
    // each is an ImageButton.
    view = Utils.findRequiredView(source, R.id.iBtn_exit, "field 'mIBtnExit' and method 'onViewClicked'");
    target.mIBtnExit = Utils.castView(view, R.id.iBtn_exit, "field 'mIBtnExit'", ImageButton.class);
    exitView = view;
    // Taps pass through ButterKnife's debouncing listener, so a fast double tap does not run the
    // handler twice in a row.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iBtn_camera, "field 'mIBtnCamera' and method 'onViewClicked'");
    target.mIBtnCamera = Utils.castView(view, R.id.iBtn_camera, "field 'mIBtnCamera'", ImageButton.class);
    cameraView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationDetailActivity target = this.target;
    // Clearing target before touching the fields makes any later unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPicture = null;
    target.mTvMsgType = null;
    target.mTvMsgTime = null;
    target.mTvMsgFrom = null;
    target.mTvHumitureValue = null;
    target.mIBtnExit = null;
    target.mIBtnCamera = null;

    // Detaching listeners releases the anonymous classes that hold the activity reference.
    exitView.setOnClickListener(null);
    exitView = null;
    cameraView.setOnClickListener(null);
    cameraView = null;
  }
}
