/*
 * Variant of the about screen that runs the base setup and then makes the user agreement block
 * invisible, so its space in the layout is kept.
 */
package com.zaldefen.ulifeplus.ui.about;

import android.os.Bundle;
import android.view.View;

import co.jp.kkcustom.carecam.R;

public class AboutActivityCM extends AboutActivity {

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        findViewById(R.id.include_user_agreement).setVisibility(View.INVISIBLE);
    }
}
