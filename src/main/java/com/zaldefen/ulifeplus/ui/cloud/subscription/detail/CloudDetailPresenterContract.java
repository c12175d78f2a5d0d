/*
 * Empty interface the presenter implements, tying it to BaseView parameterised with
 * CloudDetailView.
 */
package com.zaldefen.ulifeplus.ui.cloud.subscription.detail;

import com.zaldefen.ulifeplus.base.mvp.BaseView;

public interface CloudDetailPresenterContract extends BaseView<CloudDetailView> {

}
