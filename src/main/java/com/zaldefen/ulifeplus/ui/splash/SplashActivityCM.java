/*
 * Splash variant that replaces the user guide with the login screen, saving the current version
 * code first so later launches pass the presenter's version check and try auto-login.
 */
package com.zaldefen.ulifeplus.ui.splash;

import android.os.Bundle;

import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.ui.login.LoginActivityCM;
import com.zaldefen.ulifeplus.util.CommonUtils;
import com.zaldefen.ulifeplus.util.PrefUtils;

public class SplashActivityCM extends SplashActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        UlifeplusApp.app.splashEnabled = false;
        super.initView(savedInstanceState);
    }

    @Override
    public void goToUserGuide() {
        PrefUtils.putInt(PrefUtils.PrefKey.versionCode, CommonUtils.getVersionCode(this));
        navigateReplace(LoginActivityCM.class);
    }
}
