package com.zaldefen.ulifeplus.ui.login;

/**
 * What the login screen asks of its presenter.
 */
interface LoginContract {

    boolean login(String username, String password, String cmsAddress);

    boolean clearLoginInfo();
}
