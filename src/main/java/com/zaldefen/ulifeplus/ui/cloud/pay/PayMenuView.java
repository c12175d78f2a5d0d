/*
 * Callbacks for a screen that redraws or lists cloud set menus.
 */
package com.zaldefen.ulifeplus.ui.cloud.pay;

import com.zaldefen.ulifeplus.data.cloud.entity.CloudSetMenuInfo;

import java.util.List;

interface PayMenuView {
    void refreshMenu();

    void showMenuList(List<CloudSetMenuInfo> list);
}
