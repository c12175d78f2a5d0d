/*
 * Ties the playback presenter to PlayBackView through the BaseView type.
 */
package com.zaldefen.ulifeplus.ui.nvr;

import com.zaldefen.ulifeplus.base.mvp.BaseView;

interface PlayBackPresenterContract extends BaseView<PlayBackView> {
}
