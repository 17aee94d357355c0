/*
 * Runs one auth callback on every member of a set concurrently and returns only after all of them
 * finish.
 */
@file:JvmName("AuthLifecycleAwareKt")

package de.ralmetra.app.core.auth

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

suspend fun Set<AuthLifecycleAware>.onBeforeLogout() {
    // Inside coroutineScope, the first failure cancels the remaining callbacks and is rethrown,
    // while an empty set returns at once.
    coroutineScope {
        map { async { it.onBeforeLogout() } }
            .awaitAll()
    }
}

suspend fun Set<AuthLifecycleAware>.onAfterLogin() {
    coroutineScope {
        map { async { it.onAfterLogin() } }
            .awaitAll()
    }
}

suspend fun Set<AuthLifecycleAware>.onAfterRegistration() {
    coroutineScope {
        map { async { it.onAfterRegistration() } }
            .awaitAll()
    }
}
