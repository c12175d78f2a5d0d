package com.zaldefen.ulifeplus.ui.modifypsw;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.entity.UserInfo;
import com.zaldefen.ulifeplus.ui.forgetpwd.ForgetPwdActivityCM;
import com.zaldefen.ulifeplus.ui.login.LoginActivityCM;

/**
 * Changing the logged-in account's password: the reset screen, with a verify code sent to that
 * account. Once it is changed, the device list under this screen logs out (its onActivityResult).
 */
public class ModifyPswActivityCM extends ForgetPwdActivityCM {

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        ((TextView) findViewById(R.id.text_title)).setText(R.string.modify_psw_title);
        UserInfo user = UlifeplusApp.instance.userInfo;
        if (user != null) {
            EditText account = findViewById(R.id.et_account);
            account.setText(user.userName);
            account.setEnabled(false);
        }
    }

    /** The presenter opens the login screen once the password is changed: the list under it does. */
    @Override
    public void startActivity(Intent intent) {
        if (LoginActivityCM.class.getName().equals(intent.getComponent().getClassName())) {
            setResult(RESULT_OK);
            finish();
        } else {
            super.startActivity(intent);
        }
    }
}
