/*
 * Callback the presenter uses to tell the screen that a verification code was sent.
 */
package com.zaldefen.ulifeplus.ui.forgetpwd;

interface ForgetPwdView {

  void showVerifyCodeSent();
}
