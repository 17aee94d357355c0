package de.ralmetra.app.android.ui.login

import androidx.compose.runtime.MutableState

/**
 * Sets [targetState] to the current value of [sourceState].
 */
internal fun copyIntState(sourceState: MutableState<Int>, targetState: MutableState<Int>) {
    // Copies the current value once; later changes to sourceState do not reach targetState.
    targetState.value = sourceState.value
}
