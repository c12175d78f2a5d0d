/*
 * Shows a settings screen that links one device to third-party voice assistants. parseIntent reads
 * the device id from the intent, looks the device up in DeviceManager and copies three capability
 * flags. initViews then hides the Alexa section unless the device supports Echo or Echo Show, and
 * it always hides the Google Assistant section. Every click arrives through onViewClicked, which
 * uses the view id to choose a small helper that opens a page inside the app or in an external
 * viewer.
 */
package com.zaldefen.ulifeplus.ui.setting.access;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.base.mvp.BaseActivity;
import com.zaldefen.ulifeplus.ui.webpage.WebPageActivity;

import dev.tools.common.log.Logger;

public class AccessActivity extends BaseActivity{



    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.btn_guide_alexa)
    Button btnGuideAlexa;
    @BindView(R.id.btn_jump_to_alexa)
    Button btnJumpToAlexa;
    @BindView(R.id.ll_alexa)
    LinearLayout llAlexa;
    @BindView(R.id.btn_guide_google_assistant)
    Button btnGuideGoogleAssistant;
    @BindView(R.id.btn_jump_to_google_assistant)
    Button btnJumpToGoogleAssistant;
    @BindView(R.id.ll_google_assistant)
    LinearLayout llGoogleAssistant;

    /**
     * These capability flags are copied in parseIntent and default to false. If initViews ran
     * before parseIntent, the Alexa section would be hidden whatever the device supports.
     */
    private boolean supportEcho = false;
    private boolean supportEchoShow =false;
    private boolean supportGoogleHome=false;

    /**
     * Passes the URI to any app that can view it through an ACTION_VIEW intent. An app able to
     * handle the URI must be installed, because startActivity throws ActivityNotFoundException
     * otherwise.
     */
    private void openUrl(String url){
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW,uri);
        startActivity(intent);
    }

    /**
     * Opens the address held in the alexa_url string resource outside this app.
     */
    private void jumpToAlexa(){
        openUrl(getString(R.string.alexa_url));
    }

    private void jumpToGoogleAssistant(){
    }


    /**
     * Shows the Alexa guide in the app's own web page screen, with the access_setting_guide string
     * as its title.
     */
    private void openAlexaGuide() {
        WebPageActivity.start(this,
                this.getString(R.string.access_setting_guide),
                getString(R.string.guide_alexa_url),
                ""
        );
    }

    private void openGoogleAssistantGuide() {
    }

    @Override
    protected void parseIntent(Intent intent) {
        // Precondition: the id must name a device known to DeviceManager, or the getDevCap calls
        // below are made on null and throw.
        String deviceID = intent.getStringExtra("EXTRA_DEVICE_ID");
        Device device = DeviceManager.getInstance().getDevice(deviceID);

        supportEcho = device.getDevCap().isSupportEhco;
        supportEchoShow = device.getDevCap().isSupportShow;
        supportGoogleHome = device.getDevCap().isSupportGoogleHome;

        Logger.log("AccessActivity", "isShowEcho="+supportEcho +
                " >>> isShowEchoShow="+ supportEchoShow+
                " >>> isShowGoogleHome="+supportGoogleHome);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The Alexa section stays visible if either flag is set; for example, Echo false and Echo
        // Show true keeps it shown.
        if ((!supportEcho) && (!supportEchoShow) ){
            llAlexa.setVisibility(View.GONE);
        }
        // This section is hidden unconditionally; supportGoogleHome is only logged and does not
        // affect visibility here.
        llGoogleAssistant.setVisibility(View.GONE);
        textTitle.setText(R.string.third_party_access);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_access;
    }

    @OnClick({R.id.back_img, R.id.btn_guide_alexa, R.id.fl_alexa, R.id.btn_jump_to_alexa
        ,R.id.btn_guide_google_assistant
                ,R.id.fl_google_assistant
                ,R.id.btn_jump_to_google_assistant
    })
    public void onViewClicked(View view) {
        // The whole Alexa frame and its jump button lead to the same action, and the Google
        // Assistant pair works the same way, so either area of a pair acts as one target.
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.btn_guide_alexa:
                openAlexaGuide();
                break;
            case R.id.fl_alexa:
            case R.id.btn_jump_to_alexa:
                jumpToAlexa();
                break;
            case R.id.btn_guide_google_assistant:
                openGoogleAssistantGuide();
                break;
            case R.id.fl_google_assistant:
            case R.id.btn_jump_to_google_assistant:
                jumpToGoogleAssistant();
                break;

        }
    }
}
