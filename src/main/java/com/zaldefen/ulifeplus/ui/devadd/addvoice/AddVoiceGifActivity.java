/*
 * Shows one of two illustrated guides chosen by the EXTRA_VOICE_TYPE extra: 10 reveals the start
 * layout and 11 the other one. Each guide has an animated GIF loaded by Glide and text in which
 * the first "!" is drawn as an icon. The A button moves on to AddVoiceConfigWifiActivity, and the
 * B button closes the screen. start builds the intent, and onDestroy clears only the image view
 * that was loaded.
 */
package com.zaldefen.ulifeplus.ui.devadd.addvoice;

import com.bumptech.glide.GifTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.base.mvp.BaseActivity;

public class AddVoiceGifActivity extends BaseActivity {

    /**
     * Read in parseIntent and used by both initViews and onDestroy; any value other than 10 or 11
     * loads no GIF and reveals neither layout.
     */
    int voiceType;

    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.iv_a_config)
    ImageView mIvAConfig;
    @BindView(R.id.iv_b_config)
    ImageView mIvBConfig;
    @BindView(R.id.layout_start)
    RelativeLayout mLayoutStart;
    @BindView(R.id.layout_no_cam)
    RelativeLayout mLayoutNoCam;
    @BindView(R.id.tv_a_config)
    TextView mTvAConfig;
    @BindView(R.id.tv_b_config_a)
    TextView mTvBConfigA;
    @BindView(R.id.tv_b_config_b)
    TextView mTvBConfigB;
    @BindView(R.id.tv_b_config_c)
    TextView mTvBConfigC;

    @Override
    protected void parseIntent(Intent intent) {
        // A missing extra falls back to 10, the same guide that AddVoiceNoticeActivity requests.
        voiceType = intent.getIntExtra("EXTRA_VOICE_TYPE", 10);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_voice_gif;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        if (voiceType == 10) {
            mTextTitle.setText(R.string.add_dev_v_pei_net);
            mLayoutStart.setVisibility(View.VISIBLE);

            GifTypeRequest<Integer> request = Glide.with(this).load(Integer.valueOf(R.drawable.gif_notice_cofig_voice_mode)).asGif();
            // SOURCE disk caching keeps the original GIF data on disk for later loads.
            request.diskCacheStrategy(DiskCacheStrategy.SOURCE);
            request.into(mIvAConfig);
            String str = getString(R.string.add_dev_v_long_press);
            // The icon replaces exactly one character at the first "!": "Hold ! 3s" gives index 5
            // and a span from 5 to 6. The string must contain "!", because indexOf would return -1
            // and setSpan rejects it.
            int index = str.indexOf("!");
            ImageSpan imageSpan = new ImageSpan(this, R.drawable.ic_door_level);
            SpannableString spannableString = new SpannableString(str);
            spannableString.setSpan(imageSpan, index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvAConfig.setText(spannableString);

        } else if (voiceType == 11) {
            mTextTitle.setText(R.string.add_dev_v_door_cam);
            mLayoutNoCam.setVisibility(View.VISIBLE);

            GifTypeRequest<Integer> request = Glide.with(this).load(Integer.valueOf(R.drawable.gif_notice_add_door_cam)).asGif();
            request.diskCacheStrategy(DiskCacheStrategy.SOURCE);
            request.into(mIvBConfig);

            String strA = getString(R.string.add_dev_v_add_cam_notice_a);
            String strB = getString(R.string.add_dev_v_add_cam_notice_b);
            String strC = getString(R.string.add_dev_v_add_cam_notice_c);
            int indexA = strA.indexOf("!");
            int indexB = strB.indexOf("!");
            int indexC = strC.indexOf("!");

            // B and C show the same drawable, but each string gets its own span object.
            ImageSpan imageSpanA = new ImageSpan(this, R.drawable.ic_door_voice);
            ImageSpan imageSpanB = new ImageSpan(this, R.drawable.ic_door_key);
            ImageSpan imageSpanC = new ImageSpan(this, R.drawable.ic_door_key);

            SpannableString spanA = new SpannableString(strA);
            spanA.setSpan(imageSpanA, indexA, indexA + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannableString spanB = new SpannableString(strB);
            spanB.setSpan(imageSpanB, indexB, indexB + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannableString spanC = new SpannableString(strC);
            spanC.setSpan(imageSpanC, indexC, indexC + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvBConfigA.setText(spanA);
            mTvBConfigB.setText(spanB);
            mTvBConfigC.setText(spanC);
        }
    }

    @OnClick({R.id.btn_a_next, R.id.btn_b_next})
    public void onClick(View v) {
        // Both buttons share this handler and are told apart by view id.
        switch (v.getId()) {
            case R.id.btn_a_next:
                navigateTo(AddVoiceConfigWifiActivity.class);
                break;
            case R.id.btn_b_next:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the branch taken in initViews, so only the view that received a load is cleared.
        if (voiceType == 10) {
            Glide.clear(mIvAConfig);
        } else if (voiceType == 11) {
            Glide.clear(mIvBConfig);
        }
    }

    /**
     * Entry point that puts voiceType into the extra that parseIntent reads;
     * AddVoiceNoticeActivity calls it with 10.
     */
    public static void start(Activity activity, int voiceType) {
        Intent intent = new Intent(activity, AddVoiceGifActivity.class);
        intent.putExtra("EXTRA_VOICE_TYPE", voiceType);
        activity.startActivity(intent);
    }
}
