/*
 * Variant of the forgot-password screen. After the parent's setup it replaces the hints of the
 * code, repeat-password, account and password fields with the same strings drawn at 12 dp.
 */
package com.zaldefen.ulifeplus.ui.forgetpwd;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;

import co.jp.kkcustom.carecam.R;

public class ForgetPwdActivityCM extends ForgetPwdActivity {

  @Override
  protected void initViews(Bundle savedInstanceState) {
    // super must run first so that the parent's text watchers, checkbox listeners and input type
    // are set up before the hints change.
    super.initViews(savedInstanceState);
    SpannableString ss = new SpannableString(
            getResources().getString(R.string.input_verify_code)); //定义hint的值
    // The true argument makes 12 a size in density-independent pixels instead of raw pixels.
    AbsoluteSizeSpan ass = new AbsoluteSizeSpan(12, true);
    // The span covers the whole hint, from index 0 to its length.
    ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    mEtverifyCode.setHint(new SpannedString(ss));

    SpannableString ss1 = new SpannableString(
            getResources().getString(R.string.sign_up_input_password_again)); //定义hint的值
    AbsoluteSizeSpan ass1 = new AbsoluteSizeSpan(12, true);
    ss1.setSpan(ass1, 0, ss1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    mEtInputPwdAgain.setHint(new SpannedString(ss1));
    SpannableString ss2 = new SpannableString(
            getResources().getString(R.string.sign_up_input_phone_number_or_email)); //定义hint的值
    AbsoluteSizeSpan ass2 = new AbsoluteSizeSpan(12, true);
    ss2.setSpan(ass2, 0, ss2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    mEtAccount.setHint(new SpannedString(ss2));
    SpannableString ss3 = new SpannableString(
            getResources().getString(R.string.input_password)); //定义hint的值
    AbsoluteSizeSpan ass3 = new AbsoluteSizeSpan(12, true);
    ss3.setSpan(ass3, 0, ss3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    mEtInputPwd.setHint(new SpannedString(ss3));
  }
}
