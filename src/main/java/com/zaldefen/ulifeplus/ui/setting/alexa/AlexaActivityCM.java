/*
 * Adds nothing to AlexaActivity; it is the class that AlexaActivity.start launches.
 */
package com.zaldefen.ulifeplus.ui.setting.alexa;

public class AlexaActivityCM
extends AlexaActivity {
}
