/*
 * Display callbacks the main presenter calls with device lists, update and empty-state flags, and
 * result codes.
 */
package com.zaldefen.ulifeplus.ui.main;

import com.zaldefen.ulifeplus.entity.Device;

import java.util.List;

interface MainView {

  void refreshDevCapability();

  void showNewVersion();

  void setUpdateVisible(boolean isVisible);

  void setEmptyState(boolean isEmpty);

  void showModifyResult(int responseCode);

  void showDeviceList(List<Device> devices);

  void refreshDeviceStatus(List<Device> devices);
}
