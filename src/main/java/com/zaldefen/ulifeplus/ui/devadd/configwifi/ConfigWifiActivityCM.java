/*
 * Variant screen that styles the notice link with size and no underline only, keeping the default
 * link color, and sends add types 1 and 2 to AddDeviceInfo's notice screen.
 */
package com.zaldefen.ulifeplus.ui.devadd.configwifi;

import android.text.TextPaint;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.ui.devadd.wayn.AddDevNoticeActivity;

public class ConfigWifiActivityCM extends ConfigWifiActivity {

    @Override
    public void updateTextPaint(TextPaint s) {
        s.setTextSize(getResources().getDimensionPixelSize(R.dimen.w_36px));
        s.setUnderlineText(false);
    }

    @Override
    public void goNextStep(int addType) {
        if (1 == addType || 2 == addType) {
            openActivity(AddDevNoticeActivity.class);
        }
    }

}
