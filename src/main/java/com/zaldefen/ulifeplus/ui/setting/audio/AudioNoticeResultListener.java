/*
 * Declares nothing of its own; AudioNoticeActivityPresenter implements it to gain
 * BaseView<AudioNoticeView>.
 */
package com.zaldefen.ulifeplus.ui.setting.audio;

import com.zaldefen.ulifeplus.base.mvp.BaseView;

interface AudioNoticeResultListener extends BaseView<AudioNoticeView>{
}
