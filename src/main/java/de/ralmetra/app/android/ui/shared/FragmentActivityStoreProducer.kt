package de.ralmetra.app.android.ui.shared

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * A default `storeProducer` for [activityViewModels] that returns the [ViewModelStore]
 * of the fragment's activity.
 */
private class FragmentActivityStoreProducer(private val fragment: Fragment) :
    () -> ViewModelStore {
    /**
     * requireActivity throws IllegalStateException if the fragment is not attached, and the store
     * is shared with the activity and its other fragments.
     */
    override fun invoke() = fragment.requireActivity().viewModelStore
}
