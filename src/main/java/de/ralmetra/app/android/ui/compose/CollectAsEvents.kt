/*
 * Collects a flow from Compose and passes each value to a suspend callback, but only while the
 * lifecycle owner is at least STARTED; the Flow extension just forwards to the function.
 */
package de.ralmetra.app.android.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

@Composable
fun <T> CollectAsEvents(
    flow: Flow<T>,
    owner: LifecycleOwner = LocalLifecycleOwner.current,
    onEvent: suspend (T) -> Unit
) = with(owner.lifecycle) {
    // Keyed on the flow and this lifecycle (the receiver of with), so a new flow or owner cancels
    // and restarts collection.
    LaunchedEffect(flow, this) {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            withContext(Dispatchers.Main.immediate) {
                flow.collect(onEvent)
            }
        }
    }
}

@Composable
fun <T> Flow<T>.collectAsEvents(
    owner: LifecycleOwner = LocalLifecycleOwner.current,
    onEach: suspend (T) -> Unit
) = CollectAsEvents(this, owner, onEach)
