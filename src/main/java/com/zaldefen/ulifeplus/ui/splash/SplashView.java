/*
 * Callbacks the splash presenter uses to move the screen on.
 */
package com.zaldefen.ulifeplus.ui.splash;

interface SplashView {

    void onError(int errorCode);

    void goToUserGuide();

    void goToLogin();

}
