/*
 * Counts millisInFuture down on the context's main looper. onTick is called with elapsed
 * milliseconds about every countDownInterval, and onFinish is called at the end. start fixes an
 * absolute deadline and posts the first message, and CountdownHandler keeps the chain going. pause
 * stores the remaining time, and resume builds a new deadline from it.
 */
package com.fentavio.peltedor.util

import android.content.Context
import android.os.Handler
import android.os.SystemClock

internal const val MSG = 1

internal class CountdownTimer(
    private val context: Context,
    val millisInFuture: Long,
    val countDownInterval: Long,
) {
    var onTick: ((elapsedMillis: Long) -> Unit)? = null
    var onFinish: (() -> Unit)? = null

    /**
     * Lazy, so no Handler exists until start, resume or cancel first needs one.
     */
    private val handler: Lazy<Handler> = lazy { CountdownHandler(this, context.mainLooper) }
    var futureMillis = 0L; private set
    private var pausedRemaining = 0L
    var cancelled = false; private set
    var paused = false; private set

    @Synchronized
    fun cancel() {
        handler.value.removeMessages(MSG)
        // The handler checks this flag before re-posting a regular tick.
        cancelled = true
    }

    @Synchronized
    fun pause() {
        if (paused) return
        paused = true
        // A pending message still arrives but returns at once because paused is set, which ends
        // the chain.
        pausedRemaining = futureMillis - SystemClock.elapsedRealtime()
    }

    @Synchronized
    fun resume() {
        if (!paused) return
        paused = false
        // Rebasing on now drops the paused span: 4000 ms left at pause means a deadline 4000 ms
        // after resume.
        futureMillis = SystemClock.elapsedRealtime() + pausedRemaining
        // Removing a message still pending from before the pause keeps only one tick chain
        // running.
        handler.value.removeMessages(MSG)
        handler.value.sendMessage(handler.value.obtainMessage(MSG))
    }

    @Synchronized
    fun start() {
        // A zero or negative duration finishes synchronously and never touches the handler.
        if (millisInFuture <= 0) {
            onFinish?.invoke()
            return
        }
        futureMillis = SystemClock.elapsedRealtime() + millisInFuture
        handler.value.sendMessage(handler.value.obtainMessage(MSG))
    }
}
