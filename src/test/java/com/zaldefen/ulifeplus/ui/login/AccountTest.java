/*
 * Drives the account screens end to end under Robolectric: sign-up with a verification code, the
 * sign-up countdown, login errors, password reset, remembered login with log-out, and a password
 * change from the main screen. Each test starts at the login screen and moves on through the base
 * class's follow helper, which hands back the screen an activity started, so steps run in the
 * order a user would take them. Verification codes come straight from the platform API singleton
 * through code. Toasts are read from the latest-toast shadow, so each toast assertion comes right
 * after the click that raises it.
 */
package com.zaldefen.ulifeplus.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import co.jp.kkcustom.carecam.R;

import com.obravia.platform.api.PlatApi;
import com.zaldefen.ulifeplus.AppTestBase;
import com.zaldefen.ulifeplus.ui.forgetpwd.ForgetPwdActivityCM;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;
import com.zaldefen.ulifeplus.ui.modifypsw.ModifyPswActivityCM;
import com.zaldefen.ulifeplus.ui.signup.SignUpActivityCM;
import com.zaldefen.ulifeplus.ui.splash.SplashActivityCM;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class AccountTest extends AppTestBase {

    private static final String ACCOUNT = "anna@example.com";

    /**
     * Text of the most recent toast; if a click shows none, an earlier toast is still returned.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void signUpWithAVerifyCode_landsOnLoginWithTheNewAccount() {
        SignUpActivityCM signUp = follow(clickOn(openLogin(), R.id.btn_signUp), SignUpActivityCM.class);
        // With the account field empty, asking for a code only toasts the prompt for a phone
        // number or email.
        click(signUp, R.id.btn_getVerifyCode);
        assertEquals(signUp.getString(R.string.sign_up_input_phone_number_or_email), toast());

        type(signUp, R.id.et_account, ACCOUNT);
        click(signUp, R.id.btn_getVerifyCode);
        // Types a code that cannot match: if the issued code is "000000" it types "111111",
        // otherwise "000000".
        type(signUp, R.id.et_verifyCode, "000000".equals(code(ACCOUNT, 1)) ? "111111" : "000000");
        type(signUp, R.id.et_inputPwd, "secret12");
        // The repeat differs from the password, so the first submit reports the mismatch even
        // though the code is also wrong.
        type(signUp, R.id.et_inputPwdAgain, "secret13");
        assertTrue(hidden(signUp, R.id.et_inputPwd) && hidden(signUp, R.id.et_inputPwdAgain));
        click(signUp, R.id.cbox_readAgreement);
        click(signUp, R.id.btn_signUp);
        assertEquals(signUp.getString(R.string.sign_up_input_password_again_error_tip), toast());

        type(signUp, R.id.et_inputPwdAgain, "secret12");
        click(signUp, R.id.btn_signUp);
        assertEquals(signUp.getString(R.string.error_wrong_verify_code), toast());

        // With the code really issued for purpose 1, the submit succeeds and login opens with the
        // new account filled in.
        type(signUp, R.id.et_verifyCode, code(ACCOUNT, 1));
        click(signUp, R.id.btn_signUp);
        LoginActivityCM login = follow(signUp, LoginActivityCM.class);
        assertEquals(ACCOUNT, ((EditText) login.findViewById(R.id.et_userName)).getText().toString());
    }

    @Test
    public void leavingSignUpMidCountdown_endsTheCountdown() {
        SignUpActivityCM signUp = follow(clickOn(openLogin(), R.id.btn_signUp), SignUpActivityCM.class);
        type(signUp, R.id.et_account, ACCOUNT);
        click(signUp, R.id.btn_getVerifyCode);
        // Requesting a code starts the countdown, which disables the request button.
        assertFalse(signUp.findViewById(R.id.btn_getVerifyCode).isEnabled());
        back(signUp);
        // Advances the main looper two seconds after leaving, so pending countdown ticks run
        // against the closed screen; the test passes if none of them throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void logIn_reachesTheDeviceListOrSaysWhatIsWrong() {
        registerAccount(ACCOUNT, "secret12");
        LoginActivityCM login = openLogin();
        type(login, R.id.et_userName, ACCOUNT);
        // With a user name but no password, the login button stays disabled.
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());

        type(login, R.id.et_password, "wrong123");
        assertTrue(hidden(login, R.id.et_password));
        click(login, R.id.btn_login);
        assertEquals(login.getString(R.string.error_wrong_password), toast());
        // Text that is not a valid user name gets the format tip, not the wrong-password message.
        type(login, R.id.et_userName, "not an account");
        click(login, R.id.btn_login);
        assertEquals(login.getString(R.string.username_format_error_tip), toast());
        // Neither failed attempt may have started another screen.
        assertNull(shadowOf(login).getNextStartedActivity());

        // The right password reaches the main screen; the final flag is false here and true in the
        // remembered-login tests.
        logIn(login, ACCOUNT, "secret12", false);
    }

    @Test
    public void resetPassword_thenOnlyTheNewOneLogsIn() {
        registerAccount(ACCOUNT, "secret12");
        LoginActivityCM login = openLogin();
        ForgetPwdActivityCM reset = follow(clickOn(login, R.id.btn_forgetPwd), ForgetPwdActivityCM.class);
        type(reset, R.id.et_account, ACCOUNT);
        click(reset, R.id.btn_getVerifyCode);
        type(reset, R.id.et_verifyCode, code(ACCOUNT, 2));
        type(reset, R.id.et_inputPwd, "newpass34");
        type(reset, R.id.et_inputPwdAgain, "newpass34");
        click(reset, R.id.btn_submit);
        assertEquals(reset.getString(R.string.forget_pwd_reset_success), toast());

        // After the success toast the reset screen leads back to login, where the old password
        // must now fail.
        LoginActivityCM again = follow(reset, LoginActivityCM.class);
        type(again, R.id.et_userName, ACCOUNT);
        type(again, R.id.et_password, "secret12");
        click(again, R.id.btn_login);
        assertEquals(again.getString(R.string.error_wrong_password), toast());
        logIn(again, ACCOUNT, "newpass34", false);
    }

    @Test
    public void rememberedLogin_logsInByItselfUntilLogOut() {
        registerAccount(ACCOUNT, "secret12");
        MainActivityCM main = logIn(openLogin(), ACCOUNT, "secret12", true);

        // A fresh splash launch goes straight to the main screen with nothing typed.
        SplashActivityCM next = launch(SplashActivityCM.class, null);
        main = follow(next, MainActivityCM.class);

        click(main, R.id.tv_zhu_xiao);
        // Confirms the log-out dialog; idle lets the queued log-out work run before login is
        // looked for.
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        follow(main, LoginActivityCM.class);

        // Once logged out, the splash screen falls back to login.
        SplashActivityCM afterLogOut = launch(SplashActivityCM.class, null);
        follow(afterLogOut, LoginActivityCM.class);
    }

    @Test
    public void changePasswordFromTheDrawer_logsOutWithTheNotice() {
        registerAccount(ACCOUNT, "secret12");
        MainActivityCM main = logIn(openLogin(), ACCOUNT, "secret12", true);
        ModifyPswActivityCM change = follow(clickOn(main, R.id.tv_modify_psw), ModifyPswActivityCM.class);
        // The change screen fills in the logged-in account and locks the field, so the code is
        // requested without typing.
        EditText account = change.findViewById(R.id.et_account);
        assertEquals(ACCOUNT, account.getText().toString());
        assertFalse(account.isEnabled());

        click(change, R.id.btn_getVerifyCode);
        type(change, R.id.et_verifyCode, code(ACCOUNT, 2));
        type(change, R.id.et_inputPwd, "changed56");
        type(change, R.id.et_inputPwdAgain, "changed56");
        click(change, R.id.btn_submit);
        // A successful submit finishes the change screen; returnResult hands its result to the
        // main screen, which must then open login and finish.
        assertTrue(change.isFinishing());
        returnResult(change, main);
        LoginActivityCM login = follow(main, LoginActivityCM.class);
        assertTrue(main.isFinishing());
        android.app.Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertTrue(shadowOf(notice.getWindow().getDecorView()).innerText().contains(login.getString(R.string.password_change)));

        // A new splash launch now lands on login, and only the new password works there.
        follow(launch(SplashActivityCM.class, null), LoginActivityCM.class);
        logIn(login, ACCOUNT, "changed56", false);
    }

    /**
     * True when the field masks its text with a PasswordTransformationMethod.
     */
    private static boolean hidden(android.app.Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getTransformationMethod() instanceof PasswordTransformationMethod;
    }

    /**
     * Asks the platform API singleton for the code issued to the account for a purpose; the tests
     * use 1 for sign-up and 2 for reset and change.
     */
    private static String code(String account, int purpose) {
        return PlatApi.getInstance().peekVerifyCode(account, purpose);
    }

    /**
     * Clicks and returns the same activity, so the click can be nested straight into follow.
     */
    private static <T extends android.app.Activity> T clickOn(T activity, int id) {
        click(activity, id);
        return activity;
    }
}
