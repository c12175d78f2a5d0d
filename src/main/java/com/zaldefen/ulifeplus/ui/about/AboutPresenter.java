package com.zaldefen.ulifeplus.ui.about;

import com.zaldefen.ulifeplus.base.mvp.BasePresenter;

/**
 * About shows only local facts (the installed version and the agreement pages): no platform or
 * device calls.
 */
public class AboutPresenter extends BasePresenter<Object> {
}
