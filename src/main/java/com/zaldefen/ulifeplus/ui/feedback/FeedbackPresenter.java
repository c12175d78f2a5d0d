package com.zaldefen.ulifeplus.ui.feedback;

import com.zaldefen.ulifeplus.base.mvp.BasePresenter;

/**
 * The feedback screen makes no platform or device calls.
 */
public class FeedbackPresenter extends BasePresenter<Object> {
}
