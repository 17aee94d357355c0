package de.ralmetra.toolbox.android.viewmodels

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlin.time.Duration.Companion.milliseconds

/**
 * Delays the occurrence of [UiStates.Error] in the [Flow] of states.
 */
@Suppress("MagicNumber")
fun <T> Flow<T>.delayUiStateErrors(): Flow<T> = onEach {
	// onEach suspends the flow, so each error and every later state wait 300 ms.
	if (it is UiStates.Error) {
		delay(300.milliseconds)
	}
}
