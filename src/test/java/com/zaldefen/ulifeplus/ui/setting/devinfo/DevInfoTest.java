/*
 * Covers the device info screen: the values it reads from a simulated camera, the firmware offer,
 * formatting the card, changing the frequency, and renaming the camera. openInfo taps the info row
 * in the settings and waits for the camera's reply. value reads the text a SettingItemView shows
 * at child index 1. A new name is checked both on the info screen and in the device list, after
 * the earlier screen is resumed.
 */
package com.zaldefen.ulifeplus.ui.setting.devinfo;

import static com.zaldefen.ulifeplus.ui.setting.DevSettingTest.openList;
import static com.zaldefen.ulifeplus.ui.setting.DevSettingTest.openSettings;
import static com.zaldefen.ulifeplus.ui.setting.DevSettingTest.resume;
import static com.zaldefen.ulifeplus.ui.setting.DevSettingTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import co.jp.kkcustom.carecam.R;

import com.obravia.platform.api.PlatApi;
import com.obravia.platform.device.jni.DevSession;
import com.zaldefen.ulifeplus.AppTestBase;
import com.zaldefen.ulifeplus.device.DeviceController;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;
import com.zaldefen.ulifeplus.ui.setting.DevSettingActivityCM;
import com.zaldefen.ulifeplus.views.SettingItemView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class DevInfoTest extends AppTestBase {

    private static final String ACCOUNT = "dora@example.com";

    private static String value(DevInfoActivityCM info, int id) {
        SettingItemView row = info.findViewById(id);
        // Child 1 of the row is cast to TextView, so a row built another way fails here.
        return ((TextView) row.getChildAt(1)).getText().toString();
    }

    private static DevInfoActivityCM openInfo(DevSettingActivityCM settings) {
        click(settings, R.id.siv_dev_info);
        DevInfoActivityCM info = follow(settings, DevInfoActivityCM.class);
        settle();
        return info;
    }

    @Test
    public void infoShowsTheCameraFormatsItsCardSetsHzAndStartsANewerFirmware() {
        String id = "CAMERA0201A";
        MainActivityCM main = openList(ACCOUNT, id);
        // The Wi-Fi info, card size and alarm are put on the camera before the settings open, so
        // the info screen's first read already sees them.
        new DeviceController(id).setWifiInfo(0, "HomeNet", "wifi-pass", 4, 0);
        // 1024 × 1024 KB is 1024 MB, which the screen writes as "1.0 GB".
        DevSession.camera(id).sdCardKb = 1024 * 1024;
        DevSession.camera(id).raiseAlarm(1, "motion");
        PlatApi.getInstance().publishFirmware("T1", "4.2.11.1", "https://example.com/fw.bin");
        DevInfoActivityCM info = openInfo(openSettings(main));
        assertEquals(id, value(info, R.id.siv_dev_id));
        assertEquals("4.2.10.1", value(info, R.id.siv_yy_soft));
        assertEquals("HomeNet", value(info, R.id.siv_wifi_name));
        assertEquals("50Hz", value(info, R.id.siv_shan));
        assertEquals("1.0 GB", value(info, R.id.siv_used_space));
        assertEquals("1016.0 MB", value(info, R.id.siv_un_useed_space));

        // the platform's newer firmware is offered; the camera is told to fetch it
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(info.getString(R.string.update_downloading_tip), ShadowToast.getTextOfLatestToast());

        click(info, R.id.btn_format_sd);
        // Formatting waits for a confirming tap, and afterwards the free-space row shows the whole
        // card, 1.0 GB.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("1.0 GB", value(info, R.id.siv_un_useed_space));

        click(info, R.id.siv_shan);
        // Item 1 of the frequency list turns the row into 60Hz once settle lets the camera accept
        // it.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        settle();
        assertEquals("60Hz", value(info, R.id.siv_shan));
    }

    @Test
    public void aCameraWithoutACardShowsNoCard() {
        DevSession.camera("CAMERA0204D").sdCard = false;
        DevInfoActivityCM info = openInfo(openSettings(openList(ACCOUNT, "CAMERA0204D")));
        assertEquals(info.getString(R.string.no_tf_card), ((TextView) info.findViewById(R.id.tv_dev_info_tf)).getText().toString());
        assertFalse(info.findViewById(R.id.btn_format_sd).isShown());
    }

    @Test
    public void renamingByTypingOrByAPresetShowsInTheListAndRefusesEmptyOrTakenNames() {
        registerAccount(ACCOUNT, "secret12");
        bindCamera(ACCOUNT, "secret12", "CAMERA0202B", "Hall", 1, true);
        bindCamera(ACCOUNT, "secret12", "CAMERA0203C", "Yard", 1, true);
        MainActivityCM main = logIn(openLogin(), ACCOUNT, "secret12", false);
        DevInfoActivityCM info = openInfo(openSettings(main));
        click(info, R.id.siv_dev_name);
        ModifyDevNameActivityCM rename = follow(info, ModifyDevNameActivityCM.class);
        assertEquals("Hall", ((TextView) rename.findViewById(R.id.et_dev_name)).getText().toString());
        // A name made only of spaces counts as empty.
        type(rename, R.id.et_dev_name, "  ");
        click(rename, R.id.right_text);
        assertEquals(rename.getString(R.string.device_name_empty), ShadowToast.getTextOfLatestToast());
        // "yard" differs from the other camera's "Yard" only in case, yet it is refused as taken.
        type(rename, R.id.et_dev_name, "yard");
        click(rename, R.id.right_text);
        assertEquals(rename.getString(R.string.dev_name_chong_fu), ShadowToast.getTextOfLatestToast());
        type(rename, R.id.et_dev_name, "Porch");
        click(rename, R.id.right_text);
        assertTrue(rename.isFinishing());
        // The rename screen finishing does not refresh the info screen by itself, so it is resumed
        // before the name is read.
        resume(info);
        assertEquals("Porch", value(info, R.id.siv_dev_name));

        // a preset is saved as soon as it is tapped
        click(info, R.id.siv_dev_name);
        rename = follow(info, ModifyDevNameActivityCM.class);
        RecyclerView presets = rename.findViewById(R.id.recycler_view);
        // Measuring and laying out the RecyclerView creates its item views, so child 2 can be
        // tapped.
        presets.measure(0, 0);
        presets.layout(0, 0, 480, 800);
        presets.getChildAt(2).performClick();
        settle();
        assertTrue(rename.isFinishing());
        resume(main);
        // The list row shows the preset's own string, so the preset text is what gets saved as the
        // camera's name.
        assertEquals(rename.getString(R.string.ying_er_fang), rowName(main, 0));
    }

    private static String rowName(MainActivityCM main, int row) {
        return ((TextView) list(main).getChildAt(row).findViewById(R.id.tv_device_name)).getText().toString();
    }
}
