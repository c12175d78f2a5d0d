/*
 * Variant of the sign-up screen that accepts the agreement by default and hides it. It also
 * shrinks four input hints to 12 dip.
 */
package com.zaldefen.ulifeplus.ui.signup;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import co.jp.kkcustom.carecam.R;

/**
 * UI更改类。
 */
public class SignUpActivityCM extends SignUpActivity {
    @Override
    protected void initView(Bundle savedInstanceState) {
        // The parent's setup runs first, so the views and the agreement listener already exist.
        super.initView(savedInstanceState);
        // 默认协议已勾选，且不显示条款
        mCboxReadAgreement.setChecked(true);
        // setChecked(true) above fires the listener from super.initView. From then on the sign-up
        // button depends only on the four fields.
        mCboxReadAgreement.setVisibility(View.GONE);
        mTvReadAgreement.setVisibility(View.GONE);

        SpannableString ss = new SpannableString(SignUpActivityCM.this.getResources().getString(R.string.input_verify_code));
        // The true flag makes 12 a dip size. The span covers the whole hint.
        ss.setSpan(new AbsoluteSizeSpan(12, true), 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mEtVerifyCode.setHint(new SpannedString(ss));

        ss = new SpannableString(SignUpActivityCM.this.getResources().getString(R.string.sign_up_input_password_again));
        ss.setSpan(new AbsoluteSizeSpan(12, true), 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The same 12 dip hint sizing is applied to the confirmation, account and password fields.
        mEtInputPwdAgain.setHint(new SpannedString(ss));

        ss = new SpannableString(SignUpActivityCM.this.getResources().getString(R.string.sign_up_input_phone_number_or_email));
        ss.setSpan(new AbsoluteSizeSpan(12, true), 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mEtAccount.setHint(new SpannedString(ss));

        ss = new SpannableString(SignUpActivityCM.this.getResources().getString(R.string.input_password));
        ss.setSpan(new AbsoluteSizeSpan(12, true), 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mEtInputPwd.setHint(new SpannedString(ss));
    }
}
