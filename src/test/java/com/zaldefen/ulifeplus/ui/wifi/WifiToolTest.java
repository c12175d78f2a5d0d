/*
 * Checks that the Wi-Fi tool turns a user name, network name, password and the spinner's second
 * security choice into a QR code whose decoded text is those four values, each followed by a
 * newline.
 */
package com.zaldefen.ulifeplus.ui.wifi;

import static org.junit.Assert.assertEquals;

import android.widget.ImageView;
import android.widget.Spinner;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.AppTestBase;

import org.junit.Test;

public class WifiToolTest extends AppTestBase {

    @Test
    public void userSsidPasswordAndTypeMakeAQrCode() throws Exception {
        // nothing in the app opens the tool: it runs from its own start
        WifiToolActivity tool = launch(WifiToolActivity.class, null);
        type(tool, R.id.et_user, "ada@example.com");
        type(tool, R.id.et_wifi_ssid, "HomeNet");
        type(tool, R.id.et_wifi_psw, "pass 1234");
        ((Spinner) tool.findViewById(R.id.spinner)).setSelection(1);
        click(tool, R.id.btn_next_step);

        ImageView code = tool.findViewById(R.id.iv_qrcode);
        waitFor(() -> code.getDrawable() != null);
        assertEquals("ada@example.com\nHomeNet\npass 1234\nWPA2\n", qrText(code));
    }
}
