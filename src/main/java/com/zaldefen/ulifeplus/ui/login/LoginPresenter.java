/*
 * Handles login requests for LoginView and stores or restores saved credentials in preferences.
 * login checks the user name format and calls doLogin, which records the credentials in fields and
 * either logs in directly, when AppConfig.useCms is set, or first requests a BS address. Results
 * arrive in onPlatResult: a BS-address success starts the login from the recorded fields, and a
 * login success stores the token, sets the app's UserInfo, saves the form through saveLoginInfo
 * and opens MainActivityCM. clearLoginInfo refills the view from what saveLoginInfo wrote, and
 * both must use the same time string to encode and decode the user name.
 */
package com.zaldefen.ulifeplus.ui.login;

import android.text.TextUtils;

import co.jp.kkcustom.carecam.R;

import com.obravia.platform.api.result.LoginResult;
import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.base.mvp.BasePresenter;
import com.zaldefen.ulifeplus.config.AppConfig;
import com.zaldefen.ulifeplus.entity.UserInfo;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;
import com.zaldefen.ulifeplus.util.ErrorMessages;
import com.zaldefen.ulifeplus.util.PrefUtils;
import com.zaldefen.ulifeplus.util.RegexUtils;
import com.zaldefen.ulifeplus.util.TimeUtils;
import com.zaldefen.ulifeplus.util.PrefUtils.PrefKey;
import dev.tools.common.log.Logger;
import app.config.ServerConfig;

public class LoginPresenter extends BasePresenter<LoginView> implements LoginContract {

    /**
     * Kept between doLogin and onPlatResult, since the BS-address path needs all three values to
     * start the login and the success path needs the password.
     */
    private String userName;
    private String password;
    private String cmsAddress;

    private boolean isValidPassword(String password) {
        return true;
    }

    private boolean doLogin(String userName, String password, String cmsAddress) {

        // The progress indicator is hidden only when a login result or a failed BS-address result
        // arrives.
        showProgress();
        this.userName = userName;
        this.password = password;
        this.cmsAddress = cmsAddress;
        if(AppConfig.useCms) {
            return accountApi.login(userName, password, cmsAddress, true);
        }else {
            return accountApi.requestBsAddress();
        }
    }

    @Override
    public void onPlatResult(PlatResult result) {

        PlatResult.PlatCmd platCmd = result.getPlatCmd();
        int responseCode = result.getResponseCode();

        if (platCmd == PlatResult.PlatCmd.login) {
            hideProgress();
            if (responseCode == 0) {
                String token = ((LoginResult) result).token;
                PrefUtils.put("loginToken", token);
                // The stored name is the one the server returns, paired with the password recorded
                // by doLogin.
                UlifeplusApp.instance.userInfo = new UserInfo(((LoginResult) result).userName, password);
                // Reading the check box at result time saves whatever choice the user made while
                // the request was running.
                saveLoginInfo(userName, password, view.isRemPwdChecked(), cmsAddress);
                navigateTo(MainActivityCM.class);
            }else {
                showMessage(ErrorMessages.getMessage(responseCode));
                // On failure the message comes from ErrorMessages, then the view's handleError
                // hook runs; LoginActivityCM uses it for -101 and -105.
                view.handleError(responseCode);
            }
        } else if (platCmd == PlatResult.PlatCmd.appGetBSAddress) {
            if (responseCode == 0) {
                // The login follows only if both recorded credentials are non-empty.
                if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password)) {
                    accountApi.login(userName, password, cmsAddress, true);
                }
            }else {
                hideProgress();
                showMessage(ErrorMessages.getMessage(responseCode));
                view.handleError(responseCode);
            }
        }
    }

    @Override
    public void onDevResult(String uid, DevResult result) {

    }

    /**
     * 保存登录信息
     *
     * @param userName      用户名
     * @param password      密码
     * @param remPassword   记住密码
     * @param cmsAddress    cms地址
     */
    public void saveLoginInfo(String userName, String password, boolean remPassword, String cmsAddress) {
        long nowTime = System.currentTimeMillis();
        // The formatted login time is the key for encoding the user name; clearLoginInfo rebuilds
        // the same string from LOGIN_TIME to decode it, so both values are written in this one
        // call.
        String dateTime = TimeUtils.formatTime(nowTime);

        if (!TextUtils.isEmpty(userName))
            PrefUtils.put(PrefKey.USER_NAME, TimeUtils.encodeUserName(userName, dateTime));

        // Empty values leave the earlier name or password in place, while the address, time and
        // remember flag are always overwritten.
        if (!TextUtils.isEmpty(password))
            PrefUtils.put(PrefKey.PASSWORD, AppConfig.encryptPassword(password));

        PrefUtils.put(PrefKey.CMS_ADDRESS, cmsAddress);
        PrefUtils.put(PrefKey.LOGIN_TIME, String.valueOf(nowTime));
        PrefUtils.put(PrefKey.REMEMBER_PASSWORD, remPassword);
    }

    public boolean login(String username, String password, String cmsAddress) {

        if (UlifeplusApp.settings.chinaServer && RegexUtils.isMatch("^((13[0-9])|(14[5,7])|(15[0-3,5-9])|(17[0,3,5-8])|(18[0-9])|(1[0-9][0-9])|(147))\\d{8}$", username)) {

            if (isValidPassword(password)) return doLogin(username, password, cmsAddress);

        } else if (RegexUtils.isMatch("^[[a-z0-9A-Z]+[-._]?]+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$", username)) {

            // The bounds are 4 to 81 characters inclusive; a longer name in this form gets the
            // format error even though the pattern matched, since the chain stops here.
            if (username.length() >= 4 && username.length() <= 81) {
                if (isValidPassword(password)) return doLogin(username, password, cmsAddress);

            } else {
                showMessage(context.getString(R.string.username_format_error_tip));

                Logger.log("LoginPresenter", "login >>> ! " + context.getString(R.string.username_format_error_tip));
            }

        } else if (UlifeplusApp.settings.chinaServer && ServerConfig.serverType != 102 && username.length() <= 16) {

            if (isValidPassword(password)) return doLogin(username, password, cmsAddress);

        } else {
            showMessage(context.getString(R.string.username_format_error_tip));

            Logger.log("LoginPresenter", "login >>> !! " + context.getString(R.string.username_format_error_tip));
        }

        // False means the name was refused; otherwise the result of doLogin's request call is
        // returned above.
        return false;
    }

    public boolean clearLoginInfo() {

        String user = PrefUtils.get(PrefKey.USER_NAME, "");
        String pwd = PrefUtils.get(PrefKey.PASSWORD, "");
        String loginTime = PrefUtils.get(PrefKey.LOGIN_TIME, "");
        boolean remPassword = PrefUtils.get(PrefKey.REMEMBER_PASSWORD, false);

        // Decoding needs both the encoded name and the login time; if either is missing the name
        // field keeps its current text.
        if (!TextUtils.isEmpty(user) && !TextUtils.isEmpty(loginTime)) {
            // Long.parseLong expects the millisecond value saveLoginInfo wrote, and the formatted
            // string must equal the one used when encoding.
            String dateTime = TimeUtils.formatTime(Long.parseLong(loginTime));
            user = TimeUtils.decodeUserName(user, dateTime);
            view.setUserName(user);
        }
        // The view starts with an empty password; remember-password shows the saved choice.
        view.setPassword(null);//清空密码
        view.setRemPwdChecked(remPassword);
        // Login starts disabled because the password was just cleared; LoginActivity's watcher
        // enables it once both fields have text.
        view.setLoginEnabled(false);
        // Always returns false.
        return false;
    }
}
