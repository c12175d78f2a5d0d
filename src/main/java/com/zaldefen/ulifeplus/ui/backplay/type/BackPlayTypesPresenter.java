package com.zaldefen.ulifeplus.ui.backplay.type;

import com.zaldefen.ulifeplus.base.mvp.BasePresenter;

/**
 * Holds the device of a day's recording types; the screen hands it to the file list.
 */
public class BackPlayTypesPresenter extends BasePresenter<BackPlayTypesActivity> {
}
