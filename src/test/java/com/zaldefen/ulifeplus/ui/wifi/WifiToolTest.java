package com.zaldefen.ulifeplus.ui.wifi;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.Spinner;

import co.jp.kkcustom.carecam.R;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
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
        for (int i = 0; i < 300 && code.getDrawable() == null; i++) {
            Thread.sleep(10);
            idle();
        }
        Bitmap picture = ((BitmapDrawable) code.getDrawable()).getBitmap();
        int[] pixels = new int[picture.getWidth() * picture.getHeight()];
        picture.getPixels(pixels, 0, picture.getWidth(), 0, 0, picture.getWidth(), picture.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(picture.getWidth(), picture.getHeight(), pixels)))).getText();
        assertEquals("ada@example.com\nHomeNet\npass 1234\nWPA2\n", text);
    }
}
