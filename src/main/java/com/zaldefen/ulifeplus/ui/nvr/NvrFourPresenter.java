package com.zaldefen.ulifeplus.ui.nvr;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.data.net.callback.DataResult;
import com.zaldefen.ulifeplus.mvp.base.BasePresenter;

public class NvrFourPresenter extends BasePresenter<Object> implements NvrFourView {

  @Override
  public void onPlatResult(PlatResult result) {

  }

  @Override
  public void onDevResult(String requestId, DevResult result) {

  }

  /**
   * process() is called on the incoming result before BasePresenter stores it as the view.
   */
  @Override
  public void attachView(DataResult mvpView) {
    mvpView.process();
    super.attachView(mvpView);
  }

}
