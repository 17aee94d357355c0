package de.ralmetra.app.integration.firebaseperformance

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Times this flow with a trace named [name], from the start of collection to its first value (or
 * its end, when it completes or fails without one). A null name leaves the flow untraced.
 */
fun <T> Flow<T>.traceFlow(performance: FirebasePerformance, name: String?): Flow<T> {
    if (name == null) return this
    val source = this
    return flow {
        val trace = performance.newTrace(name)
        var stopped = false
        trace.start()
        try {
            source.collect { value ->
                if (!stopped) {
                    stopped = true
                    trace.stop()
                }
                emit(value)
            }
        } finally {
            if (!stopped) trace.stop()
        }
    }
}
