/*
 * Classifies a forgot-password account and sends the requests through mPlatApi. sendVerifyCode and
 * resetPassword test the account in the same order. First, when phone accounts are enabled, any
 * 11-digit number starting with 1. Next, an email pattern with a length of 4 to 81. Last, when
 * phone accounts are enabled and serverType is not 102, any account of up to 16 characters, sent
 * like a phone number. Anything else gets a format-error toast. onPlatResult reports a sent code
 * to the view and stores the send time under lastAccount in AppConfig.sendTimes.
 */
package com.zaldefen.ulifeplus.ui.forgetpwd;

import android.text.TextUtils;

import co.jp.kkcustom.carecam.R;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.base.mvp.BasePresenter;
import com.zaldefen.ulifeplus.base.mvp.ResultListener;
import com.zaldefen.ulifeplus.config.AppConfig;
import com.zaldefen.ulifeplus.ui.login.LoginActivityCM;
import com.zaldefen.ulifeplus.util.ErrorMessages;
import com.zaldefen.ulifeplus.util.RegexUtils;

public class ForgetPwdPresenter extends BasePresenter<ForgetPwdView> implements ResultListener {

  /**
   * Account of the last code request that passed the throttle. onPlatResult uses it as the key for
   * the send time.
   */
  String lastAccount;
  /**
   * Time in ms of the last request that isRequestAllowed let through. The initial 0 lets the first
   * request pass.
   */
  private long lastRequestTime = 0;


  /**
   * 发送验证码（对外接口，验证类型会在本方法中自动判断）
   */
  public boolean sendVerifyCode(String acct, String overseasCountryCode) {
    // An empty account gets a prompt toast and falls through to return false.
    if (TextUtils.isEmpty(acct)) {
      showToast(mActivity.getString(R.string.sign_up_input_phone_number_or_email));
    } else {
      // 区分类型，手机或邮箱验证码
      if (UlifeplusApp.settings.phoneAccountEnabled && RegexUtils.matches(
              "^((13[0-9])|(14[5,7])|(15[0-3,5-9])|(17[0,3,5-8])|(18[0-9])|(1[0-9][0-9])|(147))\\d{8}$", acct)) {
        // 手机号
        return requestVerifyCode(3, acct, 2, overseasCountryCode);
      } else if (RegexUtils.matches(
              "^[[a-z0-9A-Z]+[-._]?]+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$", acct)) {
        if (acct.length() >= 4 && acct.length() <= 81) {
          // email
          return requestVerifyCode(2, acct, 2, overseasCountryCode);
        } else {
          showToast(mActivity.getString(R.string.username_format_error_tip));
          dev.tools.common.log.Logger.log("ForgetPwdPresenter", "sendVerifyCode >>> ! "
                  + mActivity.getString(R.string.username_format_error_tip));
        }
      } else if (UlifeplusApp.settings.phoneAccountEnabled && app.config.ServerConfig.serverType != 102
              && acct.length() <= 16) {
        // Example: a 10-digit string fails both patterns. Being 16 characters or fewer, it is
        // still requested with type 3, like a phone number.
        return requestVerifyCode(3, acct, 2, overseasCountryCode);
      } else {
        showToast(mActivity.getString(R.string.username_format_error_tip));
        dev.tools.common.log.Logger.log("ForgetPwdPresenter", "sendVerifyCode >>> !! "
                + mActivity.getString(R.string.username_format_error_tip));
      }
    }

    return false;
  }

  /**
   * 重置密码的方法
   *
   * @return 是否已向服务器发起重置密码请求
   */
  public boolean resetPassword(String acct, String verifyCode, String newPwd, String confirmNewPwd) {
    // Passwords are checked only after the account is classified. An account in no category gets
    // the format toast without a password check.
    if (UlifeplusApp.settings.phoneAccountEnabled && RegexUtils.matches(
            "^((13[0-9])|(14[5,7])|(15[0-3,5-9])|(17[0,3,5-8])|(18[0-9])|(1[0-9][0-9])|(147))\\d{8}$", acct)) {// 手机号
      if (checkPasswords(newPwd, confirmNewPwd)) {
        return requestPasswordReset(3, acct, newPwd, verifyCode);
      }
    } else if (RegexUtils.matches(
            "^[[a-z0-9A-Z]+[-._]?]+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$", acct)) {// 邮箱
      if (acct.length() >= 4 && acct.length() <= 81) {
        if (checkPasswords(newPwd, confirmNewPwd)) {
          return requestPasswordReset(2, acct, newPwd, verifyCode);
        }
      } else {
        showToast(mActivity.getString(R.string.username_format_error_tip));
        dev.tools.common.log.Logger.log("ForgetPwdPresenter", "modifyPasswordByVerify >>> ! "
                + mActivity.getString(R.string.username_format_error_tip));
      }
    } else if (UlifeplusApp.settings.phoneAccountEnabled && app.config.ServerConfig.serverType != 102
            && acct.length() <= 16) {
      if (checkPasswords(newPwd, confirmNewPwd)) {
        return requestPasswordReset(3, acct, newPwd, verifyCode);
      }
    } else {
      showToast(mActivity.getString(R.string.username_format_error_tip));
      dev.tools.common.log.Logger.log("ForgetPwdPresenter", "modifyPasswordByVerify >>> !! "
              + mActivity.getString(R.string.username_format_error_tip));
    }

    return false;
  }

  /**
   * Returns what getVerifyCode returns, or false when throttled. lastAccount is set before the
   * call so the later result can be stored under it.
   */
  private boolean requestVerifyCode(int cType, String acct, int vType, String overseasCountryCode) {
    if (isRequestAllowed()) {
      lastAccount = acct;
      return mPlatApi.getVerifyCode(cType, acct, vType, overseasCountryCode);
    } else {
      return false;
    }
  }

  private boolean requestPasswordReset(int cType, String acct, String newPwd, String verifyCode) {
    // Loading is hidden in onPlatResult. Resets do not pass through the 2 s throttle.
    showLoading();
    return mPlatApi.modifyPasswordByVerify(cType, acct, newPwd, verifyCode, true);
  }

  private boolean checkPasswords(String newPwd, String confirmNewPwd) {
    // 检查密码是否合法
    if (!RegexUtils.isValidPassword(newPwd, 2)) {
      showToast(mActivity.getString(R.string.password_format_error_tip));
      return false;
    }

    // 检查是否两次密码输入一致
    if (!newPwd.equals(confirmNewPwd)) {
      showToast(mActivity.getString(R.string.sign_up_input_password_again_error_tip));
      return false;
    }
    return true;
  }

  private boolean isRequestAllowed() {
    // More than 2000 ms must pass. After a request at 10000 ms, calls at 11500 or 12000 are
    // refused and one at 12001 is allowed. A refused call leaves lastRequestTime unchanged.
    if (System.currentTimeMillis() - lastRequestTime > 2000L) {
      lastRequestTime = System.currentTimeMillis();
      return true;
    } else {
      return false;
    }
  }

  /**
   * 获取账号的提示信息
   */
  public String getAccountHint(String acct) {
    // The result is empty for accounts matching neither pattern, such as the 16-character
    // fallback.
    String accountHint = "";
    if (UlifeplusApp.settings.phoneAccountEnabled && RegexUtils.matches(
            "^((13[0-9])|(14[5,7])|(15[0-3,5-9])|(17[0,3,5-8])|(18[0-9])|(1[0-9][0-9])|(147))\\d{8}$", acct)) {
      accountHint = mActivity.getString(R.string.phone);
    } else if (RegexUtils.matches(
            "^[[a-z0-9A-Z]+[-._]?]+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$", acct)) {
      accountHint = mActivity.getString(R.string.email);
    }

    return accountHint;
  }

  @Override
  public void onPlatResult(PlatResult result) {
    hideLoading();
    PlatResult.PlatCmd cmd = result.getPlatCmd();
    int code = result.getResponseCode();
    if (PlatResult.PlatCmd.getVerifyCode == cmd) {
      if (code == 0) {
        mView.showVerifyCodeSent();
        // The activity's inputWatcher reads this timestamp to keep the get-code button locked for
        // the account.
        AppConfig.sendTimes.put(lastAccount, System.currentTimeMillis());
        return;
      }
    } else if (PlatResult.PlatCmd.modifyPasswordByVerify == cmd) {
      if (code == 0) {
        showToast(mActivity.getString(R.string.forget_pwd_reset_success));

        startActivity(LoginActivityCM.class);
        return;
      }
    } else {
      // Other commands return without a toast. A failure of either handled command falls through
      // to the error message for its code.
      return;
    }

    showToast(ErrorMessages.getErrorMessage(code));
  }

  @Override
  public void onDevResult(String callerCmd, DevResult result) {

  }
}
