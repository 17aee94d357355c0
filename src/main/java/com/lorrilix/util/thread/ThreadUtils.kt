/*
 * Posts work to the main thread through one shared Handler bound to the main Looper, either right
 * away, after a delay, or inline when the caller is already on the main thread.
 */
package com.lorrilix.util.thread

import android.os.Handler
import android.os.Looper

class ThreadUtils {

    companion object {
        private val sMainThreadDispatcher = Handler(Looper.getMainLooper())

        @JvmStatic
        fun enqueueOnUiThread(r: () -> Unit) {
            sMainThreadDispatcher.post(r)
        }

        @JvmStatic
        fun enqueueOnUiThread(r: Runnable) {
            sMainThreadDispatcher.post(r)
        }

        @JvmStatic
        fun delayedOnUiThread(millis: Long, r: () -> Unit) {
            sMainThreadDispatcher.postDelayed(r, millis)
        }

        @JvmStatic
        fun delayedOnUiThread(millis: Long, r: Runnable) {
            sMainThreadDispatcher.postDelayed(r, millis)
        }

        @JvmStatic
        fun dispatchToUiThread(r: Runnable) {
            // Already on the main thread, so r runs synchronously before this returns instead of
            // waiting behind queued messages.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                r.run()
            } else {
                enqueueOnUiThread(r)
            }
        }
    }
}
