/*
 * Checks the splash screen's first-launch agreement and a later launch without it. Refusing the
 * agreement brings up a notice, refusing again closes the app, and a confirm leads to login. The
 * confirm given in the third test's first launch carries over to its second launch, which then
 * shows no dialog.
 */
package com.zaldefen.ulifeplus.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.AppTestBase;
import com.zaldefen.ulifeplus.ui.login.LoginActivityCM;
import com.zaldefen.ulifeplus.ui.webpage.WebPageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class SplashTest extends AppTestBase {

    private SplashActivityCM launch() {
        SplashActivityCM splash = launch(SplashActivityCM.class, null);
        return splash;
    }

    @Test
    public void firstLaunchShowsAgreementWhoseLinkOpensItsPageAndRefuseShowsTheNotice() {
        SplashActivityCM splash = launch();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());

        agreement.findViewById(R.id.tv_user_agreement).performClick();
        WebPageActivity page = follow(splash, WebPageActivity.class);
        // The web page gets its address through the "EXTRA_URL" extra.
        assertEquals(splash.getString(R.string.user_agreement_url), page.getIntent().getStringExtra("EXTRA_URL"));

        agreement.findViewById(R.id.btn_refuse).performClick();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertNotSame(agreement, notice);
        assertTrue(notice.isShowing());
        // The notice replaces the agreement rather than stacking above it.
        assertFalse(agreement.isShowing());

        notice.findViewById(R.id.btn_confirm).performClick();
        // idle runs the work the confirm posts, before the login screen is looked for.
        idle();
        follow(splash, LoginActivityCM.class);
    }

    @Test
    public void refusingTheNoticeToo_closesTheApp() {
        SplashActivityCM splash = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_refuse).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_refuse).performClick();
        assertTrue(splash.isFinishing());
        // No screen is started, so the app closes without reaching login.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void laterLaunch_showsNoDialogAndGoesToLoginByItself() {
        grantPermissions();
        SplashActivityCM first = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        idle();
        follow(first, LoginActivityCM.class);
        // Clearing the recorded dialogs means the null check below can only pass if the second
        // launch showed no dialog.
        ShadowDialog.reset();

        SplashActivityCM splash = launch();
        // Nothing is tapped on the second launch, so one second of simulated time is run for the
        // splash to move on by itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertNull(ShadowDialog.getLatestDialog());
        follow(splash, LoginActivityCM.class);
    }
}
