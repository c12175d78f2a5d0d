/*
 * Presenter for the NVR play screens that receives platform and device results but ignores both,
 * since each handler body is empty.
 */
package com.zaldefen.ulifeplus.ui.nvr;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.base.mvp.BasePresenter;

public class NvrFourPresenter extends BasePresenter<Object> implements NvrFourView {

  @Override
  public void onPlatResult(PlatResult result) {

  }

  @Override
  public void onDevResult(String requestId, DevResult result) {

  }

}
