/*
 * Declares nothing of its own; AlexaPresenter implements it to gain BaseView<Object>.
 */
package com.zaldefen.ulifeplus.ui.setting.alexa;

import com.zaldefen.ulifeplus.base.mvp.BaseView;

interface AlexaResultListener
extends BaseView<Object> {
}
