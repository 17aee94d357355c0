/*
 * Singleton that adapts the Firebase SDK to the app's FirebasePerformance interface, wrapping each
 * SDK trace in SdkTraceAdapter.
 */
package de.ralmetra.app.integration.firebaseperformance.impl

import javax.inject.Inject
import de.ralmetra.app.integration.firebaseperformance.FirebasePerformance
import javax.inject.Singleton

/**
 * Implementation of [FirebasePerformance] that uses Firebase Performance Monitoring
 */
@Singleton
internal class FirebasePerformanceImpl @Inject constructor() : FirebasePerformance {

    /**
     * Obtained once, when this singleton is constructed.
     */
    private val firebasePerformance: com.google.firebase.perf.FirebasePerformance =
        com.google.firebase.perf.FirebasePerformance.getInstance()

    override fun newTrace(traceName: String): FirebasePerformance.Trace {
        val sdkTrace = firebasePerformance.newTrace(traceName)
        // The given name is also kept on the adapter.
        return SdkTraceAdapter(traceName, sdkTrace)
    }
}
