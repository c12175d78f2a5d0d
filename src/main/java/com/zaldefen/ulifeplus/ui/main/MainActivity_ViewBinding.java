/*
 * Finds the main screen's views under a source view, stores sixteen of them in MainActivity fields
 * and routes clicks on fourteen of them to the activity's onClick. The constructor does all the
 * binding in one pass and keeps each clicked view in a field of its own. unbind later clears the
 * activity's fields and those listeners, and may run only once.
 */
package com.zaldefen.ulifeplus.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.views.GosSwipeMenuRecyclerView;
import com.zaldefen.ulifeplus.views.SlideMenu;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind; null here means the bindings are
   * gone, which is how unbind rejects a second call.
   */
  private MainActivity target;

  /**
   * This field and the thirteen after it keep each view that got a click listener, so unbind can
   * detach the listener again; nothing else reads them.
   */
  private View backImgView;

  private View msgCenterView;

  private View modifyPswView;

  private View zhuXiaoView;

  private View experienceBtnView;

  private View cleanImgView;

  private View checkUpdateView;

  private View myCameraView;

  private View addDevView;

  private View aboutView;

  private View feedbackView;

  private View experienceCenterView;

  private View cloudServiceView;

  private View faqView;

  /**
   * Must run on the main thread. Every lookup is required, so if the layout lacks any of these
   * ids, binding stops here with an exception naming the field or method from the description
   * string.
   */
  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // A view that both fills a field and takes clicks is found once and then cast with castView.
    // The cast checks that it really is the declared type, here an ImageView.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backImgView = view;
    // The debouncing listener drops a further click that arrives before the previous one's
    // re-enable has run on the main looper, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All fourteen listeners call the same onClick, so that method has to tell the views apart
        // by the View passed in.
        target.onClick(v);
      }
    });
    // Views that take no clicks are found and type-checked in one call.
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
    target.mTvUserTag = Utils.findRequiredViewAsType(source, R.id.tv_user_tag, "field 'mTvUserTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_msg_center, "field 'mTvMsgCenter' and method 'onClick'");
    target.mTvMsgCenter = Utils.castView(view, R.id.tv_msg_center, "field 'mTvMsgCenter'", TextView.class);
    msgCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_psw, "field 'mTvModifyPsw' and method 'onClick'");
    target.mTvModifyPsw = Utils.castView(view, R.id.tv_modify_psw, "field 'mTvModifyPsw'", TextView.class);
    modifyPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhu_xiao, "field 'mTvZhuXiao' and method 'onClick'");
    target.mTvZhuXiao = Utils.castView(view, R.id.tv_zhu_xiao, "field 'mTvZhuXiao'", TextView.class);
    zhuXiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mDlMaim = Utils.findRequiredViewAsType(source, R.id.dl_maim, "field 'mDlMaim'", SlideMenu.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", GosSwipeMenuRecyclerView.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.experience_btn, "field 'mExperienceBtn' and method 'onClick'");
    target.mExperienceBtn = Utils.castView(view, R.id.experience_btn, "field 'mExperienceBtn'", RelativeLayout.class);
    experienceBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clean_img, "field 'mCleanImg' and method 'onClick'");
    target.mCleanImg = Utils.castView(view, R.id.clean_img, "field 'mCleanImg'", ImageView.class);
    cleanImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvRefreshTag = Utils.findRequiredViewAsType(source, R.id.tv_refresh_tag, "field 'mTvRefreshTag'", TextView.class);
    // Kept as a plain View, so no type is checked.
    target.mViewVerTag = Utils.findRequiredView(source, R.id.view_version_tag, "field 'mViewVerTag'");
    target.mLeftText = Utils.findRequiredViewAsType(source, R.id.left_text, "field 'mLeftText'", TextView.class);
    // From here on the views only take clicks and are not stored on the activity, so the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.rl_check_update, "method 'onClick'");
    checkUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_camera, "method 'onClick'");
    myCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_dev, "method 'onClick'");
    addDevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "method 'onClick'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onClick'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_experience_center, "method 'onClick'");
    experienceCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cloud_service_subscription, "method 'onClick'");
    cloudServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_faq, "method 'onClick'");
    faqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Subclasses overriding this must call it, as CallSuper marks.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field nulled before anything else, so a second call
    // finds null and throws instead of clearing twice.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view.
    target.mBackImg = null;
    target.mTextTitle = null;
    target.mRightImg = null;
    target.mTvUserTag = null;
    target.mTvMsgCenter = null;
    target.mTvModifyPsw = null;
    target.mTvZhuXiao = null;
    target.mDlMaim = null;
    target.mToolBar = null;
    target.mRecyclerView = null;
    target.mRefreshView = null;
    target.mExperienceBtn = null;
    target.mCleanImg = null;
    target.mTvRefreshTag = null;
    target.mViewVerTag = null;
    target.mLeftText = null;

    // Each listener captured the activity, so it is removed before its view is forgotten;
    // afterwards no bound view points back at the activity through a click listener.
    backImgView.setOnClickListener(null);
    backImgView = null;
    msgCenterView.setOnClickListener(null);
    msgCenterView = null;
    modifyPswView.setOnClickListener(null);
    modifyPswView = null;
    zhuXiaoView.setOnClickListener(null);
    zhuXiaoView = null;
    experienceBtnView.setOnClickListener(null);
    experienceBtnView = null;
    cleanImgView.setOnClickListener(null);
    cleanImgView = null;
    checkUpdateView.setOnClickListener(null);
    checkUpdateView = null;
    myCameraView.setOnClickListener(null);
    myCameraView = null;
    addDevView.setOnClickListener(null);
    addDevView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    experienceCenterView.setOnClickListener(null);
    experienceCenterView = null;
    cloudServiceView.setOnClickListener(null);
    cloudServiceView = null;
    faqView.setOnClickListener(null);
    faqView = null;
  }
}
