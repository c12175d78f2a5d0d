/*
 * Wires click handling for the DevSettingActivityCM screen on top of the base binding. The
 * superclass constructor runs first: it looks up and casts the views into the activity's fields
 * and installs its own listeners. This constructor then looks up sixteen ids again and attaches
 * debounced listeners that forward each click to target.onClick. A view holds only one click
 * listener, so on ids the superclass already wired these replace the earlier listener.
 * siv_humiture_alarm, which the superclass stores only as a field, gains click handling here. A
 * single unbind call releases both levels.
 */
package com.zaldefen.ulifeplus.ui.setting;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.jp.kkcustom.carecam.R;

public class DevSettingActivityCM_ViewBinding extends DevSettingActivity_ViewBinding {
    /**
     * Hides the superclass's private target so this class can detect a repeated unbind by itself.
     * The listeners capture the constructor parameter, not this field, so clearing the field alone
     * would not detach them.
     */
    private DevSettingActivityCM target;

    /**
     * Each view is kept only so unbind can remove the listener placed on it; none of these
     * references are handed to the activity.
     */
    private View viewSivSoothingMusic;
    private View viewSivLightTime;
    private View viewSivMoveMotion;
    private View viewSivAudioMotion;
    private View viewBackImg;
    private View viewSivCloud;
    private View viewSivNight;
    private View viewSivShare;
    private View viewSivWifiSetting;
    private View viewSivDevInfo;
    private View viewSivDelDev;
    private View viewSivGallery;
    private View viewSivTempAlarm;
    private View viewSivTimeSetting;
    private View viewSivAlexa;
    private View viewSivHumitureAlarm;
    /**
     * Touches views, so it must run on the UI thread. The super call has to come first, because
     * the listeners set below overwrite those the superclass installed on the same ids. If source
     * lacks any id, findRequiredView throws IllegalStateException, and the quoted description
     * appears in the message.
     */
    @UiThread
    public DevSettingActivityCM_ViewBinding(final DevSettingActivityCM target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // One local is reused for all sixteen lookups. Each block stores the view, then attaches a
        // DebouncingOnClickListener. That listener ignores clicks on any debounced view until a
        // runnable posted by the last accepted click has run.
        view = Utils.findRequiredView(source, R.id.siv_soothing_music, "method 'onClick'");
        viewSivSoothingMusic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.siv_light_time, "method 'onClick'");
        viewSivLightTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.siv_move_motion, "method 'onClick'");
        viewSivMoveMotion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.siv_audio_motion, "method 'onClick'");
        viewSivAudioMotion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The back button shares the single onClick entry point with the setting items; the view
        // passed in is the only thing that tells them apart.
        view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
        viewBackImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.siv_cloud, "method 'onClick'");
        viewSivCloud = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.siv_night, "method 'onClick'");
        viewSivNight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.siv_share, "method 'onClick'");
        viewSivShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.siv_wifi_setting, "method 'onClick'");
        viewSivWifiSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.siv_dev_info, "method 'onClick'");
        viewSivDevInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.siv_del_dev, "method 'onClick'");
        viewSivDelDev = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.siv_gallery, "method 'onClick'");
        viewSivGallery = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.siv_temp_alarm, "method 'onClick'");
        viewSivTempAlarm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.siv_time_setting, "method 'onClick'");
        viewSivTimeSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.siv_alexa, "method 'onClick'");
        viewSivAlexa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The superclass binds this id only as the field sivHumitureAlarm and installs no
        // listener, so this block is what makes the item clickable here.
        view = Utils.findRequiredView(source, R.id.siv_humiture_alarm, "method 'onClick'");
        viewSivHumitureAlarm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        // Setting the listener to null breaks the link from the view back to the activity, because
        // each anonymous listener holds the captured target. For ids shared with the superclass,
        // the base unbind sets null again, which has no further effect.
        viewSivSoothingMusic.setOnClickListener(null);
        viewSivSoothingMusic = null;
        viewSivLightTime.setOnClickListener(null);
        viewSivLightTime = null;
        viewSivMoveMotion.setOnClickListener(null);
        viewSivMoveMotion = null;
        viewSivAudioMotion.setOnClickListener(null);
        viewSivAudioMotion = null;
        viewBackImg.setOnClickListener(null);
        viewBackImg = null;
        viewSivCloud.setOnClickListener(null);
        viewSivCloud = null;
        viewSivNight.setOnClickListener(null);
        viewSivNight = null;
        viewSivShare.setOnClickListener(null);
        viewSivShare = null;
        viewSivWifiSetting.setOnClickListener(null);
        viewSivWifiSetting = null;
        viewSivDevInfo.setOnClickListener(null);
        viewSivDevInfo = null;
        viewSivDelDev.setOnClickListener(null);
        viewSivDelDev = null;
        viewSivGallery.setOnClickListener(null);
        viewSivGallery = null;
        viewSivTempAlarm.setOnClickListener(null);
        viewSivTempAlarm = null;
        viewSivTimeSetting.setOnClickListener(null);
        viewSivTimeSetting = null;
        viewSivAlexa.setOnClickListener(null);
        viewSivAlexa = null;
        viewSivHumitureAlarm.setOnClickListener(null);
        viewSivHumitureAlarm = null;

        // This call stays last, after this class's own fields are cleared; super.unbind makes its
        // own null check on the base target.
        super.unbind();
    }
}
