/*
 * Collects playback search filters (day, start and end time, file type and channel) and opens the
 * record list with them. Tapping a label asks the presenter to open a picker. The presenter
 * reports the choice back through the PlayBackView setters, which update the label and store a
 * compact value in a field. The search tap joins the day and times into start and end strings of
 * the form yyyyMMddHHmm00 and passes them, with the device id from handleIntent, the channel index
 * and the type code, to BackListActivity. initViews seeds today and a full-day range, so a search
 * with no picks covers the whole current day.
 */
package com.zaldefen.ulifeplus.ui.nvr;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.base.mvp.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PlayBackActivity extends BaseActivity<PlayBackPresenter> implements PlayBackView {

  private String mDeviceId;

  /** 回放开始时间 */
  private StringBuffer startTimeBuffer;
  /** 回放结束时间 */
  private StringBuffer endTimeBuffer;

  @BindView(R.id.day_Tv) TextView mDayTv;
  @BindView(R.id.from_tv) TextView mFromTv;
  @BindView(R.id.to_tv) TextView mToTv;
  @BindView(R.id.all_tv) TextView mAllTv;
  @BindView(R.id.channel_tv) TextView mChannelTv;
  @BindView(R.id.search_tv) TextView mSearchTv;

  /** 回放开始时间 */
  private String startHourMinute = "0000";
  /** 回放结束时间 */
  private String endHourMinute = "2359";
  /** 回放通道 */
  private int channelIndex = 0;
  /** 回放文件类型 */
  private int allType = 255;

  /**
   * Picked day as eight digits yyyyMMdd, first set in initViews and reused in both search strings.
   */
  private String date;

  /**
   * Per-instance formatters using the default locale and time zone: dateFormat feeds the label,
   * compactDateFormat the stored day.
   */
  SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
  SimpleDateFormat compactDateFormat = new SimpleDateFormat("yyyyMMdd");

  /**
   * The "deviceId" extra key must match the one handleIntent reads.
   */
  public static void launch(Context context, String deviceId) {
    // Starts PlayBackActivityCM, passing the device id as an extra.
    Intent i = new Intent(context, PlayBackActivityCM.class);
    i.putExtra("deviceId", deviceId);
    context.startActivity(i);
  }

  @Override
  protected void handleIntent(Intent intent) {
    mDeviceId = intent.getStringExtra("deviceId");
  }

  @Override
  protected void initViews(Bundle savedInstanceState) {
    setToolbarTitle(R.string.string_playback);

    // Label and stored day both start as today; the labels 00:00 and 23:59 match the defaults 0000
    // and 2359 held in the fields.
    mDayTv.setText(dateFormat.format(new Date()));
    date = compactDateFormat.format(new Date());
    mFromTv.setText("00:00");
    mToTv.setText("23:59");
    mAllTv.setText(getString(R.string.string_all));
    // Shown together with the default channelIndex of 0.
    mChannelTv.setText(getString(R.string.string_chn1));
  }

  @Override
  public void setDate(Date date) {
    mDayTv.setText(dateFormat.format(date));
    this.date = compactDateFormat.format(date);
  }

  @Override
  public void setChannel(String channelPick, int channelIndex) {
    mChannelTv.setText(channelPick);
    this.channelIndex = channelIndex;
  }

  @Override
  public void setStartTime(Date startTime) {
    // HH is 24-hour, so a pick of 9:05 pm shows as 21:05 and is stored as 2105.
    SimpleDateFormat shows = new SimpleDateFormat("HH:mm");
    SimpleDateFormat reads = new SimpleDateFormat("HHmm");
    mFromTv.setText(shows.format(startTime));
    startHourMinute = reads.format(startTime);
  }

  @Override
  public void setEndTime(Date endTime) {
    SimpleDateFormat shows = new SimpleDateFormat("HH:mm");
    SimpleDateFormat reads = new SimpleDateFormat("HHmm");
    mToTv.setText(shows.format(endTime));
    endHourMinute = reads.format(endTime);
  }

  @Override
  public void setAllType(String typePick, int pickIndex) {
    mAllTv.setText(typePick);
    // Index 0 gives 255, index 1 or 2 gives 1, and every other index, negatives included, gives 3.
    switch (pickIndex) {
      case 0:
        allType = 255;
        break;
      case 1:
      case 2:
        allType = 1;
        break;
      default:
        allType = 3;
        break;
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_play_back;
  }

  @OnClick({
    R.id.day_Tv,
    R.id.from_tv,
    R.id.to_tv,
    R.id.all_tv,
    R.id.channel_tv,
    R.id.search_tv
  })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.day_Tv:
        mPresenter.showDatePicker();
        break;
      case R.id.from_tv:
        mPresenter.showStartTimePicker();
        break;
      case R.id.to_tv:
        mPresenter.showEndTimePicker();
        break;
      case R.id.all_tv:
        mPresenter.showAllTypePicker();
        break;
      case R.id.channel_tv:
        mPresenter.showChannelPicker();
        break;
      case R.id.search_tv:
        // New buffers on each search. With the defaults and a day D, the start becomes D followed
        // by 000000 and the end D followed by 235900, each 14 digits.
        startTimeBuffer = new StringBuffer();
        endTimeBuffer = new StringBuffer();
        startTimeBuffer.append(date).append(startHourMinute).append("00");
        endTimeBuffer.append(date).append(endHourMinute).append("00");
        BackListActivity.launch(
            this,
            mDeviceId,
            channelIndex,
            allType,
            startTimeBuffer.toString(),
            endTimeBuffer.toString());
        break;
    }
  }
}
