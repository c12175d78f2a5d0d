/*
 * Used by NotificationDetailActivity.start. It shows the value with one decimal: types 10, 11, 6
 * and 7 get ℃, types 8 and 9 get %, and others hide it. For example, 23.456 with type 8 gives
 * "23.5%". The decimal mark follows the default locale.
 */
package com.zaldefen.ulifeplus.ui.notification;

import android.view.View;

public class NotificationDetailActivityCM extends NotificationDetailActivity {

    @Override
    public void setHumiture(double humiture, int humitureType) {
        switch (humitureType) {
            case 10:
            case 11:
            case 6:
            case 7:
                mTvHumitureValue.setVisibility(View.VISIBLE);
                mTvHumitureValue.setText(String.format("%.1f", humiture) + "℃");
                break;
            case 8:
            case 9:
                mTvHumitureValue.setVisibility(View.VISIBLE);
                mTvHumitureValue.setText(String.format("%.1f", humiture) + "%");
                break;
            default:
                mTvHumitureValue.setVisibility(View.GONE);
        }
    }
}
