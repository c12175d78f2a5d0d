/*
 * Attaches WbgtView to the shared base view contract and declares no methods of its own.
 */
package com.zaldefen.ulifeplus.ui.setting.wbgt;

import com.zaldefen.ulifeplus.base.mvp.BaseView;

interface WbgtContract extends BaseView<WbgtView> {
}
