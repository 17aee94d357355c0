package de.ralmetra.app.integration.dorsalin.impl

/**
 * Provider for Dorsalin configuration.
 */
interface RsmProvideDorsalinConfig {
    /**
     * Suspending, so callers must run in a coroutine and implementations may load values
     * asynchronously.
     */
    suspend operator fun invoke(): RsmDorsalinConfig
}
