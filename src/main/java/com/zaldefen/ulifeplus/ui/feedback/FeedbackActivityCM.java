package com.zaldefen.ulifeplus.ui.feedback;

/**
 * The feedback screen the app starts from the side menu.
 */
public class FeedbackActivityCM extends FeedbackActivity {
}
