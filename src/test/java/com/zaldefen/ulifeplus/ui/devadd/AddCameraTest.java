/*
 * Drives the add-camera screens under Robolectric from a logged-in account. Codes are scanned as
 * generated QR pictures through the scanner's picture picker. Outcomes are read from toasts, view
 * states and the shared AddDeviceInfo and DevSession objects. Tests that need a camera bound
 * elsewhere register and bind with a second account first, then register ACCOUNT, which logs in
 * through openAdd or directly through logIn. Each screen is reached by click then follow, and
 * returnResult hands a child screen's result back to the screen that opened it.
 */
package com.zaldefen.ulifeplus.ui.devadd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.goscam.qrcode.QRCodec;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import co.jp.kkcustom.carecam.R;

import com.obravia.platform.device.jni.DevSession;
import com.zaldefen.ulifeplus.entity.AddDeviceInfo;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.ui.devadd.addvoice.AddVoiceConfigWifiActivity;
import com.zaldefen.ulifeplus.ui.devadd.addvoice.AddVoiceGifActivity;
import com.zaldefen.ulifeplus.ui.devadd.addvoice.AddVoiceNoticeActivity;
import com.zaldefen.ulifeplus.ui.devadd.qrscann.ScanDevInfoActivityCM;
import com.zaldefen.ulifeplus.ui.devadd.streampsw.StreamPswActivity;
import com.zaldefen.ulifeplus.ui.devadd.wayn.AddWaySelectActivity;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;
import com.zaldefen.ulifeplus.ui.setting.DevSettingActivityCM;
import com.zaldefen.ulifeplus.ui.setting.devinfo.DevInfoActivityCM;
import com.zaldefen.ulifeplus.ui.setting.devinfo.ModifyDevNameActivityCM;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1, 6 and 7 of adding a camera: identify and name it, a shared camera, its video password. */
public class AddCameraTest extends DevAddTestBase {

    @Test
    public void identifyACamera_refusesABadCodeAndAnotherAccountsCamera_namesItFromPresetsOrByHand() throws Exception {
        // The second account binds CAMERA1002B first, so the later scan under ACCOUNT meets a
        // camera that is already bound.
        registerAccount("bob@example.com", "secret12");
        bindCamera("bob@example.com", "secret12", "CAMERA1002B", "Bob's", 1, true);
        registerAccount(ACCOUNT, "secret12");
        ScanDevInfoActivityCM scan = openAdd();
        // HELLO lacks the device-code layout that the scan screen accepts, so only the
        // add_dev_qr_error toast follows.
        scanPicture(scan, "HELLO");
        assertEquals(scan.getString(R.string.add_dev_qr_error), ShadowToast.getTextOfLatestToast());
        scanPicture(scan, "DEV:D:CAMERA1002B;T:1;W:QL;;");
        assertEquals(scan.getString(R.string.dev_already_bind), ShadowToast.getTextOfLatestToast());
        // Neither refused code fills the form, so the next-step button stays disabled.
        assertFalse(scan.findViewById(R.id.btn_add_dev_next_step).isEnabled());

        scanPicture(scan, "DEV:D:CAMERA1001A;T:1;W:QL;;");
        assertEquals("CAMERA1001A", text(scan, R.id.et_device_id));
        click(scan, R.id.et_device_name);
        ModifyDevNameActivityCM names = follow(scan, ModifyDevNameActivityCM.class);
        // The second preset row is picked, and the test expects its text, the wo_shi string, to
        // land in the name field.
        list(names).getChildAt(1).performClick();
        returnResult(names, scan);
        assertEquals(scan.getString(R.string.wo_shi), text(scan, R.id.et_device_name));
        click(scan, R.id.et_device_name);
        names = follow(scan, ModifyDevNameActivityCM.class);
        // Typing Porch and confirming with right_text replaces the preset name.
        type(names, R.id.et_dev_name, "Porch");
        click(names, R.id.right_text);
        returnResult(names, scan);
        click(scan, R.id.btn_add_dev_next_step);
        AddWaySelectActivity ways = follow(scan, AddWaySelectActivity.class);
        // The hand-typed name reaches the next screen through the shared AddDeviceInfo object.
        assertEquals("Porch", AddDeviceInfo.getInfo().devName);
        // For the W:QL code, the way screen shows the QR-scan and LAN buttons and keeps the smart,
        // voice and AP buttons hidden.
        assertTrue(ways.findViewById(R.id.btn_add_dev_qr_scan).isShown() && ways.findViewById(R.id.btn_add_dev_lan).isShown());
        assertFalse(ways.findViewById(R.id.btn_add_dev_wifi_smart).isShown() || ways.findViewById(R.id.btn_add_dev_voice).isShown()
                || ways.findViewById(R.id.btn_add_dev_ap).isShown());
    }

    @Test
    public void aForgedSharingCodeIsRefused_theOwnersBindsTheCameraAsNotOwned() throws Exception {
        registerAccount("bob@example.com", "secret12");
        bindCamera("bob@example.com", "secret12", "CAMERA6001A", "Gate", 1, true);
        registerAccount(ACCOUNT, "secret12");
        ScanDevInfoActivityCM forged = openAdd();
        // The sharing code names ACCOUNT, the scanner itself, as the sharer. It is refused as
        // already bound, and the scan screen closes.
        scanPicture(forged, QRCodec.getSharingQRTextV1("CAMERA6001A", ACCOUNT, "secret12"));
        assertEquals(forged.getString(R.string.dev_already_bind), ShadowToast.getTextOfLatestToast());
        assertTrue(forged.isFinishing());

        // openAdd set main, so the second attempt starts again from the same list.
        click(main, R.id.btn_add_dev);
        ScanDevInfoActivityCM scan = follow(main, ScanDevInfoActivityCM.class);
        // With the real owner named in the code, the bind succeeds.
        scanPicture(scan, QRCodec.getSharingQRTextV1("CAMERA6001A", "bob@example.com", "secret12"));
        assertEquals(scan.getString(R.string.bind_dev_success), ShadowToast.getTextOfLatestToast());
        // One second lets the app post its return to the list before backToList reads it.
        idleFor(1);
        backToList(scan);
        assertEquals("Gate", rowText(R.id.tv_device_name));
        // The row takes the owner's name Gate, and the device record marks the camera as not
        // owned.
        assertFalse(DeviceManager.getInstance().getDevice("CAMERA6001A").isOwn);
    }

    @Test
    public void theVideoPassword_isSetFromTheCamerasInfo_thenChanged() throws Exception {
        registerAccount(ACCOUNT, "secret12");
        bindCamera(ACCOUNT, "secret12", "CAMERA7001A", "Yard", 1, true);
        // Logs in directly, because the camera is already bound and the flow starts from its row's
        // settings button.
        main = logIn(openLogin(), ACCOUNT, "secret12", false);
        list(main).getChildAt(0).findViewById(R.id.ibtn_setting).performClick();
        DevSettingActivityCM settings = follow(main, DevSettingActivityCM.class);
        click(settings, R.id.siv_dev_info);
        DevInfoActivityCM info = follow(settings, DevInfoActivityCM.class);
        click(info, R.id.siv_stream_psw_setting);
        StreamPswActivity psw = follow(info, StreamPswActivity.class);
        // The first save fills two fields with the same value and is reported as set_success.
        type(psw, R.id.et_psw_1, "abcd");
        type(psw, R.id.et_psw_2, "abcd");
        click(psw, R.id.btn_save);
        // await moves the Rx test clock and the main looper until the toast shows, for at most ten
        // seconds.
        await(() -> psw.getString(R.string.set_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("abcd", DevSession.camera("CAMERA7001A").password);
        // Two seconds after the save, the form starts the list screen.
        idleFor(2);
        assertEquals(MainActivityCM.class.getName(), shadowOf(psw).getNextStartedActivity().getComponent().getClassName());

        // The info screen is still open, so it opens the form again.
        click(info, R.id.siv_stream_psw_setting);
        StreamPswActivity change = follow(info, StreamPswActivity.class);
        // This time there are three fields: the current password abcd first, then the new one
        // twice.
        type(change, R.id.et_psw_1, "abcd");
        type(change, R.id.et_psw_2, "wxyz");
        type(change, R.id.et_psw_3, "wxyz");
        click(change, R.id.btn_save);
        await(() -> change.getString(R.string.modify_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("wxyz", DevSession.camera("CAMERA7001A").password);
    }

    @Test
    public void theVoiceGuide_showsTheResetButtonsIcon_andGoesOnToTheSoundWifiForm() throws Exception {
        registerAccount(ACCOUNT, "secret12");
        AddWaySelectActivity ways = identify("DEV:D:CAMERA8001A;T:1;W:V;;", "Attic", AddWaySelectActivity.class);
        click(ways, R.id.btn_add_dev_voice);
        AddVoiceNoticeActivity notice = follow(ways, AddVoiceNoticeActivity.class);
        click(notice, R.id.tv_voice_quest);
        AddVoiceGifActivity guide = follow(notice, AddVoiceGifActivity.class);
        Spanned text = (Spanned) ((TextView) guide.findViewById(R.id.tv_a_config)).getText();
        ImageSpan[] icons = text.getSpans(0, text.length(), ImageSpan.class);
        // The first image span in the guide text begins exactly at the '!' character.
        assertEquals(text.toString().indexOf('!'), text.getSpanStart(icons[0]));
        // The next button leads on to the sound Wi-Fi form.
        click(guide, R.id.btn_a_next);
        follow(guide, AddVoiceConfigWifiActivity.class);
    }
}
