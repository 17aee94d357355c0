/*
 * Models the outcome of reading a value that may come from a cache. Success variants carry a
 * value, and Failure variants carry a message and cause. Calling get() returns a success unchanged
 * or throws StaleIfErrorException built from the failure's message and cause.
 */
package de.ralmetra.android.toolbox.serialization

import kotlin.time.Duration

sealed interface StaleIfErrorResult<T> {

    /**
     * Returns this result if it carries a value, otherwise throws a [StaleIfErrorException].
     */
    fun get(): Success<T>

    interface Success<T> : StaleIfErrorResult<T> {

        val value: T

        override fun get(): Success<T> = this
    }

    /**
     * Every failure throws from get(), so callers must check the type first when they don't want
     * an exception.
     */
    interface Failure<T> : StaleIfErrorResult<T> {

        val message: String
        val cause: Throwable

        override fun get(): Success<T> = throw StaleIfErrorException(message, cause)
    }

    data class Fresh<T>(override val value: T) : Success<T>

    data class Stale<T>(override val value: T, val cacheAge: Duration) : Success<T>

    data class Outdated<T>(
        override val message: String,
        override val cause: Throwable,
        val cacheAge: Duration,
    ) : Failure<T>

    /**
     * Unlike Outdated, cacheAge may be null here.
     */
    data class Unusable<T>(
        override val message: String,
        override val cause: Throwable,
        val cacheAge: Duration?,
    ) : Failure<T>

    data class NoCache<T>(override val message: String, override val cause: Throwable) : Failure<T>
}
