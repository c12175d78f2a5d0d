/*
 * Binds MessageDetailActivity's views and click handlers with ButterKnife. The constructor looks
 * up each required view in the given root view, casts it into the activity's field, and hooks the
 * back and save views to onViewClicked. The binding keeps the activity and both clickable views so
 * that unbind can clear the fields and detach the listeners.
 */
package com.zaldefen.ulifeplus.ui.message.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.views.ZoomImageView;

public class MessageDetailActivity_ViewBinding implements Unbinder {
  private MessageDetailActivity target;

  private View backImgView;

  private View btnSaveView;

  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backImgView = view;
    // ButterKnife's debouncing listener suppresses a rapid repeat click, so a double tap does not
    // run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mZoomIv = Utils.findRequiredViewAsType(source, R.id.zoom_iv, "field 'mZoomIv'", ZoomImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onViewClicked'");
    target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", ImageButton.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {

    MessageDetailActivity target = this.target;
    // target is nulled just below, so a second unbind throws; unbind must be called exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mTextTitle = null;
    target.mZoomIv = null;
    target.mBtnSave = null;

    // Removing the listeners drops their reference to the activity, through the anonymous classes
    // that call target.
    backImgView.setOnClickListener(null);
    backImgView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
