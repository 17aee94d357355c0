package com.google.android.gms.internal.oss_licenses

import java.util.concurrent.ScheduledExecutorService
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

/** Utility methods for dispatchers. */
object zzh {

    @JvmStatic
    fun zza(numThreads: Int, threadPriority: zzn): ExecutorCoroutineDispatcher {
        return try {
            // The pool is requested with numThreads as its size.
            val service: ScheduledExecutorService =
                zzm.zza().zza(numThreads, threadPriority)
            service.asCoroutineDispatcher()
        } catch (e: IllegalArgumentException) {
            // An interactive pool that can't be created falls back to a high-speed one
            if (threadPriority != zzn.INTERACTIVE) {
                // Failures at any other priority propagate unchanged.
                throw e
            }
            // If this second attempt also throws, that exception reaches the caller.
            val service: ScheduledExecutorService =
                zzm.zza().zza(numThreads, zzn.HIGH_SPEED)
            service.asCoroutineDispatcher()
        }
    }
}
