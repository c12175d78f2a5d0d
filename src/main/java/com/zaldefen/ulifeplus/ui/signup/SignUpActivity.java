/*
 * Sign-up screen. It collects an account, a verification code and a password entered twice. The
 * presenter builds the agreement text and does the sending and sign-up. A shared text watcher runs
 * after every edit in the four fields. It re-enables or locks the get-code button based on when a
 * code was last sent to the typed account, and recomputes whether sign-up is allowed.
 * CountDownHelper calls onTick and onFinish to relabel the get-code button during the 60-second
 * wait. Show-password boxes switch masking on each password field.
 */
package com.zaldefen.ulifeplus.ui.signup;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.config.AppConfig;
import com.zaldefen.ulifeplus.base.mvp.BaseActivity;
import com.zaldefen.ulifeplus.util.CommonUtils;
import com.zaldefen.ulifeplus.util.CountDownHelper;
import com.zaldefen.ulifeplus.util.ToastUtil;

public class SignUpActivity extends BaseActivity<SignUpPresenter> implements SignUpView, CountDownHelper.CountDownListener, CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.et_account)
    EditText mEtAccount;
    @BindView(R.id.btn_getVerifyCode)
    Button mBtnGetVerifyCode;
    @BindView(R.id.et_verifyCode)
    EditText mEtVerifyCode;
    @BindView(R.id.et_inputPwd)
    EditText mEtInputPwd;
    @BindView(R.id.et_inputPwdAgain)
    EditText mEtInputPwdAgain;
    @BindView(R.id.cbox_showPwd)
    CheckBox mCboxShowPwd;
    @BindView(R.id.cbox_showPwd_again)
    CheckBox mCboxShowPwdAgain;
    @BindView(R.id.tv_readAgreement)
    TextView mTvReadAgreement;
    @BindView(R.id.cbox_readAgreement)
    CheckBox mCboxReadAgreement;
    @BindView(R.id.btn_signUp)
    Button mBtnSignUp;

    /**
     * The resend window in seconds, used by the text watcher. startCountdown uses the literal
     * 60000 ms, which is the same length.
     */
    long countdownSeconds = 60;

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String account = CommonUtils.getTrimmedText(mEtAccount);
            // AppConfig.sendTimes maps an account to the millisecond time a code was last sent to
            // it.
            if (AppConfig.sendTimes.keySet().contains(account)) {
                // 判断60秒内是否已经发送验证码。
                long diff = System.currentTimeMillis() - AppConfig.sendTimes.get(account);
                // If a code was sent 15 s ago, diff is 15000, so the countdown restarts with 60000
                // - 15000 = 45000 ms left.
                if (diff < countdownSeconds * 1000) {
                    mBtnGetVerifyCode.setEnabled(false);
                    CountDownHelper.start(countdownSeconds * 1000 - diff, 1000, SignUpActivity.this);
                }else{
                    mBtnGetVerifyCode.setEnabled(true);
                }
            } else {
                mBtnGetVerifyCode.setEnabled(true);
            }
            // The current agreement box state is reused, so every edit also re-checks the sign-up
            // button.
            updateSignUpButton(mCboxReadAgreement.isChecked());
        }
    };

    /**
     * 根据视图内容包括是否同意隐私条款计算 注册按钮的状态
     *
     * @param readAgreement 是否同意隐私条款
     */
    private void updateSignUpButton(boolean readAgreement) {
        // All four fields must be non-empty and the agreement accepted. Field contents are not
        // compared here.
        if (readAgreement && !CommonUtils.anyEmpty(mEtAccount, mEtVerifyCode, mEtInputPwd, mEtInputPwdAgain)) {
            mBtnSignUp.setEnabled(true);
        } else {
            mBtnSignUp.setEnabled(false);
        }
    }

    @Override
    public void setGetVerifyCodeEnabled(boolean enabled) {
        mBtnGetVerifyCode.setEnabled(enabled);
    }


    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTextTitle.setText(getString(R.string.sign_up_quick_sign_up));
        mEtAccount.addTextChangedListener(textWatcher);
        mEtVerifyCode.addTextChangedListener(textWatcher);
        mEtVerifyCode.setInputType(InputType.TYPE_CLASS_PHONE);
        mEtInputPwd.addTextChangedListener(textWatcher);
        mEtInputPwdAgain.addTextChangedListener(textWatcher);

        setupAgreementLinks();
        // Clickable spans in the agreement text react to taps only with LinkMovementMethod set.
        mTvReadAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        mCboxReadAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateSignUpButton(isChecked);
            }
        });

        // When the locale is supported, the button text is set in raw pixels from a dimension
        // resource.
        if (CommonUtils.isLocaleSupported()) {
            mBtnGetVerifyCode.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.w_18px));
        }
        mCboxShowPwd.setOnCheckedChangeListener(this);
        mCboxShowPwdAgain.setOnCheckedChangeListener(this);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // A true is_voxx flag shows just seconds, e.g. "45s". appType 20 leaves the label
        // unchanged. Otherwise the seconds are followed by the resend tip string.
        if (getResources().getBoolean(R.bool.is_voxx)) {
            mBtnGetVerifyCode.setText(millisUntilFinished / 1000 + "s");
        } else if (20 == UlifeplusApp.appType) {
            return;
        } else {
            mBtnGetVerifyCode.setText(millisUntilFinished / 1000 + getString(R.string.re_get_verify_code_tip));
        }
    }

    @Override
    public void startCountdown() {
        String account = CommonUtils.getTrimmedText(mEtAccount);
        // With an empty account nothing happens: the button stays as it is and no toast appears.
        if (!TextUtils.isEmpty(account)) {
            mBtnGetVerifyCode.setEnabled(false);
            CountDownHelper.start(60000, 1000, SignUpActivity.this);
            // The toast stays for 5000 ms, centered. It fills the format string with the
            // presenter's account-type hint and then the account.
            ToastUtil.show(SignUpActivity.this,String.format(getResources().getString(R.string.send_verify_code_success_tip), presenter.getAccountTypeHint(account), account),5000, Gravity.CENTER);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signup;
    }

    @Override
    public boolean handleErrorCode(int errorCode) {
        return false;
    }


    public void setupAgreementLinks() {
        // Both listeners just toast the clicked text, so each link shows its own title.
        View.OnClickListener[] onclickListeners = new View.OnClickListener[2];
        onclickListeners[0] = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast(CommonUtils.getTrimmedText((TextView) v));
            }
        };
        onclickListeners[1] = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast(CommonUtils.getTrimmedText((TextView) v));
            }
        };

        CharSequence text = presenter.buildAgreementText(new String[]{
                        getResources().getString(R.string.user_agreement),
                        getResources().getString(R.string.privacy_policy)},
                onclickListeners);
        mTvReadAgreement.setText(text);
    }

    @Override
    public void onFinish() {
        // Restores the original label and lets the user request a new code.
        mBtnGetVerifyCode.setText(getString(R.string.get_verify_code));
        mBtnGetVerifyCode.setEnabled(true);
    }

    @Override
    @OnCheckedChanged({R.id.cbox_showPwd, R.id.cbox_showPwd_again})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Stays null for any other id, so the cursor step below is skipped.
        EditText editText = null;
        switch (buttonView.getId()) {
            case R.id.cbox_showPwd:
                // The confirmation field is left alone, so each box controls only its own field.
                mEtInputPwd.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                editText = mEtInputPwd;
                break;
            case R.id.cbox_showPwd_again:
                mEtInputPwdAgain.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                editText = mEtInputPwdAgain;
                break;
        }
        if (editText != null) {
            // 将光标重新置回原位
            editText.setSelection(editText.getText().length());
        }
    }

    @OnClick({R.id.back_img, R.id.btn_getVerifyCode, R.id.btn_signUp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.btn_getVerifyCode:
                String account = CommonUtils.getTrimmedText(mEtAccount);
                // Only the trimmed account is checked here. The second argument is always empty on
                // this screen.
                presenter.sendVerifyCode(account, "");
                break;
            case R.id.btn_signUp:
                String account1 = CommonUtils.getTrimmedText(mEtAccount);
                String verifyCode = CommonUtils.getTrimmedText(mEtVerifyCode);
                String pwd = CommonUtils.getTrimmedText(mEtInputPwd);
                String pwdRe = CommonUtils.getTrimmedText(mEtInputPwdAgain);
                // The presenter takes the code last, although the fields are read in a different
                // order above.
                presenter.signUp(account1, "", pwd, pwdRe, verifyCode);
                break;
        }
    }
}
