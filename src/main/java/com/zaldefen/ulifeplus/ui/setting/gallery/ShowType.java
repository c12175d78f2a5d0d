package com.zaldefen.ulifeplus.ui.setting.gallery;

/**
 * What the gallery lists; ShowAll keeps the video/picture filter bar.
 */
public enum ShowType {
    ShowAll
}
