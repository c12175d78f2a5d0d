/*
 * Subclass with no members of its own; launch starts this class rather than its parent.
 */
package com.zaldefen.ulifeplus.ui.setting.move;

public class SettingMoveMotionActivityCM extends SettingMoveMotionActivity {
}
