package de.ralmetra.app.android.ui.shared

import android.os.Handler
import android.os.Looper

/**
 * Always posts, so even on the main thread the runnable runs later, not inline.
 */
fun runOnMainThread(runnable: Runnable) {
    Handler(Looper.getMainLooper()).post(runnable)
}
