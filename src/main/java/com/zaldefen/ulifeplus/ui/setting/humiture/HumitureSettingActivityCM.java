/*
 * Subclass with no members of its own, so it behaves exactly like HumitureSettingActivity.
 */
package com.zaldefen.ulifeplus.ui.setting.humiture;

public class HumitureSettingActivityCM extends HumitureSettingActivity {
}
