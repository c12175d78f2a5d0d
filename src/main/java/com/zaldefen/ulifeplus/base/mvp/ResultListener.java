package com.zaldefen.ulifeplus.base.mvp;

import com.obravia.platform.api.OnPlatResultListener;

import app.core.device.sdk.listener.ConnectListener;

/**
 * A presenter's two result callbacks: the platform's results and the device connection's.
 */
public interface ResultListener extends OnPlatResultListener, ConnectListener {
}
