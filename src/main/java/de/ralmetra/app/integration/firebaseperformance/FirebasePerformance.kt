package de.ralmetra.app.integration.firebaseperformance

/**
 * Firebase-agnostic wrapper for Firebase performance monitoring
 */
interface FirebasePerformance {
    /**
     * Creating a trace starts no timing; callers call start and stop.
     */
    fun newTrace(name: String): Trace

    interface Trace {
        val name: String
        fun setResult(result: String)
        fun start()
        fun stop()
    }
}
