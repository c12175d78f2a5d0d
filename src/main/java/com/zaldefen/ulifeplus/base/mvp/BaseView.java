package com.zaldefen.ulifeplus.base.mvp;

/**
 * Marker for the screens' view interfaces; the type argument names the view a sub-interface serves.
 */
public interface BaseView<T> {
}
