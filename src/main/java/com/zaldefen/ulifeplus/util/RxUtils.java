package com.zaldefen.ulifeplus.util;

import io.reactivex.ObservableTransformer;

/**
 * Shared Rx pieces.
 */
public class RxUtils {

    /** Work on the IO threads, results on the main thread; fits an Observable of any type. */
    @SuppressWarnings("rawtypes")
    public static final ObservableTransformer IO_TO_MAIN = new SchedulerTransformer<Object>().transformer;
}
