/*
 * Shows a choice between the photo list and the video list for one recording day of a device.
 * start puts the day and the device id into an intent, handleIntent keeps only the day, and
 * initView turns that day into the title. A tap on either row calls openFileList with a mode and
 * that day, and the device id is taken from the presenter.
 */
package com.zaldefen.ulifeplus.ui.backplay.type;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.base.mvp.BaseActivity;
import com.zaldefen.ulifeplus.ui.backplay.file.BackPlayFileListActivity;
import com.zaldefen.ulifeplus.util.DateUtil;

import java.text.SimpleDateFormat;

public class BackPlayTypesActivity extends BaseActivity<BackPlayTypesPresenter> {
    public static void start(Activity activity, String fileDay, String deviceId) {
        // The intent names BackPlayTypesActivityCM, not this class, as the screen to open.
        Intent intent = new Intent(activity, BackPlayTypesActivityCM.class);
        intent.putExtra("EXTRA_FILE_DAY", fileDay);
        intent.putExtra("EXTRA_DEVICE_ID", deviceId);
        activity.startActivity(intent);
    }

    private String fileDay;

    @BindView(R.id.photo_rl)
    RelativeLayout photoRl;
    @BindView(R.id.video_rl)
    RelativeLayout videoRl;

    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.right_text)
    TextView rightText;


    @Override
    protected void handleIntent(Intent intent) {
        // Only the day is read here, and the device id used in openFileList comes from
        // presenter.deviceId instead. initView parses this value, so it must hold a yyyyMMdd
        // string by then.
        fileDay = intent.getStringExtra("EXTRA_FILE_DAY");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Reads the day as yyyyMMdd and writes it back as yyyy/MM/dd, so eight digits become year,
        // month and day joined by slashes.
        textTitle.setText(DateUtil.format(DateUtil.parse(fileDay, new SimpleDateFormat("yyyyMMdd")), new SimpleDateFormat("yyyy/MM/dd")));
        // The title bar's right-hand image and text are hidden on this screen.
        rightImg.setVisibility(View.GONE);
        rightText.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_back_play_types;
    }

    @OnClick({R.id.photo_rl, R.id.video_rl})
    public void onClick(View view) {
        // mode 1 opens the photo list, mode 0 the video list
        switch (view.getId()){
            case R.id.photo_rl:
                openFileList(1, fileDay);
                break;
            case R.id.video_rl:
                openFileList(0, fileDay);
                break;
        }
    }

    /**
     * Hands the mode and day on unchanged, together with the presenter's device id, using this
     * activity as the context that launches the list.
     */
    public void openFileList(int btnMode, String selectDay) {
        BackPlayFileListActivity.start(btnMode, selectDay, presenter.deviceId, this);
    }

}
