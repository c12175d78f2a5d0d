/*
 * Checks the gallery opened from a camera's settings. It lists the camera's saved files by kind
 * and shows pictures newest first. It opens a picture in the pager and deletes the selected
 * pictures, or all of them, without touching the recording. snapshot writes real JPEG files where
 * the live view keeps them, each with a chosen timestamp, so the order is known.
 */
package com.zaldefen.ulifeplus.ui.setting.gallery;

import static com.zaldefen.ulifeplus.ui.setting.DevSettingTest.openList;
import static com.zaldefen.ulifeplus.ui.setting.DevSettingTest.openSettings;
import static com.zaldefen.ulifeplus.ui.setting.DevSettingTest.resume;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.AppTestBase;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;
import com.zaldefen.ulifeplus.ui.setting.DevSettingActivityCM;
import com.zaldefen.ulifeplus.ui.setting.gallery.pic.PicShowActivity;
import com.zaldefen.ulifeplus.util.FileUtils;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class GalleryTest extends AppTestBase {

    private static final String ACCOUNT = "fay@example.com";
    private static final String CAMERA = "CAMERA0401A";

    /** A snapshot as the live view keeps it. */
    private static File snapshot(long time) throws IOException {
        // The path's trailing digits and ".jpg" are replaced with the given time, so each call
        // makes a distinct file in the same folder.
        File file = new File(FileUtils.getSnapshotPath(ACCOUNT, CAMERA).replaceFirst("\\d+\\.jpg$", time + ".jpg"));
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The modified time matches the number in the name, so newest-first holds whether the
        // gallery sorts by name or by file time.
        file.setLastModified(time);
        return file;
    }

    @Test
    public void theGalleryListsTheCamerasFilesByKindOpensAndDeletesThem() throws IOException {
        MainActivityCM main = openList(ACCOUNT, CAMERA);
        // The three snapshots are 600,000 ms, ten minutes, apart.
        File older = snapshot(1600000000000L);
        File newer = snapshot(1600000600000L);
        File third = snapshot(1600001200000L);
        File recording = new File(FileUtils.getRecordFilePath(ACCOUNT, CAMERA, "1600000000000"));
        assertTrue(recording.createNewFile());

        DevSettingActivityCM settings = openSettings(main);
        click(settings, R.id.siv_gallery);
        GalleryActivityCM gallery = follow(settings, GalleryActivityCM.class);
        assertFalse(gallery.findViewById(R.id.btn_selectAll).isShown() || gallery.findViewById(R.id.btn_delete).isShown());
        // Before btn_picture is tapped, the list holds only the one recording.
        assertEquals(1, list(gallery).getChildCount());
        click(gallery, R.id.btn_picture);
        assertEquals(3, list(gallery).getChildCount());

        // the newest first; a tap shows it in the picture pager
        list(gallery).getChildAt(0).performClick();
        PicShowActivity pager = follow(gallery, PicShowActivity.class);
        assertEquals(third.getName(), ((TextView) pager.findViewById(R.id.text_title)).getText().toString());
        pager.finish();
        resume(gallery);

        click(gallery, R.id.right_text);
        assertTrue(gallery.findViewById(R.id.btn_selectAll).isShown() && gallery.findViewById(R.id.btn_delete).isShown());
        // In edit mode this tap selects the row instead of opening it.
        list(gallery).getChildAt(0).performClick();
        click(gallery, R.id.btn_delete);
        assertFalse(third.exists());
        assertEquals(2, list(gallery).getChildCount());

        click(gallery, R.id.right_text);
        click(gallery, R.id.btn_selectAll);
        click(gallery, R.id.btn_delete);
        assertFalse(newer.exists() || older.exists());
        assertEquals(0, list(gallery).getChildCount());
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.tv_noFilesTip).getVisibility());
        // Deleting on the picture tab leaves the recording in place.
        assertTrue(recording.exists());
    }
}
