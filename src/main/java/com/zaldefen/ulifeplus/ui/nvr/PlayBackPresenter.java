/*
 * Opens picker dialogs for the playback filter screen and sends each choice back through the
 * PlayBackView setters. Each show method builds a new TimePickUtil of a given type, seeds it with
 * the current date, shows it and then attaches a listener. That listener passes the pick to one
 * view setter. Option pickers for type and channel use the option listener and report a label and
 * index. Date and time pickers use the time listener and report a Date. The presenter keeps no
 * filter state of its own; the activity stores every value.
 */
package com.zaldefen.ulifeplus.ui.nvr;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.base.mvp.BasePresenter;
import com.zaldefen.ulifeplus.views.TimePickUtil;

import java.util.Date;

public class PlayBackPresenter extends BasePresenter<PlayBackView>
    implements PlayBackPresenterContract {

  @Override
  public void onDevResult(String devId, DevResult devResult) {}

  @Override
  public void onPlatResult(PlatResult result) {}

  public void showAllTypePicker() {
    // The picker is a local, so the presenter keeps no handle to it once this method returns.
    TimePickUtil timePickUtil = new TimePickUtil(mContext, TimePickUtil.Type.ALLTYPE);
    timePickUtil.setDate(new Date());
    // Option lists here do not wrap around, while the date and time pickers below are cyclic.
    timePickUtil.setCyclic(false);
    timePickUtil.setCancelable(true);
    timePickUtil.show();

    timePickUtil.setOnOptionPickListener(
        new TimePickUtil.OnOptionPickListener() {
          @Override
          public void onOptionPick(String allTypeStr, int pickIndex, String data, int indexTime) {
            // Only the label and the option index are passed on; the activity maps the index to
            // its type code.
            mView.setAllType(allTypeStr, pickIndex);
          }
        });
  }

  public void showChannelPicker() {
    TimePickUtil timePickUtil = new TimePickUtil(mContext, TimePickUtil.Type.CHN);
    timePickUtil.setDate(new Date());
    timePickUtil.setCyclic(false);
    timePickUtil.setCancelable(true);
    timePickUtil.show();

    timePickUtil.setOnOptionPickListener(
        new TimePickUtil.OnOptionPickListener() {
          @Override
          public void onOptionPick(String channelStr, int pickIndex, String data, int indexTime) {
            // The index reaches the activity's channelIndex unchanged and is later passed to the
            // record list.
            mView.setChannel(channelStr, pickIndex);
          }
        });
  }

  public void showDatePicker() {
    TimePickUtil timePickUtil = new TimePickUtil(mContext, TimePickUtil.Type.YEAR_MONTH_DAY);
    timePickUtil.setDate(new Date());
    // Only the picked day matters, since the activity formats the Date as yyyyMMdd.
    timePickUtil.setCyclic(true);
    timePickUtil.setCancelable(true);
    timePickUtil.show();
    timePickUtil.setOnTimePickListener(
        new TimePickUtil.OnTimePickListener() {
          @Override
          public void onTimePick(Date date) {
            mView.setDate(date);
          }
        });
  }

  public void showStartTimePicker() {
    // The start and end pickers differ only in the setter they call, and each opens at the current
    // time rather than the earlier pick.
    TimePickUtil timePickUtil = new TimePickUtil(mContext, TimePickUtil.Type.HOURS_MINS);
    timePickUtil.setDate(new Date());
    timePickUtil.setCyclic(true);
    timePickUtil.setCancelable(true);
    timePickUtil.show();
    timePickUtil.setOnTimePickListener(
        new TimePickUtil.OnTimePickListener() {
          @Override
          public void onTimePick(Date date) {
            mView.setStartTime(date);
          }
        });
  }

  public void showEndTimePicker() {
    TimePickUtil timePickUtil = new TimePickUtil(mContext, TimePickUtil.Type.HOURS_MINS);
    timePickUtil.setDate(new Date());
    timePickUtil.setCyclic(true);
    timePickUtil.setCancelable(true);
    timePickUtil.show();
    timePickUtil.setOnTimePickListener(
        new TimePickUtil.OnTimePickListener() {
          @Override
          public void onTimePick(Date date) {
            mView.setEndTime(date);
          }
        });
  }
}
