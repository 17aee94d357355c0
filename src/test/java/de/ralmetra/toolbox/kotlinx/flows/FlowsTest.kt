/*
 * Checks that a timer's first value is 0, and that one timer flow carries its count on from one
 * collection to the next. It also checks that an immediate trigger's replay flow gives Unit to
 * each new collector.
 */
package de.ralmetra.toolbox.kotlinx.flows

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class FlowsTest {

    @Test
    fun timersCountFromZeroAndContinueAcrossCollections() = runBlocking {
        assertEquals(0, timer(1).first())
        val ticks = timer(1, 1)
        assertEquals(listOf(0, 1), ticks.take(2).toList())
        // This collection starts at 2 because the collection above already took 0 and 1 from the
        // same ticks flow.
        assertEquals(listOf(2), ticks.take(1).toList())
    }

    @Test
    fun immediateTriggerReplaysToLateCollectors() = runBlocking {
        val trigger = Trigger.Immediate()
        assertEquals(Unit, trigger.replay.flow.first())
        assertEquals(Unit, trigger.replay.flow.first())
    }
}
