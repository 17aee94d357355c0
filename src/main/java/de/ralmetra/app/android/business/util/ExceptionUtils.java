/*
 * Treats TimeoutException, IOException and their subclasses as network failures; a null throwable
 * yields false.
 */
package de.ralmetra.app.android.business.util;

import java.io.IOException;
import java.util.concurrent.TimeoutException;

public class ExceptionUtils {

    public static boolean isNetworkException(Throwable throwable) {
        return (throwable instanceof TimeoutException) || (throwable instanceof IOException);
    }
}
