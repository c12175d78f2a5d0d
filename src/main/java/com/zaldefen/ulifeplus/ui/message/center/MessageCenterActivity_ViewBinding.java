/*
 * Binds MessageCenterActivity's annotated fields to its layout and sends clicks on every listed
 * view to the single onViewClicked(View) handler, which switches on the view id. Required views
 * are looked up with findRequiredView and make the bind fail when missing. btn_setting,
 * btn_history_msg, tv_history_msg and tv_settings_title are looked up with plain findViewById and
 * get a listener only when present. Each clickable view is kept in a private field so unbind can
 * detach its listener after the activity's fields are set to null. The constructor must run on the
 * UI thread with the activity's inflated view tree.
 */
package com.zaldefen.ulifeplus.ui.message.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.views.GosSwipeMenuRecyclerView;

public class MessageCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private MessageCenterActivity target;

  /**
   * This and the View fields below hold the clickable views only for unbind; the optional ones
   * stay null when their id is not in the layout.
   */
  private View backImgView;

  private View rightTextView;

  private View settingView;

  private View selectAllView;

  private View deleteView;

  private View historyButtonView;

  private View historyTextView;

  private View settingsTitleView;

  @UiThread
  public MessageCenterActivity_ViewBinding(final MessageCenterActivity target, View source) {
    this.target = target;

    View view;
    // The view is found once, then cast into the field, stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backImgView = view;
    // Each listener passes the tapped view on, because onViewClicked picks its action by the
    // view's id; debouncing drops taps that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_text, "field 'mRightText'");
    target.mRightText = Utils.castView(view, R.id.right_text, "field 'mRightText'", TextView.class);
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain findViewById because mBtnSetting is @Nullable, so layouts without btn_setting still
    // bind.
    view = source.findViewById(R.id.btn_setting);
    target.mBtnSetting = Utils.castView(view, R.id.btn_setting, "field 'mBtnSetting'", RelativeLayout.class);
    // The listener is attached only to a view that exists; otherwise settingView stays null, which
    // unbind checks.
    if (view != null) {
      settingView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    // The recycler view, select menu and divider are fields only and get no click listener.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", GosSwipeMenuRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_selectAll, "field 'mBtnSelectAll'");
    target.mBtnSelectAll = Utils.castView(view, R.id.btn_selectAll, "field 'mBtnSelectAll'", Button.class);
    selectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete'");
    target.mBtnDelete = Utils.castView(view, R.id.btn_delete, "field 'mBtnDelete'", Button.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSelectMenu = Utils.findRequiredViewAsType(source, R.id.select_menu, "field 'mSelectMenu'", RelativeLayout.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    // btn_history_msg has no field in the activity, only a click route, and it is optional.
    view = source.findViewById(R.id.btn_history_msg);
    if (view != null) {
      historyButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    // Both history ids lead to the same navigation in onViewClicked.
    view = source.findViewById(R.id.tv_history_msg);
    if (view != null) {
      historyTextView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    // The settings title follows the same select-mode and settings logic as btn_setting in
    // onViewClicked.
    view = source.findViewById(R.id.tv_settings_title);
    if (view != null) {
      settingsTitleView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCenterActivity target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the references are cleared; the views themselves are left as they are.
    target.mBackImg = null;
    target.mTextTitle = null;
    target.mRightText = null;
    target.mBtnSetting = null;
    target.mRecyclerView = null;
    target.mBtnSelectAll = null;
    target.mBtnDelete = null;
    target.mSelectMenu = null;
    target.divider = null;

    backImgView.setOnClickListener(null);
    backImgView = null;
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    // The optional views are checked for null because they may never have been found.
    if (settingView != null) {
      settingView.setOnClickListener(null);
      settingView = null;
    }
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    if (historyButtonView != null) {
      historyButtonView.setOnClickListener(null);
      historyButtonView = null;
    }
    if (historyTextView != null) {
      historyTextView.setOnClickListener(null);
      historyTextView = null;
    }
    if (settingsTitleView != null) {
      settingsTitleView.setOnClickListener(null);
      settingsTitleView = null;
    }
  }
}
