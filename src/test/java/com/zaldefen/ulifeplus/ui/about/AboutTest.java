/*
 * Goes from login through the menu's about entry. It checks the version text and that the privacy
 * button opens the web page with the agreement URL and the privacy title.
 */
package com.zaldefen.ulifeplus.ui.about;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.AppTestBase;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;
import com.zaldefen.ulifeplus.ui.webpage.WebPageActivity;

import org.junit.Test;

public class AboutTest extends AppTestBase {

    @Test
    public void aboutShowsTheVersion_andThePrivacyLinkOpensTheAgreementAndPrivacyPage() {
        registerAccount("ada@example.com", "secret12");
        MainActivityCM main = logIn(openLogin(), "ada@example.com", "secret12", false);
        click(main, R.id.tv_about);
        // follow asserts that the click started exactly this screen class.
        AboutActivityCM about = follow(main, AboutActivityCM.class);
        assertEquals("1.0", ((TextView) about.findViewById(R.id.tv_versionName)).getText().toString());
        // this variant shows no separate user-agreement row: the one page holds both texts
        assertEquals(View.INVISIBLE, about.findViewById(R.id.include_user_agreement).getVisibility());

        click(about, R.id.btn_privacy);
        WebPageActivity page = follow(about, WebPageActivity.class);
        // The web page receives its address and title only through these two intent extras.
        assertEquals(about.getString(R.string.user_agreement_url), page.getIntent().getStringExtra("EXTRA_URL"));
        assertEquals(about.getString(R.string.privacy_policy), page.getIntent().getStringExtra("EXTRA_TITLE"));
    }
}
