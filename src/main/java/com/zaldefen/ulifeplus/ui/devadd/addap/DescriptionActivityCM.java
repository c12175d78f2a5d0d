package com.zaldefen.ulifeplus.ui.devadd.addap;

/**
 * The variant of DescriptionActivity that the app starts.
 */
public class DescriptionActivityCM extends DescriptionActivity {
}
