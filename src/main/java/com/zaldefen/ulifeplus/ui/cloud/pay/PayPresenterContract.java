/*
 * Ties the presenter contract to BaseView typed on PayResultView.
 */
package com.zaldefen.ulifeplus.ui.cloud.pay;

import com.zaldefen.ulifeplus.base.mvp.BaseView;

interface PayPresenterContract extends BaseView<PayResultView> {
}
