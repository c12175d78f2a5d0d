/*
 * Subclass of DevInfoActivity that fills the device-info rows from presenter callbacks, writing
 * each value as right-side text in the _aaa9a9 color. Two setters switch between display states. A
 * negative SD status shows the no-card label and hides the format button. A frequency of 0 shows
 * the night_auto text and disables that row.
 */
package com.zaldefen.ulifeplus.ui.setting.devinfo;

import android.view.View;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.entity.DevCap;

public class DevInfoActivityCM extends DevInfoActivity {

    @Override
    public void setWifiName(String wifiName) {
        mSivWifiName.setRightText(wifiName);
        mSivWifiName.setRightTxtColor(R.color._aaa9a9);
    }

    @Override
    public void setSdCardInfo(int sdStatus, String usedSpace, String unUsedSpace) {
        // Any status of 0 or above counts as a card being present. The presenter passes 0 after a
        // format, and also passes 0 with empty strings for oversized cards, so in both cases the
        // card label and format button are shown.
        if (sdStatus >= 0) {
            mTvDevInfoTf.setText(R.string.tf_card);
            mSivUsedSpace.setRightText(usedSpace);
            mSivUsedSpace.setRightTxtColor(R.color._aaa9a9);
            mSivUnUseedSpace.setRightText(unUsedSpace);
            mSivUnUseedSpace.setRightTxtColor(R.color._aaa9a9);
            mBtnFormatSd.setVisibility(View.VISIBLE);
        } else {
            mTvDevInfoTf.setText(R.string.no_tf_card);
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            mBtnFormatSd.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setDevId(String id, DevCap devCap) {
        mSivDevId.setRightText(id);
        mSivDevId.setRightTxtColor(R.color._aaa9a9);
        // The stream-password rows are only ever made visible here, never hidden, so with a null
        // devCap they keep whatever visibility the layout gives them.
        if (devCap != null && devCap.isSupportStreamPsw) {
            mTvStreamPswSetting.setVisibility(View.VISIBLE);
            mSivStreamPswSetting.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setSoftVersions(String xt, String yy) {
        mSivXtSoft.setRightText(xt);
        mSivYySoft.setRightText(yy);
        mSivXtSoft.setRightTxtColor(R.color._aaa9a9);
        mSivYySoft.setRightTxtColor(R.color._aaa9a9);
    }


    @Override
    public void setDevType(String devType) {
        mSivDevType.setRightText(devType);
        mSivDevType.setRightTxtColor(R.color._aaa9a9);
    }

    @Override
    public void setFrequency(int frequency) {
        // This receives devInfo.frequency, and also the confirmed mode after setNtscPal. A value
        // of 0 disables the row and hides its arrow. Any other value, such as 50, shows as "50Hz"
        // with the row tappable.
        if (frequency == 0) {
            mSivShan.setRightText(getString(R.string.night_auto));
            mSivShan.setRightTxtColor(R.color._aaa9a9);
            mSivShan.setEnabled(false);
            mSivShan.setIvRightVisible(View.INVISIBLE);
        } else {
            mSivShan.setRightText(frequency + "Hz");
            mSivShan.setRightTxtColor(R.color._aaa9a9);
            mSivShan.setEnabled(true);
            mSivShan.setIvRightVisible(View.VISIBLE);
        }
    }
}
