package com.zaldefen.ulifeplus.ui.play.experience;

/**
 * Start and network hooks of the demo play presenter.
 */
interface PlayExpListener {

    /** Checks the demo device and shows its state; closes the screen when there is none. */
    void init();

    /** netType is a ConnectivityManager type. */
    void onNetChanged(int netType);
}
