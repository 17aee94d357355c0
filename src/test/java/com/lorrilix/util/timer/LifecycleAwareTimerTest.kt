/*
 * Drives the process lifecycle by hand to check that LifecycleAwareTimer fires only while the app
 * is resumed. A due time reached while the app is paused is kept and run once on resume. The
 * looper is idled to show that nothing fires early, and Thread.sleep lets the real delay pass.
 */
package com.lorrilix.util.timer

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LifecycleAwareTimerTest {

    @Test
    fun timerHoldsWhileTheAppIsPausedAndRunsOnResumeOnceDue() {
        // Cast so the test can set the process state itself; RESUMED stands for the app in front
        // and STARTED for paused.
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.currentState = Lifecycle.State.RESUMED
        var runs = 0
        val timer = LifecycleAwareTimer { runs++ }
        timer.startTimer(1_000)

        process.currentState = Lifecycle.State.STARTED
        // Two seconds of looper time while paused, more than the 1 s delay, still run nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_000))
        assertEquals(0, runs)

        Thread.sleep(1_100) // the timer counts wall-clock time
        // Resuming runs the due action right away, before any idling.
        process.currentState = Lifecycle.State.RESUMED
        assertEquals(1, runs)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_000))
        assertEquals(1, runs)
    }

    @Test
    fun aTimerStartedAgainAfterItRanAlsoHoldsWhileTheAppIsPaused() {
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.currentState = Lifecycle.State.RESUMED
        var runs = 0
        val timer = LifecycleAwareTimer { runs++ }
        timer.startTimer(100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(1, runs)

        // Restarting after a run must hold again while paused, just as the first start did.
        timer.startTimer(1_000)
        process.currentState = Lifecycle.State.STARTED
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_000))
        assertEquals(1, runs)

        Thread.sleep(1_100) // the timer counts wall-clock time
        process.currentState = Lifecycle.State.RESUMED
        assertEquals(2, runs)
    }
}
