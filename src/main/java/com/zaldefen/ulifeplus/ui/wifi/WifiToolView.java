/*
 * View contract for the Wi-Fi QR screen, adding nothing to BaseView.
 */
package com.zaldefen.ulifeplus.ui.wifi;

import com.zaldefen.ulifeplus.base.mvp.BaseView;

interface WifiToolView extends BaseView<Object> {
}
