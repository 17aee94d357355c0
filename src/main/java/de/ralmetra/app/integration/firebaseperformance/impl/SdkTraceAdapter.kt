/*
 * Forwards start, stop and result calls to a Firebase SDK trace through the app's Trace interface.
 */
package de.ralmetra.app.integration.firebaseperformance.impl

import com.google.firebase.perf.metrics.Trace
import de.ralmetra.app.integration.firebaseperformance.FirebasePerformance

internal class SdkTraceAdapter(
    override val name: String,
    private val trace: Trace,
) : FirebasePerformance.Trace {
    override fun start() {
        trace.start()
    }

    override fun stop() {
        trace.stop()
    }

    override fun setResult(result: String) {
        // The result is stored as a string attribute under a fixed key.
        trace.putAttribute("result_success", result)
    }


    override fun toString(): String {
        return "SdkTraceAdapter($trace)"
    }
}
