/*
 * Lifecycle owner that accepts an action to run against its view binding.
 */
package de.ralmetra.app.android.ui.shared.controller

import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

interface UIController<VIEW_BINDING : ViewBinding> : LifecycleOwner {
    fun setBindingAction(action: VIEW_BINDING.() -> Unit)
}
