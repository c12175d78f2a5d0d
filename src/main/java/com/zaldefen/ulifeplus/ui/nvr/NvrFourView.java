package com.zaldefen.ulifeplus.ui.nvr;

/**
 * The four-way NVR screen's presenter side; its results come through the base callbacks.
 */
interface NvrFourView {
}
