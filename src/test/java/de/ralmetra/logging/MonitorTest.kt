/*
 * Registers SystemOutMonitor twice and expects one event to print only once, as a message line
 * plus one line per attribute. Registering Monitor with itself must throw IllegalStateException.
 */
package de.ralmetra.logging

import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class MonitorTest {

    @Test
    fun eventsReachRegisteredMonitorOnceWithAttributes() {
        Monitor.addMonitor(SystemOutMonitor)
        Monitor.addMonitor(SystemOutMonitor)
        assertThrows(IllegalStateException::class.java) { Monitor.addMonitor(Monitor) }
        // Blank lines are dropped so that only the event's two lines count: the warning and its
        // single uri attribute, each ending with the terminal colour reset.
        val lines = captureStdout { MonitorEvents.reportUnknownDeeplink("app://x") }.lines().filter { it.isNotBlank() }
        assertEquals(2, lines.size)
        assertTrue(lines[0].endsWith("| undefined | WARN > User started the app with an unknown deeplink.\u001b[0m"))
        assertTrue(lines[1].endsWith("\u2514 uri = app://x\u001b[0m"))
    }

    private fun captureStdout(block: () -> Unit): String {
        val original = System.out
        val buffer = ByteArrayOutputStream()
        // Autoflush is on so everything printed is in the buffer before it is read; the finally
        // block restores stdout even when the block throws.
        System.setOut(PrintStream(buffer, true))
        try {
            block()
        } finally {
            System.setOut(original)
        }
        return buffer.toString()
    }
}
