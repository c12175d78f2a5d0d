/*
 * Checks that a newer app version published on the platform is flagged on the main screen and
 * opens the update screen. It checks that the update button queues one download of that file, and
 * that the feedback entry opens. The UpdateInfo singleton carries the offer from the main screen
 * to the update screen, so forgetTheOffer clears it after the test.
 */
package com.zaldefen.ulifeplus.ui.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import co.jp.kkcustom.carecam.R;

import com.obravia.platform.api.PlatApi;
import com.zaldefen.ulifeplus.AppTestBase;
import com.zaldefen.ulifeplus.entity.UpdateInfo;
import com.zaldefen.ulifeplus.ui.feedback.FeedbackActivityCM;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;
import com.zaldefen.ulifeplus.util.PrefUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.nio.file.Files;

public class UpdateTest extends AppTestBase {

    /** The app keeps the offered version for its whole run. */
    @After
    public void forgetTheOffer() {
        // Version code 0 and a null MD5 are set so nothing offered here reaches the next test.
        UpdateInfo.getInstance().setNewVersionCode(0);
        UpdateInfo.getInstance().setMd5(null);
    }

    @Test
    public void aNewerVersionShowsInTheList_andTheUpdateScreenDownloadsIt_andFeedbackOpens() throws Exception {
        File apk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "carecam-2.0.apk");
        // The content only needs to exist so the server has a file to serve and checksum.
        Files.write(apk.toPath(), "the app, version 2.0".getBytes("UTF-8"));
        PlatApi.getInstance().publishAppVersion(2, "2.0", apk, "Faster live view.");
        registerAccount("ivo@example.com", "secret12");
        MainActivityCM main = logIn(openLogin(), "ivo@example.com", "secret12", false);
        assertEquals(View.VISIBLE, main.findViewById(R.id.view_version_tag).getVisibility());

        // the file's MD5 is read from the download server off the main thread, then the update opens
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        // A started activity is only recorded here, so the update screen is launched from the
        // captured intent.
        UpdateActivityCM update = launch(UpdateActivityCM.class, next);
        assertTrue(((TextView) update.findViewById(R.id.tv_versionName)).getText().toString().contains("2.0"));
        assertEquals("Faster live view.", ((TextView) update.findViewById(R.id.tv_updateContent)).getText().toString());
        click(update, R.id.btn_update);
        ShadowDownloadManager downloads = shadowOf((DownloadManager) update.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        String queued = PrefUtils.get(PrefUtils.PrefKey.DOWNLOAD_ID, "");
        // The stored id has the form "2.0_" plus the download id, and stripping the prefix gives
        // the number getRequest needs.
        DownloadManager.Request request = downloads.getRequest(Long.parseLong(queued.replace("2.0_", "")));
        assertEquals(UpdateInfo.getInstance().getApkUrl(), shadowOf(request).getUri().toString());
        assertTrue(UpdateInfo.getInstance().getApkUrl().endsWith("/carecam-2.0.apk"));
        assertTrue(update.isFinishing());

        click(main, R.id.tv_feedback);
        FeedbackActivityCM feedback = follow(main, FeedbackActivityCM.class);
        assertEquals(feedback.getString(R.string.feedback_page_title),
                ((TextView) feedback.findViewById(R.id.text_title)).getText().toString());
    }
}
