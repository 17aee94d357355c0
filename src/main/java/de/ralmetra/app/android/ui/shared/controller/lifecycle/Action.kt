/*
 * Sealed outcome of an action: waiting, success, or failure with a code.
 */
package de.ralmetra.app.android.ui.shared.controller.lifecycle

sealed interface Action {
    object Waiting : Action
    class Success() : Action
    class Failure(val errorCode: Int = 0) : Action
}
