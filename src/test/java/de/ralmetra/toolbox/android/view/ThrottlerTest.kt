/*
 * Checks that Throttler drops calls and that a dropped call also restarts the 500 ms window.
 */
package de.ralmetra.toolbox.android.view

import org.junit.Assert.assertEquals
import org.junit.Test

class ThrottlerTest {

    @Test
    fun callsWithin500msAreDroppedAndRestartTheWindow() {
        val throttler = Throttler.create()
        var runs = 0
        throttler.throttle { runs++ }
        throttler.throttle { runs++ }
        assertEquals(1, runs)
        Thread.sleep(300)
        // Dropped, but it moves the window: 300 ms later is still too early.
        throttler.throttle { runs++ }
        Thread.sleep(300)
        // At about 600 ms, this call is only 300 ms after the dropped one, so it is dropped too,
        // although 600 ms have passed since the run.
        throttler.throttle { runs++ }
        assertEquals(1, runs)
        Thread.sleep(550)
        // At about 1150 ms, 550 ms after the last call, the window has ended and the block runs.
        throttler.throttle { runs++ }
        assertEquals(2, runs)
    }
}
