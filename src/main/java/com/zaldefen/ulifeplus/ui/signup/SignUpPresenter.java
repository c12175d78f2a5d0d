/*
 * Turns the sign-up form into platform requests and reacts to their answers. sendVerifyCode and
 * signUp apply the same three account tests in the same order, so an input is classed the same way
 * for the code request and for registration. Both return false after a toast when input is
 * rejected. The account field and lastSendTime carry state from a code request to its answer, and
 * a successful registration writes preferences and opens the login screen.
 */
package com.zaldefen.ulifeplus.ui.signup;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import co.jp.kkcustom.carecam.R;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.config.AppConfig;
import com.zaldefen.ulifeplus.base.mvp.BasePresenter;
import com.zaldefen.ulifeplus.base.mvp.ResultListener;
import com.zaldefen.ulifeplus.util.CommonUtils;
import com.zaldefen.ulifeplus.util.ErrorMessages;
import com.zaldefen.ulifeplus.util.PrefUtils;
import com.zaldefen.ulifeplus.util.RegexUtils;
import com.zaldefen.ulifeplus.util.TimeUtils;
import com.zaldefen.ulifeplus.ui.login.LoginActivityCM;
import app.config.ServerConfig;
import dev.tools.common.log.Logger;

/**
 * Sorts the account into phone or email before calling the platform, and handles both command
 * results in onPlatResult.
 */
public class SignUpPresenter extends BasePresenter<SignUpView> implements ResultListener {

    /**
     * Set only in requestVerifyCode after the throttle passes. onPlatResult uses it as the key in
     * AppConfig.sendTimes and in the saved account info, and signUp does not change it.
     */
    String account;
    private long lastSendTime = 0;

    private boolean requestVerifyCode(int accountType, String account, int verifyType, String security) {
        // A throttled request returns false without a toast and leaves the button enabled.
        if (!isRequestAllowed()) {
            return false;
        }
        this.account = account;
        // The button stays disabled until onPlatResult either starts the countdown or re-enables
        // it after an error.
        view.setGetVerifyCodeEnabled(false);
        return mPlatApi.getVerifyCode(accountType, account, verifyType, security);
    }

    private boolean requestSignUp(int accountType, String account, String password, String phone, String email, String name, String verifyCode) {
        showProgress();
        return mPlatApi.regist(accountType, account, password, phone, email, name, verifyCode, true);
    }

    private boolean checkPasswords(String password, String passwordAgain) {
        // The match check runs before the format check, so a mismatched pair reports only the
        // mismatch. password must be non-null.
        if (!password.equals(passwordAgain)) {
            showToast(activity.getString(R.string.sign_up_input_password_again_error_tip));
            return false;
        } else if (!RegexUtils.isValidPassword(password, 2)) {
            showToast(activity.getString(R.string.password_format_error_tip));
            return false;
        }
        return true;
    }

    // 两次请求之间至少间隔 2 秒
    private boolean isRequestAllowed() {
        // Example: with lastSendTime at 10000, a call at 11500 gives 1500 and is refused. A call
        // at 12001 gives 2001, passes, and moves lastSendTime to the current time.
        if (System.currentTimeMillis() - lastSendTime > 2000L) {
            lastSendTime = System.currentTimeMillis();
            return true;
        }
        return false;
    }

    /**
     *  初始化注册协议提示文本
     */
    public SpannableStringBuilder buildAgreementText(String[] hyperlinkTexts, View.OnClickListener[] listeners) {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        String mainText = activity.getResources().getString(R.string.sign_up_agreements_tip);
        String andText = activity.getResources().getString(R.string.and);

        builder.append(mainText);
        for (int i = 0; i < hyperlinkTexts.length; i++) {
            // Unless appType is 20, each link text is lowercased in place, so the caller's array
            // changes too. Each text takes the listener at the same index, so listeners must be at
            // least as long.
            if (UlifeplusApp.appType != 20) {
                hyperlinkTexts[i] = hyperlinkTexts[i].toLowerCase();
            }
            builder.append(CommonUtils.makeLinkText(activity, hyperlinkTexts[i], listeners[i]));
            // The separator goes only between links. For two texts the result is the main text,
            // the first link, the and-text, then the second link; an empty array gives the main
            // text alone.
            if (i < hyperlinkTexts.length - 1) {
                builder.append(andText);
            }
        }
        return builder;
    }

    @Override
    public void onPlatResult(PlatResult result) {
        hideProgress();

        PlatResult.PlatCmd platCmd = result.getPlatCmd();
        int errorCode = result.getResponseCode();
        if (PlatResult.PlatCmd.getVerifyCode == platCmd) {
            if (errorCode == 0) {
                view.startCountdown();
                AppConfig.sendTimes.put(account, System.currentTimeMillis());
                return;
            } else {
                // A failed code request re-enables the button and then falls through to the shared
                // error toast and handleErrorCode.
                view.setGetVerifyCodeEnabled(true);
            }
        } else if (PlatResult.PlatCmd.regist != platCmd) {
            // Results for any other command are dropped here, without a toast.
            return;
        } else if (errorCode == 0) {
            showToast(activity.getString(R.string.sign_up_sign_up_success));
            // 注册成功 保存注册时间
            long currentTimeMillis = System.currentTimeMillis();
            // One timestamp feeds both the formatted time in the account info and the raw
            // millisecond value, so the two match.
            PrefUtils.put(PrefUtils.PrefKey.ACCOUNT_INFO, TimeUtils.buildAccountInfo(account, TimeUtils.formatTime(currentTimeMillis)));
            PrefUtils.put(PrefUtils.PrefKey.PASSWORD, "");
            PrefUtils.put(PrefUtils.PrefKey.SIGN_UP_TIME, String.valueOf(currentTimeMillis));
            PrefUtils.put(PrefUtils.PrefKey.AUTO_LOGIN, false);
            navigateTo(LoginActivityCM.class);
            return;
        }
        showToast(ErrorMessages.getMessage(errorCode));
        view.handleErrorCode(errorCode);
    }

    @Override
    public void onDevResult(String uid, DevResult result) {
    }


    public boolean sendVerifyCode(String account, String security) {

        // TextUtils.isEmpty treats null as empty, so a null account is rejected here before any
        // pattern is applied.
        if (TextUtils.isEmpty(account)) {
            showToast(activity.getString(R.string.sign_up_input_phone_number_or_email));
            return false;
        }

        // 验证是否为手机号码
        if (UlifeplusApp.appConfig.supportPhoneAccount && RegexUtils.isMatch("^((13[0-9])|(14[5,7])|(15[0-3,5-9])|(17[0,3,5-8])|(18[0-9])|(1[0-9][0-9])|(147))\\d{8}$", account)) {
            return requestVerifyCode(3, account, 1, security);
        } else if (RegexUtils.isMatch("^[[a-z0-9A-Z]+[-._]?]+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$", account)) {
            // The email length bounds are inclusive: 4 to 63 characters pass, so a matching
            // address of 64 characters is refused here.
            if (account.length() < 4 || account.length() > 63) {
                showToast(activity.getString(R.string.account_format_error_tip));
                Logger.log("SignUpPresenter",
                        "sendVerifyCode >>> ! " + activity.getString(R.string.account_format_error_tip));
                return false;
            }
            return requestVerifyCode(2, account, 1, security);
        } else if (UlifeplusApp.appConfig.supportPhoneAccount && ServerConfig.serverType != 102 && account.length() <= 16) {
            return requestVerifyCode(3, account, 1, security);
        } else {
            showToast(activity.getString(R.string.account_format_error_tip));
            Logger.log("SignUpPresenter",
                    "sendVerifyCode >>> !! " + activity.getString(R.string.account_format_error_tip));
            return false;
        }
    }

    public boolean signUp(String account, String name, String password, String passwordAgain, String verifyCode) {

        int accountType;
        String phone = "";
        String email = "";

        // Account checks come before password checks, so a bad account is reported even when the
        // passwords also disagree. For email, the length test also runs before checkPasswords.
        if (UlifeplusApp.appConfig.supportPhoneAccount && RegexUtils.isMatch("^((13[0-9])|(14[5,7])|(15[0-3,5-9])|(17[0,3,5-8])|(18[0-9])|(1[0-9][0-9])|(147))\\d{8}$", account)) {
            if (!checkPasswords(password, passwordAgain)) {
                return false;
            }
            accountType = 3;
            phone = account;
        } else if (RegexUtils.isMatch("^[[a-z0-9A-Z]+[-._]?]+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$", account)) {
            if (account.length() < 4 || account.length() > 63) {
                showToast(activity.getString(R.string.account_format_error_tip));
                Logger.log("SignUpPresenter",
                        "signUp >>> ! " + activity.getString(R.string.account_format_error_tip));
                return false;
            }
            if (!checkPasswords(password, passwordAgain)) {
                return false;
            }
            accountType = 2;
            email = account;
        } else if (UlifeplusApp.appConfig.supportPhoneAccount && ServerConfig.serverType != 102 && account.length() <= 16) {
            if (!checkPasswords(password, passwordAgain)) {
                return false;
            }
            accountType = 3;
            phone = account;
        } else {
            showToast(activity.getString(R.string.account_format_error_tip));
            Logger.log("SignUpPresenter",
                    "signUp >>> !! " + activity.getString(R.string.account_format_error_tip));
            return false;
        }

        return requestSignUp(accountType, account, password, phone, email, name, verifyCode);
    }

    // 根据账号格式返回账号类型提示文字
    public String getAccountTypeHint(String account) {
        // Uses only the two patterns, with no length limit and no fallback, so "12345" gives an
        // empty hint even where signUp would treat it as a phone account.
        if (UlifeplusApp.appConfig.supportPhoneAccount && RegexUtils.isMatch("^((13[0-9])|(14[5,7])|(15[0-3,5-9])|(17[0,3,5-8])|(18[0-9])|(1[0-9][0-9])|(147))\\d{8}$", account)) {
            return activity.getString(R.string.phone);
        } else if (RegexUtils.isMatch("^[[a-z0-9A-Z]+[-._]?]+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$", account)) {
            return activity.getString(R.string.email);
        }
        return "";
    }
}
