/*
 * Disposes a disposable only when it is non-null and not yet disposed, so null or repeated calls
 * do nothing.
 */
package de.ralmetra.app.android.util;

import io.reactivex.disposables.Disposable;

public class RxUtils {
	public static void disposeQuietly(Disposable disposable) {
		if (disposable != null && !disposable.isDisposed()) {
			disposable.dispose();
		}
	}
}
