/*
 * Screen for resetting a forgotten password from an account, a verification code and a new
 * password entered twice. Any edit in the four fields runs inputWatcher. It enables submit only
 * when all four are filled, and it keeps the get-code button locked while the account's last send
 * time in AppConfig.sendTimes is within countdownSeconds. The presenter records that time. Taps
 * are passed to ForgetPwdPresenter. When the presenter reports a sent code through
 * showVerifyCodeSent, a 60 s countdown starts, and CountDownHelper then drives onTick and onFinish
 * to relabel and unlock the button.
 */
package com.zaldefen.ulifeplus.ui.forgetpwd;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.base.mvp.BaseActivity;
import com.zaldefen.ulifeplus.config.AppConfig;
import com.zaldefen.ulifeplus.util.CommonUtils;
import com.zaldefen.ulifeplus.util.CountDownHelper;
import com.zaldefen.ulifeplus.util.ToastUtil;

/** 该界面主要用于修改密码 */
public class ForgetPwdActivity extends BaseActivity<ForgetPwdPresenter>
        implements ForgetPwdView, CountDownHelper.CountDownListener,
        CompoundButton.OnCheckedChangeListener {

  @BindView(R.id.back_img)
  ImageView mBackImg;
  @BindView(R.id.text_title)
  TextView mTextTitle;
  /** 账号 */
  @BindView(R.id.et_account)
  EditText mEtAccount;
  /** 验证码 */
  @BindView(R.id.et_verifyCode)
  EditText mEtverifyCode;
  /** 新密码 */
  @BindView(R.id.et_inputPwd)
  EditText mEtInputPwd;

  /** 确认密码 */
  @BindView(R.id.et_inputPwdAgain)
  EditText mEtInputPwdAgain;

  @BindView(R.id.btn_submit)
  Button mBtnSubmit;

  @BindView(R.id.btn_getVerifyCode)
  Button mBtnGetVerifyCode;

  @BindView(R.id.tv_verifyCodeTip)
  TextView mTvVerifyCodeTip;
  @BindView(R.id.cbox_showPwd)
  CheckBox mCboxShowPwd;
  @BindView(R.id.cbox_showPwd_again)
  CheckBox mCboxShowPwdAgain;
  /**
   * Length of the resend lock-out in seconds, used by inputWatcher. showVerifyCodeSent uses the
   * same span as a literal 60000 ms.
   */
  long countdownSeconds = 60;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_forget_pwd;
  }

  @Override
  protected void handleIntent(Intent intent) {
  }

  @Override
  protected void initViews(Bundle savedInstanceState) {
    mTextTitle.setText(getString(R.string.login_forget_password));
    mEtAccount.addTextChangedListener(inputWatcher);
    mEtverifyCode.addTextChangedListener(inputWatcher);
    // The phone input type gives the code field a dial-pad keyboard.
    mEtverifyCode.setInputType(InputType.TYPE_CLASS_PHONE);
    mEtInputPwd.addTextChangedListener(inputWatcher);
    mEtInputPwdAgain.addTextChangedListener(inputWatcher);

    if (CommonUtils.isLocaleSupported()) {
      // COMPLEX_UNIT_PX takes the getDimensionPixelSize value as raw pixels, so no further scaling
      // is applied.
      mBtnGetVerifyCode.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(
              R.dimen.w_18px));
    }

    mCboxShowPwd.setOnCheckedChangeListener(this);
    mCboxShowPwdAgain.setOnCheckedChangeListener(this);
  }

  private TextWatcher inputWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

      // The same check runs after every edit in any field. Switching the account to one that had a
      // code sent recently therefore relocks the get-code button.
      String acct = CommonUtils.getTrimmedText(mEtAccount);
      if (AppConfig.sendTimes.keySet().contains(acct)) {
        // Example: a code sent 20000 ms ago gives a duration of 20000, which is below 60000. The
        // button is disabled and a countdown of the remaining 40000 ms, ticking every 1000 ms, is
        // started.
        long duration = System.currentTimeMillis() - AppConfig.sendTimes.get(acct).longValue();
        if (duration < (countdownSeconds * 1000)) {// 倒计时未结束
          mBtnGetVerifyCode.setEnabled(false);
          CountDownHelper.start((countdownSeconds * 1000 - duration), 1000, ForgetPwdActivity.this);
        } else {// 倒计时结束，可以发送验证码
          mBtnGetVerifyCode.setEnabled(true);
        }
      } else {// 当前账号未发送过验证码，可以发送验证码
        mBtnGetVerifyCode.setEnabled(true);
      }

      // Only emptiness is checked here. Format and matching passwords are validated by the
      // presenter on submit.
      if (CommonUtils.anyEmpty(new TextView[] {mEtAccount, mEtverifyCode, mEtInputPwd, mEtInputPwdAgain})) {
        mBtnSubmit.setEnabled(false);
      } else {
        mBtnSubmit.setEnabled(true);
      }
    }
  };

  @Override
  public void onTick(long millisUntilFinished) {
    if (getResources().getBoolean(R.bool.is_voxx)) {
      // Integer division floors the remaining time, so 39999 ms shows as "39s".
      mBtnGetVerifyCode.setText(millisUntilFinished / 1000 + "s");
    } else {
      // For app type 20 the label stays unchanged during the countdown.
      if (UlifeplusApp.appType == 20) {
        return;
      } else {
        mBtnGetVerifyCode.setText((millisUntilFinished / 1000)
                + getString(R.string.re_get_verify_code_tip));
      }
    }
  }

  @Override
  public void onFinish() {
    mBtnGetVerifyCode.setText(getString(R.string.get_verify_code));
    mBtnGetVerifyCode.setEnabled(true);
  }

  @Override
  public void showVerifyCodeSent() {
    String account = CommonUtils.getTrimmedText(mEtAccount);
    // With an empty account field nothing happens, and no countdown starts.
    if (!TextUtils.isEmpty(account)) {
      mBtnGetVerifyCode.setEnabled(false);
      CountDownHelper.start(60000, 1000, this);

      // The tip is formatted with the account kind from getAccountHint (phone, email, or empty
      // when neither pattern matches) followed by the account. It goes into the tip view and also
      // into a centered toast given 5000 as its duration.
      String tip = String.format(getResources().getString(R.string.send_verify_code_success_tip),
              mPresenter.getAccountHint(account), account);
      mTvVerifyCodeTip.setText(tip);
      ToastUtil.show(this, tip, 5000, Gravity.CENTER);
    }
  }

  @OnClick({ R.id.btn_getVerifyCode, R.id.btn_submit, R.id.back_img })
  public void onViewClicked(View view) {
    switch (view.getId()) {
    case R.id.btn_getVerifyCode:
      // An empty string is passed as the overseas country code.
      mPresenter.sendVerifyCode(CommonUtils.getTrimmedText(mEtAccount), "");
      break;
    case R.id.btn_submit:
      mPresenter.resetPassword(CommonUtils.getTrimmedText(mEtAccount), CommonUtils.getTrimmedText(mEtverifyCode),
              CommonUtils.getTrimmedText(mEtInputPwd), CommonUtils.getTrimmedText(mEtInputPwdAgain));
      break;
    case R.id.back_img:
      onBackPressed();
      break;
    }
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    switch (buttonView.getId()) {
      case R.id.cbox_showPwd:
        mEtInputPwd.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());

        // Changing the transformation method resets the cursor, so it is moved back to the end of
        // the text.
        mEtInputPwd.setSelection(mEtInputPwd.getText().length());
        break;
      case R.id.cbox_showPwd_again:
        mEtInputPwdAgain.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        mEtInputPwdAgain.setSelection(mEtInputPwdAgain.getText().length());
        break;
      default:
        break;
    }
  }
}
