/*
 * Drives a CountdownTimer from its Looper. Each message compares now with the timer's absolute
 * deadline and does one of three things: it finishes, waits out a last partial interval, or
 * reports elapsed time and re-posts itself. It locks on the timer, the same monitor as the timer's
 * @Synchronized methods, so pause, resume and cancel never interleave with a tick.
 */
package com.fentavio.peltedor.util

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock

internal class CountdownHandler(
    private val timer: CountdownTimer,
    looper: Looper,
) : Handler(looper) {

    override fun handleMessage(msg: Message) {
        synchronized(timer) {
            if (timer.paused) return

            val millisLeft = timer.futureMillis - SystemClock.elapsedRealtime()
            when {
                millisLeft <= 0 -> {
                    timer.onFinish?.invoke()
                }

                millisLeft < timer.countDownInterval -> {
                    sendMessageDelayed(obtainMessage(MSG), millisLeft) // final tick
                }

                else -> {
                    val lastTickStart = SystemClock.elapsedRealtime()
                    // Elapsed time is measured against a deadline that resume rebases, so paused
                    // time is not counted.
                    timer.onTick?.invoke(timer.millisInFuture - millisLeft)

                    // The time the tick callback took is subtracted, and whole intervals are
                    // skipped if it overran. With an interval of 1000 and a 2500 ms callback, the
                    // delay goes -1500, then -500, then 500.
                    var delay = lastTickStart + timer.countDownInterval - SystemClock.elapsedRealtime()
                    while (delay < 0) {
                        delay += timer.countDownInterval
                    }

                    if (!timer.cancelled) sendMessageDelayed(obtainMessage(MSG), delay)
                }
            }
        }
    }
}
