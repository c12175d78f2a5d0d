/*
 * Ties the main screen to BaseView over MainView, adding no members.
 */
package com.zaldefen.ulifeplus.ui.main;

import com.zaldefen.ulifeplus.base.mvp.BaseView;

interface MainContract extends BaseView<MainView> {

}
