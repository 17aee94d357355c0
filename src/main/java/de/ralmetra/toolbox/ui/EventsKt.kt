/*
 * Provides composables that collect a flow only while a lifecycle is at least started, and run
 * each handler on the main dispatcher.
 */
@file:JvmName("EventsKt")

package de.ralmetra.toolbox.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/** Collects [flow] on the main thread while [lifecycleOwner] is at least started. */
@Composable
fun <T> CollectAsEvents(flow: Flow<T>, lifecycleOwner: LifecycleOwner, onEvent: suspend (T) -> Unit) {
    // The effect restarts when either the flow or the lifecycle changes.
    LaunchedEffect(flow, lifecycleOwner.lifecycle) {
        // Collection is cancelled when the lifecycle drops below started and begins again each
        // time it returns to started.
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            withContext(Dispatchers.Main.immediate) {
                flow.collect(onEvent)
            }
        }
    }
}

/**
 * Uses the lifecycle owner from the current composition.
 */
@Composable
fun <T> CollectAsEvents(flow: Flow<T>, onEvent: suspend (T) -> Unit) {
    CollectAsEvents(flow, LocalLifecycleOwner.current, onEvent)
}
