/*
 * Callbacks the presenter uses to drive the verification-code button and report errors.
 */
package com.zaldefen.ulifeplus.ui.signup;

interface SignUpView {
    void startCountdown();
    void setGetVerifyCodeEnabled(boolean enabled);
    boolean handleErrorCode(int errorCode);
}
