/*
 * Callbacks the presenter uses to update the screen's device id and name fields.
 */
package com.zaldefen.ulifeplus.ui.devadd.qrscann;

interface ScanDevInfoView
{
    void showDevId(String id);

    void showDevName(String name);
}
