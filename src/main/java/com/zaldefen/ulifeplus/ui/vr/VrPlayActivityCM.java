package com.zaldefen.ulifeplus.ui.vr;

/**
 * The variant of the VR live view that the app starts.
 */
public class VrPlayActivityCM extends VrPlayActivity {
}
