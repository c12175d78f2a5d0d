package com.zaldefen.ulifeplus.ui.setting.gallery;

/**
 * Empty subclass; it is the class that GalleryActivity starts.
 */
public class GalleryActivityCM extends GalleryActivity {
}
