/*
 * Callbacks the presenter uses to show the modify or set password layout.
 */
package com.zaldefen.ulifeplus.ui.devadd.streampsw;

interface StreamPswView {
    void showModifyPswFields();

    void showSetPswFields();
}
