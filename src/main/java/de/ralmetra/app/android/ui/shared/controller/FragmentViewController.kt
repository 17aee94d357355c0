/*
 * Wraps a fixed view binding and leaves it to subclasses to wire the views once bind receives the
 * activity and a lifecycle owner.
 */
package de.ralmetra.app.android.ui.shared.controller

import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

/** Controls the views of a fragment through its [ViewBinding]. */
abstract class FragmentViewController<VIEW_BINDING : ViewBinding>(
    private val binding: VIEW_BINDING
) {

    fun withBinding(block: (VIEW_BINDING) -> Unit) = block(binding)

    abstract fun bind(activity: ComponentActivity?, lifecycleOwner: LifecycleOwner)
}
