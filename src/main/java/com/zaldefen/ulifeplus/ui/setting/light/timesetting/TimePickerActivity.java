/*
 * Lets the user pick an hour and minute on two looping wheels and hands the choice back to the
 * calling screen as an "HH:MM" string. A caller starts it with launchForResult, and handleIntent
 * passes the incoming "time" extra to the presenter for parsing. initViews sets up the wheels and
 * asks the presenter to fill them, which calls back into showWheels. Scrolling a wheel updates the
 * presenter's hour or minute; the done text makes the presenter set the result before the screen
 * closes, while cancel closes without setting one.
 */
package com.zaldefen.ulifeplus.ui.setting.light.timesetting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.base.mvp.BaseActivity;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import dev.tools.common.log.Logger;

import java.util.List;

public class TimePickerActivity extends BaseActivity<TimePickerPresenter> implements TimePickerView {
    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.left_text)
    TextView mLeftText;
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.right_text)
    TextView mRightText;
    @BindView(R.id.wheelView_hour)
    WheelView mWheelViewHour;
    @BindView(R.id.wheelView_minute)
    WheelView mWheelViewMinute;

    /**
     * Starts TimePickerActivityCM rather than this class. The time is expected as "HH:MM", and the
     * picked value comes back to the caller's onActivityResult under requestCode.
     */
    public static void launchForResult(Activity activity, String time, int requestCode) {
        Intent intent = new Intent(activity, TimePickerActivityCM.class);
        intent.putExtra("time", time);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void handleIntent(Intent intent) {
        String time = intent.getStringExtra("time");
        // Parsing only stores hour and minute in the presenter; they reach the wheels later, when
        // populateWheels runs. An unparsable value leaves those fields at their earlier values,
        // which are 0 by default.
        presenter.parseTime(time);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // One style object is shared by both wheels: the selected item is drawn 1.2 times larger
        // and the other items at half opacity.
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.selectedTextZoom = 1.2f;
        style.holoBorderColor = getResources().getColor(R.color.dividerColor);
        style.textAlpha = 0.5f;

        mRightText.setVisibility(View.VISIBLE);
        mLeftText.setVisibility(View.VISIBLE);
        mBackImg.setVisibility(View.GONE);
        mTextTitle.setText(getString(R.string.light_setting_time_picker_page_title));
        mLeftText.setText(getString(R.string.cancel));
        mRightText.setText(getString(R.string.done));

        mWheelViewHour.setWheelAdapter(new ArrayWheelAdapter(this));
        mWheelViewHour.setSkin(WheelView.Skin.Holo);
        mWheelViewHour.setWheelSize(7);
        mWheelViewHour.setLoop(true);
        mWheelViewHour.setStyle(style);
        mWheelViewHour.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                Logger.log("TimePickerActivity", "mWheelViewHour >>> onItemSelected >>> position=" + position + " >>> Object=" + (String) o);
                // The position doubles as the hour because item i of the hour list is "i H", so
                // position 7 means hour 7.
                presenter.setHour(position);
            }
        });

        mWheelViewMinute.setWheelAdapter(new ArrayWheelAdapter(this));
        mWheelViewMinute.setSkin(WheelView.Skin.Holo);
        mWheelViewMinute.setWheelSize(7);
        mWheelViewMinute.setLoop(true);
        mWheelViewMinute.setStyle(style);
        mWheelViewMinute.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                Logger.log("TimePickerActivity", "mWheelViewMinute >>> onItemSelected >>> position=" + position + " >>> Object=" + (String) o);
                presenter.setMinute(position);
            }
        });

        // Runs after both adapters are set, since showWheels replaces their data and moves their
        // selection.
        presenter.populateWheels();
    }

    @Override
    public void showWheels(List<String> hours, List<String> minutes, int hourIdx, int minuteIdx) {
        mWheelViewHour.setWheelData(hours);
        mWheelViewMinute.setWheelData(minutes);
        mWheelViewHour.setSelection(hourIdx);
        mWheelViewMinute.setSelection(minuteIdx);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_light_timepicker;
    }

    @OnClick({R.id.left_text, R.id.right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_text:
                onBackPressed();
                break;
            case R.id.right_text:
                // The result is set before onBackPressed closes the screen, so the caller receives
                // it; the cancel branch above only closes.
                presenter.returnResult();
                onBackPressed();
                break;
        }
    }
}
