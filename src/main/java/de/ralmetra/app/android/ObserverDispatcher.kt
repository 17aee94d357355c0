/*
 * One Observer type serves three roles, chosen by the kind passed in. Each branch casts target and
 * value without checking, so the target's type must match the kind. For kind 0,
 * MaintenanceAwareActivity registers it with observeForever after a passed maintenance check, and
 * any later config with maintenance active opens the maintenance screen. Kind 1 forwards UiState
 * values to a UiStateObserver. Any other kind attaches destroy handling to each emitted lifecycle
 * owner.
 */
package de.ralmetra.app.android

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding

import de.ralmetra.app.android.ui.main.MaintenanceActivity
import de.ralmetra.app.android.ui.shared.controller.lifecycle.UiState
import de.ralmetra.app.android.ui.shared.controller.lifecycle.UiStateObserver
import de.ralmetra.app.core.remoteconfig.RemoteConfig
import de.ralmetra.toolbox.android.fragment.FragmentViewBindingDelegate
import de.ralmetra.toolbox.android.fragment.DestroyBindingObserver

internal class ObserverDispatcher(
    private val target: Any,
    private val kind: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // A target or value of the wrong type for the kind throws ClassCastException at the casts
        // below.
        when (kind) {
            0 -> {
                run {
                    val activity = target as MaintenanceAwareActivity
                    val config = value as RemoteConfig
                    if (config.maintenance.isActive) {
                        activity.startActivity(
                            MaintenanceActivity.createIntent(activity)
                        )
                    }
                }
            }

            1 -> {
                run {
                    @Suppress("UNCHECKED_CAST")
                    val observer = this.target as UiStateObserver<Any?, Any?>
                    val state = value as UiState<*, *>
                    // Each state type maps to one callback. Loading passes on its silent flag as
                    // showSilent.
                    when (state) {
                        is UiState.Loading -> {
                            observer.onLoadingChanged(showSilent = state.silent)
                        }
                        is UiState.Error -> observer.onError(state.reason)
                        is UiState.Success -> observer.onSuccess(state.data)
                    }
                }
            }

            else -> {
                run {
                    @Suppress("UNCHECKED_CAST")
                    val delegate = target as FragmentViewBindingDelegate<ViewBinding>
                    // A null owner returns from onChanged without registering anything.
                    val owner = value as LifecycleOwner? ?: return
                    val observer = DestroyBindingObserver(
                        delegate = delegate,
                    )
                    // Each non-null emission adds a new DestroyBindingObserver to that owner's
                    // lifecycle.
                    owner.lifecycle.addObserver(observer)
                }
            }
        }
    }
}
