/*
 * Prints each monitor event to standard output, or to standard error for ERROR and WTF, as a
 * numbered, timestamped line followed by one indented line per attribute; WARN lines are wrapped
 * in terminal color escape codes.
 */
package de.ralmetra.logging

import java.time.LocalTime
import java.util.concurrent.atomic.AtomicLong

data object SystemOutMonitor : Monitor() {
    private val counter = AtomicLong(0)

    override fun log(
        scope: Scope,
        level: Level,
        message: String?,
        throwable: Throwable?,
        attributes: MonitorAttributes.() -> Unit
    ) {
        // The shared atomic counter numbers lines across all calls, concurrent ones included.
        val count = counter.incrementAndGet()
        val time = LocalTime.now()
        val out = when (level) {
            Level.DEBUG -> System.out
            Level.INFO -> System.out
            Level.WARN -> System.out
            Level.ERROR -> System.err
            Level.WTF -> System.err
        }
        val start = if (level != Level.WARN) "" else "\u001b[33m"
        val end = if (level != Level.WARN) "" else "\u001b[0m"

        when (level) {
            Level.DEBUG -> out.println("#$count | $time | ${scope.value} | DEBUG > $message")
            Level.INFO -> out.println("#$count | $time | ${scope.value} | INFO > $message")
            Level.WARN -> out.println("${start}#$count | $time | ${scope.value} | WARN > $message$end")
            Level.ERROR -> out.println("#$count | $time | ${scope.value} | ERROR > $message")
            Level.WTF -> out.println("#$count | $time | ${scope.value} | WTF > $message")
        }

        buildAttributes(attributes).entries.forEach { (key, value) ->
            val offset = " ".repeat(n = "#$count ".length)
            out.println("$offset${start}\u2514 $key = $value$end")
        }

        // printStackTrace writes to System.err even when out is System.out.
        throwable?.printStackTrace()
    }

    override fun flush() {
        // Nothing to flush here
    }
}
