/*
 * Variant of LoginActivity that hides the logo and sends the user to NetCheckActivity when login
 * fails with error code -101 or -105.
 */
package com.zaldefen.ulifeplus.ui.login;

import android.os.Bundle;
import android.view.View;

public class LoginActivityCM extends LoginActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // INVISIBLE keeps the logo's space in the layout, so the other views do not shift.
        mIvLoginLogo.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean handleError(int errorCode) {
        if(errorCode == -101 ||
                errorCode == -105 ){
            openActivity(NetCheckActivity.class);
        }
        return true;
    }
}
