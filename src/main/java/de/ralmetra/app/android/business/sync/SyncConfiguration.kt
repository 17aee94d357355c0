/*
 * Holds how a sync runs: its mode, a predicate over any value (by default false for every input),
 * a timeout and whether errors are consumed. The Builder starts from a default-constructed
 * configuration, lets callers overwrite its mutable fields, and build() copies them into a new
 * instance. Equality and hashing cover all four fields.
 */
package de.ralmetra.app.android.business.sync

/**
 * Configures the synchronization process.
 */
class SyncConfiguration(
    val mode: SyncMode = defaultMode,
    val syncEnforcer: (Any?) -> Boolean = { false },
    val timeoutInMillis: Long = 0,
    val consumeErrors: Boolean = true
) {
    class Builder {
        /**
         * Default instance whose values seed the builder's fields and serve as fallbacks in
         * build().
         */
        private val config = SyncConfiguration()
        var mode = config.mode
        var syncEnforcer = config.syncEnforcer
        var timeoutInMillis: Long? = config.timeoutInMillis
        var consumeErrors: Boolean? = config.consumeErrors

        /**
         * A timeout or consumeErrors left null falls back to the default configuration's value.
         */
        fun build(): SyncConfiguration = SyncConfiguration(
            mode = mode,
            syncEnforcer = syncEnforcer,
            timeoutInMillis = timeoutInMillis ?: config.timeoutInMillis,
            consumeErrors = consumeErrors ?: config.consumeErrors,
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SyncConfiguration) return false

        if (mode != other.mode) return false
        // Unless the enforcer's class defines equals, this compares function object references, so
        // two configurations are equal only if they share the same enforcer instance.
        if (syncEnforcer != other.syncEnforcer) return false
        if (timeoutInMillis != other.timeoutInMillis) return false
        if (consumeErrors != other.consumeErrors) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mode.hashCode()
        result = 31 * result + syncEnforcer.hashCode()
        result = 31 * result + timeoutInMillis.hashCode()
        result = 31 * result + consumeErrors.hashCode()
        return result
    }

    override fun toString(): String {
        return "SyncConfiguration(" +
            "mode=$mode, " +
            "syncEnforcer=$syncEnforcer, " +
            "timeoutInMillis=$timeoutInMillis, " +
            "consumeErrors=$consumeErrors" +
        ")"
    }

    companion object
}
