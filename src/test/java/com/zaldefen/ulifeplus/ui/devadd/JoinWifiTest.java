/*
 * Each test registers ACCOUNT, prepares a fake camera through DevSession and sets the phone's
 * Wi-Fi through the base class helpers. It then identifies the camera by a scanned code and walks
 * one join path through to binding. Timed steps run only when the test moves the Rx clock or the
 * main looper, so the tests pair clock advances with await and idle calls. Every path ends with
 * backToList delivering the list intent, after which the first row's name, and in most tests its
 * online state, is checked.
 */
package com.zaldefen.ulifeplus.ui.devadd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import co.jp.kkcustom.carecam.R;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

import com.obravia.platform.device.jni.DevSession;
import com.zaldefen.ulifeplus.ui.devadd.addap.AddDevActivityCM;
import com.zaldefen.ulifeplus.ui.devadd.addap.SetWifiActivityCM;
import com.zaldefen.ulifeplus.ui.devadd.addlan.AddLanActivityCM;
import com.zaldefen.ulifeplus.ui.devadd.addqr.AddQrActivityCM;
import com.zaldefen.ulifeplus.ui.devadd.addqr.AddQrScanActivityCM;
import com.zaldefen.ulifeplus.ui.devadd.addvoice.AddVoiceConfigWifiActivity;
import com.zaldefen.ulifeplus.ui.devadd.addvoice.AddVoiceNoticeActivity;
import com.zaldefen.ulifeplus.ui.devadd.addvoice.AddVoiceScanActivity;
import com.zaldefen.ulifeplus.ui.devadd.addwifi.AddWifiActivityCM;
import com.zaldefen.ulifeplus.ui.devadd.configwifi.ConfigWifiActivityCM;
import com.zaldefen.ulifeplus.ui.devadd.wayn.AddDevNoticeActivity;
import com.zaldefen.ulifeplus.ui.devadd.wayn.AddWaySelectActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/**
 * Jobs 2 to 5 of adding a camera: it joins the home Wi-Fi by QR code, hotspot, LAN or sound, is
 * bound, and shows on the list, named and online.
 */
public class JoinWifiTest extends DevAddTestBase {

    @Test
    public void byQrCode_theCameraSeesTheWifiCodeAndIsFoundOnTheLan() throws Exception {
        registerAccount(ACCOUNT, "secret12");
        // Resets CAMERA2001A's fake camera session before the flow uses it.
        DevSession.camera("CAMERA2001A").reset();
        // The phone's current network is what the form later shows in its SSID field.
        phoneJoins("HomeNet");
        AddWaySelectActivity ways = identify("DEV:D:CAMERA2001A;T:1;W:QL;;", "Hall", AddWaySelectActivity.class);
        click(ways, R.id.btn_add_dev_qr_scan);
        ConfigWifiActivityCM wifi = follow(ways, ConfigWifiActivityCM.class);
        assertEquals("HomeNet", ((TextView) wifi.findViewById(R.id.et_wifi_ssid)).getText().toString());
        // A 65-character password is refused with the too-long toast, while the nine-character
        // homepass1 then passes.
        type(wifi, R.id.et_wifi_psw, new String(new char[65]).replace('\0', 'x'));
        click(wifi, R.id.btn_add_dev_next_step);
        assertEquals(wifi.getString(R.string.psw_length_more_than_), ShadowToast.getTextOfLatestToast());
        type(wifi, R.id.et_wifi_psw, "homepass1");
        click(wifi, R.id.btn_add_dev_next_step);
        AddDevNoticeActivity notice = follow(wifi, AddDevNoticeActivity.class);
        click(notice, R.id.btn_add_dev_next_step);
        AddQrActivityCM qr = follow(notice, AddQrActivityCM.class);
        // The listen button is awaited as enabled before the test reads the QR bitmap.
        await(() -> qr.findViewById(R.id.btn_can_listen).isEnabled());
        Bitmap shown = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.iv_qrcode)).getDrawable()).getBitmap();
        // The shown QR image is decoded and handed to the fake camera, as if the camera had seen
        // it.
        DevSession.camera("CAMERA2001A").showQr(QRCodeDecoder.syncDecodeQRCode(shown));
        click(qr, R.id.btn_can_listen);
        AddQrScanActivityCM lan = follow(qr, AddQrScanActivityCM.class);
        // The LAN search ends by starting the list screen, which backToList then delivers.
        await(() -> shadowOf(lan).peekNextStartedActivity() != null);
        backToList(lan);
        assertEquals("Hall", rowText(R.id.tv_device_name));
        assertEquals(main.getString(R.string.dev_on_line), rowText(R.id.tv_device_state));
    }

    @Test
    public void byHotspot_thePhoneJoinsTheCamerasHotspotAndSendsItTheHomeWifi() throws Exception {
        registerAccount(ACCOUNT, "secret12");
        // The hotspot name given here matches the open network that the phone sees below.
        DevSession.camera("CAMERA3001A").hotspot = "CAM-3001A";
        DevSession.camera("CAMERA3001A").reset();
        phoneJoins("HomeNet");
        // The arguments come in name and security pairs: an open hotspot, then the WPA2 home
        // network.
        phoneSees("CAM-3001A", "[ESS]", "HomeNet", "[WPA2-PSK-CCMP][ESS]");
        // The T:3, W:A code leads from the scan screen straight to the hotspot screen, not to the
        // way choice.
        AddDevActivityCM ap = identify("DEV:D:CAMERA3001A;T:3;W:A;;", "Den", AddDevActivityCM.class);
        click(ap, R.id.heard_tv);
        // Two seconds on the Rx clock let the timed step run that opens the hotspot dialog.
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        idle();
        RecyclerView hotspots = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        // The dialog lists one row, the camera's hotspot, and leaves HomeNet out.
        assertEquals(1, laidOut(hotspots).getChildCount());
        hotspots.getChildAt(0).performClick();
        // The phone joins the network the app enabled, and four more clock seconds let the flow
        // move on to the Wi-Fi form.
        phoneFollowsApp();
        clock.advanceTimeBy(4, TimeUnit.SECONDS);
        await(() -> shadowOf(ap).peekNextStartedActivity() != null);
        SetWifiActivityCM set = follow(ap, SetWifiActivityCM.class);
        RecyclerView networks = list(set);
        // The network rows are matched by their ssid_tv text, so the order of the rows does not
        // matter.
        for (int i = 0; i < networks.getChildCount(); i++) {
            if ("HomeNet".contentEquals(((TextView) networks.getChildAt(i).findViewById(R.id.ssid_tv)).getText())) {
                networks.getChildAt(i).performClick();
            }
        }
        type(set, R.id.et_wifi_psw, "homepass1");
        // After the home Wi-Fi is sent, the app enables another network, which the phone then
        // follows.
        click(set, R.id.right_text);
        idleFor(2);
        phoneFollowsApp();
        // Five clock seconds carry the flow on to the bind screen.
        clock.advanceTimeBy(5, TimeUnit.SECONDS);
        idle();
        AddWifiActivityCM bind = follow(set, AddWifiActivityCM.class);
        idleFor(1);
        backToList(bind);
        assertEquals("Den", rowText(R.id.tv_device_name));
        assertEquals(main.getString(R.string.dev_on_line), rowText(R.id.tv_device_state));
    }

    @Test
    public void onTheLan_aCameraAlreadyOnTheNetworkIsFoundAndBound() throws Exception {
        registerAccount(ACCOUNT, "secret12");
        // This fake camera is already on HomeNet before the flow starts, and no Wi-Fi form is
        // filled in this test.
        DevSession.camera("CAMERA4001A").joinWifi("HomeNet");
        phoneJoins("HomeNet");
        AddWaySelectActivity ways = identify("DEV:D:CAMERA4001A;T:1;W:QL;;", "Shed", AddWaySelectActivity.class);
        click(ways, R.id.btn_add_dev_lan);
        AddLanActivityCM tips = follow(ways, AddLanActivityCM.class);
        click(tips, R.id.btn_next);
        AddQrScanActivityCM lan = follow(tips, AddQrScanActivityCM.class);
        await(() -> shadowOf(lan).peekNextStartedActivity() != null);
        backToList(lan);
        assertEquals("Shed", rowText(R.id.tv_device_name));
    }

    @Test
    public void bySound_aShortPasswordIsRefused_thenTheCameraHearsTheWifi() throws Exception {
        registerAccount(ACCOUNT, "secret12");
        DevSession.camera("CAMERA5001A").reset();
        phoneJoins("HomeNet");
        AddWaySelectActivity ways = identify("DEV:D:CAMERA5001A;T:1;W:V;;", "Loft", AddWaySelectActivity.class);
        click(ways, R.id.btn_add_dev_voice);
        AddVoiceNoticeActivity notice = follow(ways, AddVoiceNoticeActivity.class);
        click(notice, R.id.btn_add_dev_next_step);
        AddVoiceConfigWifiActivity wifi = follow(notice, AddVoiceConfigWifiActivity.class);
        type(wifi, R.id.et_wifi_ssid, "HomeNet");
        // short12 has seven characters and draws the too-short toast, while homepass1 then passes.
        type(wifi, R.id.et_wifi_psw, "short12");
        click(wifi, R.id.btn_add_dev_next_step);
        assertEquals(wifi.getString(R.string.psw_length_less_than_), ShadowToast.getTextOfLatestToast());
        type(wifi, R.id.et_wifi_psw, "homepass1");
        click(wifi, R.id.btn_add_dev_next_step);
        AddVoiceScanActivity sound = follow(wifi, AddVoiceScanActivity.class);
        // The test waits until the sound screen starts its next screen, which is the list.
        await(() -> shadowOf(sound).peekNextStartedActivity() != null);
        backToList(sound);
        assertEquals("Loft", rowText(R.id.tv_device_name));
        assertEquals(main.getString(R.string.dev_on_line), rowText(R.id.tv_device_state));
    }
}
