package com.zaldefen.ulifeplus.ui.login;

/**
 * The login screen as its presenter drives it.
 */
interface LoginView {

    void setUserName(String userName);

    void setPassword(String password);

    void setRemPwdChecked(boolean remPwdChecked);

    void setLoginEnabled(boolean loginEnabled);

    boolean isRemPwdChecked();

    /** Returns true when the screen handled the error code. */
    boolean handleError(int errorCode);
}
