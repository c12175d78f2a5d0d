/*
 * Binds ForgetPwdActivity to its layout. The constructor finds each required view by id and
 * assigns it to the matching activity field. It wires the back, submit and get-code buttons to
 * onViewClicked(View), which tells them apart by id. unbind nulls every field, detaches the three
 * listeners, and may be called only once.
 */
package com.zaldefen.ulifeplus.ui.forgetpwd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.jp.kkcustom.carecam.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  private View backImgView;
  private View submitView;
  private View getVerifyCodeView;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, so the activity's switch on its id picks the action; the
        // debouncing listener drops rapid repeat taps.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. A mismatched layout therefore fails at binding time, not on first use.
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
    target.mEtverifyCode = Utils.findRequiredViewAsType(source, R.id.et_verifyCode, "field 'mEtverifyCode'", EditText.class);
    target.mEtInputPwd = Utils.findRequiredViewAsType(source, R.id.et_inputPwd, "field 'mEtInputPwd'", EditText.class);
    target.mEtInputPwdAgain = Utils.findRequiredViewAsType(source, R.id.et_inputPwdAgain, "field 'mEtInputPwdAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_getVerifyCode, "field 'mBtnGetVerifyCode' and method 'onViewClicked'");
    target.mBtnGetVerifyCode = Utils.castView(view, R.id.btn_getVerifyCode, "field 'mBtnGetVerifyCode'", Button.class);
    // Only the three clickable views are kept, so that unbind can remove their listeners.
    getVerifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvVerifyCodeTip = Utils.findRequiredViewAsType(source, R.id.tv_verifyCodeTip, "field 'mTvVerifyCodeTip'", TextView.class);
    target.mCboxShowPwd = Utils.findRequiredViewAsType(source, R.id.cbox_showPwd, "field 'mCboxShowPwd'", CheckBox.class);
    target.mCboxShowPwdAgain = Utils.findRequiredViewAsType(source, R.id.cbox_showPwd_again, "field 'mCboxShowPwdAgain'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind hit the exception above.
    this.target = null;

    target.mBackImg = null;
    target.mTextTitle = null;
    target.mEtAccount = null;
    target.mEtverifyCode = null;
    target.mEtInputPwd = null;
    target.mEtInputPwdAgain = null;
    target.mBtnSubmit = null;
    target.mBtnGetVerifyCode = null;
    target.mTvVerifyCodeTip = null;
    target.mCboxShowPwd = null;
    target.mCboxShowPwdAgain = null;

    // Detaching the listeners stops the views from keeping the activity reachable through the
    // anonymous classes.
    backImgView.setOnClickListener(null);
    backImgView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    getVerifyCodeView.setOnClickListener(null);
    getVerifyCodeView = null;
  }
}
