/*
 * Shows a screen with a title and one button; clicking the button hands a fixed store link to an
 * external viewer through an ACTION_VIEW intent. AlexaActivity_ViewBinding must fill the view
 * fields before initViews runs, or initViews fails on null.
 */
package com.zaldefen.ulifeplus.ui.setting.alexa;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.base.mvp.BaseActivity;

public class AlexaActivity
extends BaseActivity<AlexaPresenter>
implements View.OnClickListener {
    /**
     * Launches the AlexaActivityCM subclass rather than this class, so every screen started
     * through this method runs that subclass.
     */
    public static void start(Activity a) {
        a.startActivity(new Intent(a, AlexaActivityCM.class));
    }

    @Override
    protected void parseIntent(Intent intent) {
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        this.mTextTitle.setText("Alexa");
        this.mJumpAlexa.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_alexa;
    }

    @Override
    public void onClick(View v) {
        // Only the jump button registers this listener, and any other id is ignored.
        if (v.getId() == R.id.jump_alexa) {
            Uri uri = Uri.parse("https://skills-store.amazon.com/deeplink/dp/B0761R7DZL?deviceType=app&share&refSuffix=ss_copy");
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            this.startActivity(intent);
        }
    }

    @BindView(value=R.id.text_title)
    TextView mTextTitle;
    @BindView(value=R.id.jump_alexa)
    Button mJumpAlexa;
}
