/*
 * Callbacks an AttentiveFragment invokes as view-model states arrive; by default, empty and
 * failure states both fall back to showError, and onStateIdle does nothing.
 */
package de.ralmetra.app.android.ui.shared.controller

import de.ralmetra.app.android.ui.shared.controller.lifecycle.AttentiveViewModel

import androidx.viewbinding.ViewBinding

interface AttentiveUIController<DATA, VIEW_BINDING : ViewBinding> : UIController<VIEW_BINDING> {
    val viewModel: AttentiveViewModel<DATA>

    fun onDataLoaded(data: DATA)

    fun showError()

    fun showEmptyOrFailure() {
        showError()
    }

    fun onStateIdle() {
    }
}
