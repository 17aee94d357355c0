/*
 * One-shot main-thread timer whose countdown holds while the app process is paused. startTimer
 * stores an absolute deadline, posts the completion and observes the process lifecycle. onPause
 * drops the post, and onResume either fires at once if the deadline has passed or reposts the
 * remainder. Completion and cancelTimer both unregister the observer.
 */
package com.lorrilix.util.timer

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

class LifecycleAwareTimer(val runnable: Runnable) {

    private val mHandler: Handler
    private val currentLifecycle: Lifecycle = ProcessLifecycleOwner.get().lifecycle

    private val lifecycleObserver: DefaultLifecycleObserver

    init {
        lifecycleObserver = object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {

            }

            override fun onStart(owner: LifecycleOwner) {

            }

            override fun onResume(owner: LifecycleOwner) {
                mTimeoutTick?.let {
                    // A deadline of t=10000 ms and a resume at t=9400 ms leave 600 ms, which are
                    // reposted through startTimer.
                    val remainingTime = it - System.currentTimeMillis()
                    if (remainingTime <= 0) {
                        // run immediately
                        mTimeoutTick = -1
                        completionHandler.run()
                    } else {
                        startTimer(remainingTime)
                    }
                }
            }

            override fun onPause(owner: LifecycleOwner) {
                mHandler.removeCallbacks(completionHandler)
            }

            override fun onStop(owner: LifecycleOwner) {

            }

            override fun onDestroy(owner: LifecycleOwner) {

            }
        }
        // The lifecycle registry can call onResume synchronously here, which reads mTimeoutTick
        // before its initializer runs, sees null and does nothing; the registry also requires this
        // to run on the main thread.
        currentLifecycle.addObserver(lifecycleObserver)

        mHandler = Handler(Looper.getMainLooper())
    }

    /**
     * Absolute deadline in epoch milliseconds; null means no timer is pending.
     */
    private var mTimeoutTick: Long? = null
    private val completionHandler = Runnable {
        runnable.run()
        currentLifecycle.removeObserver(lifecycleObserver)
    }

    fun cancelTimer() {
        mTimeoutTick = null
        mHandler.removeCallbacks(completionHandler)
        currentLifecycle.removeObserver(lifecycleObserver)
    }

    fun startTimer(delay: Long) {
        // Drops any earlier pending post, so restarting the timer never fires it twice.
        mHandler.removeCallbacks(completionHandler)
        mTimeoutTick = System.currentTimeMillis() + delay
        mHandler.postDelayed(completionHandler, delay)
        currentLifecycle.addObserver(lifecycleObserver)
    }
}
