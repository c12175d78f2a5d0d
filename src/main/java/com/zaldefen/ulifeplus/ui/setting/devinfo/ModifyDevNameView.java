/*
 * Single callback through which the rename presenter shows the starting name.
 */
package com.zaldefen.ulifeplus.ui.setting.devinfo;

interface ModifyDevNameView {
    void showDevName(String devName);
}
