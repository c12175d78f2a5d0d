/*
 * Callback that moves the screen to the step for an add type.
 */
package com.zaldefen.ulifeplus.ui.devadd.way;

interface AddWayView {
    void goToAddStep(int addType);
}
