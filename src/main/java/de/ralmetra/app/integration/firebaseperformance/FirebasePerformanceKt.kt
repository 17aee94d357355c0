/*
 * Adds a Flow operator that times from the start of collection to the first value, with one trace
 * shared by every collection of the result.
 */
@file:JvmName("FirebasePerformanceKt")

package de.ralmetra.app.integration.firebaseperformance

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * Traces the time from the start of collection until the first emitted value.
 */
internal fun <T> Flow<T>.traceFirst(performance: FirebasePerformance, name: String?): Flow<T> {
    // A null name skips tracing entirely.
    name ?: return this
    val trace = performance.newTrace(name)
    val traceStarted = AtomicBoolean(false)
    val traceStopped = AtomicBoolean(false)
    return this.onStart {
        // The flags make the trace start and stop once each, so re-collection or later values
        // leave it untouched.
        if (!traceStarted.getAndSet(true)) {
            trace.start()
        }
    }.onEach {
        if (!traceStopped.getAndSet(true)) {
            trace.stop()
        }
    }
}
