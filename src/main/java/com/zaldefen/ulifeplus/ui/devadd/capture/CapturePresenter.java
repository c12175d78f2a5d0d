package com.zaldefen.ulifeplus.ui.devadd.capture;

import com.zaldefen.ulifeplus.base.mvp.BasePresenter;

/**
 * The camera scanner's presenter; the screen decodes and answers by itself.
 */
public class CapturePresenter extends BasePresenter<CaptureActivity> {
}
