/*
 * Login screen that collects a user name and password and hands them to LoginPresenter. initView
 * asks the presenter to refill the form from saved preferences and then attaches one TextWatcher
 * to both fields, which keeps the login button enabled only while neither field is empty. The
 * presenter drives the form back through the LoginView setters and reads the remember-password box
 * through isRemPwdChecked. The remaining buttons open the sign-up, forgotten-password and
 * NetCheckActivity screens, and handleError is a hook that LoginActivityCM overrides.
 */
package com.zaldefen.ulifeplus.ui.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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

import com.zaldefen.ulifeplus.base.mvp.BaseActivity;
import com.zaldefen.ulifeplus.constant.IntentKeys;
import com.zaldefen.ulifeplus.ui.forgetpwd.ForgetPwdActivityCM;
import com.zaldefen.ulifeplus.ui.signup.SignUpActivityCM;
import com.zaldefen.ulifeplus.util.CommonUtils;
import com.zaldefen.ulifeplus.util.DialogUtils;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView, CompoundButton.OnCheckedChangeListener {

    /**
     * Set only when the intent reports a changed password; the delayed run() nulls it after
     * dismissing.
     */
    Dialog progressDialog;

    @BindView(R.id.et_userName)
    EditText mEtUserName;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.cbox_showPwd)
    CheckBox mCboxShowPwd;
    @BindView(R.id.btn_signUp)
    Button mBtnSignUp;
    @BindView(R.id.cbox_remPwd)
    CheckBox mCboxRemPwd;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.btn_forgetPwd)
    Button mBtnForgetPwd;
    @BindView(R.id.iv_login_logo)
    ImageView mIvLoginLogo;
    @BindView(R.id.btn_getCmsaddress)
    Button mBtnGetCmsaddress;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void setUserName(String userName) {
        mEtUserName.setText(userName);
        // Placing the selection at the text length puts the cursor after the filled-in name.
        mEtUserName.setSelection(mEtUserName.getText().length());
    }

    @Override
    public void setPassword(String password) {
        mEtPassword.setText(password);
        // A null password leaves the field empty, so the length is 0 and the cursor sits at the
        // start.
        mEtPassword.setSelection(mEtPassword.getText().length());
    }

    @Override
    public void setRemPwdChecked(boolean remPwdChecked) {
        mCboxRemPwd.setChecked(remPwdChecked);
    }

    @Override
    public void setLoginEnabled(boolean loginEnabled) {
         mBtnLogin.setEnabled(loginEnabled);
    }

    @Override
    public boolean isRemPwdChecked() {
        return mCboxRemPwd.isChecked();
    }

    @Override
    protected void handleIntent(Intent intent) {

       // A password-changed flag shows a notice that closes itself after 4000 ms unless the
       // activity is already finishing.
       if(intent.getBooleanExtra(IntentKeys.KEY_PASSWORD_CHANGED, false)){
           progressDialog = DialogUtils.showProgress(LoginActivity.this, getString(R.string.password_change));
           handler.postDelayed(new Runnable() {
               @Override
               public void run() {
                   if (!isFinishing()) {
                       progressDialog.dismiss();
                       progressDialog = null;
                   }
               }
           }, 4000);
       }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The presenter fills the fields before the watchers are attached, so its text does not
        // run them; it disables the login button itself instead.
        presenter.clearLoginInfo();
        mEtUserName.addTextChangedListener(passwordWatcher);
        mEtPassword.addTextChangedListener(passwordWatcher);
    }

    @Override
    public boolean handleError(int errorCode) {
        // Returns true and does nothing else; LoginActivityCM adds handling for specific codes.
        return true;
    }



    private TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after a change in either field and re-checks both, so typing in one cannot
            // enable login while the other is empty.
            if (CommonUtils.anyEmpty(new TextView[]{mEtUserName, mEtPassword})) {
                mBtnLogin.setEnabled(false);
            } else {
                mBtnLogin.setEnabled(true);
            }
        }
    };

    @Override
    @OnCheckedChanged({R.id.cbox_showPwd, R.id.cbox_remPwd})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the show-password box needs work here; the remember-password box has no case
        // because its state is read later through isRemPwdChecked.
        switch (buttonView.getId()){
            case R.id.cbox_showPwd:
                if(isChecked) {
                    // HideReturnsTransformationMethod shows the characters;
                    // PasswordTransformationMethod masks them again.
                    mEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else {
                    mEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Keeps the cursor after the last character once the display changes.
                mEtPassword.setSelection(mEtPassword.getText().length());
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance gets a fresh form: clearing the fields fires the watcher, which
        // disables login, and unchecking show-password masks the password before the presenter
        // refills the saved name.
        mEtUserName.setText("");
        mEtPassword.setText("");
        mCboxShowPwd.setChecked(false);
        presenter.clearLoginInfo();
    }

    @OnClick({R.id.btn_signUp, R.id.btn_login, R.id.btn_forgetPwd, R.id.btn_getCmsaddress})
    public void onViewClicked(View view) {
        Class cls = null;
        switch (view.getId()) {
            case R.id.btn_signUp:
                cls = SignUpActivityCM.class;
                break;
            case R.id.btn_login:
                String user = CommonUtils.getTrimmedText(mEtUserName);
                // The CMS address argument is always empty here, and this case returns at once
                // instead of reaching openActivity below.
                presenter.login(user, CommonUtils.getTrimmedText(mEtPassword), "");
                return;
            case R.id.btn_forgetPwd:
                cls = ForgetPwdActivityCM.class;
                break;
            case R.id.btn_getCmsaddress:
                cls = NetCheckActivity.class;
                break;

        }
        // cls stays null only for a view id the switch does not list.
        if(cls!=null){
            openActivity(cls);
        }
    }

}
