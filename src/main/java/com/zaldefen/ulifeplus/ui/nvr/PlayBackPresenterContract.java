package com.zaldefen.ulifeplus.ui.nvr;

import com.zaldefen.ulifeplus.mvp.base.BaseView;

/**
 * Empty contract that only ties BaseView to PlayBackView.
 */
interface PlayBackPresenterContract extends BaseView<PlayBackView> {
}
