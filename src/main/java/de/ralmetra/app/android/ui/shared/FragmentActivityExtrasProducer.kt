package de.ralmetra.app.android.ui.shared

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * A default `extrasProducer` for [activityViewModels] that simply returns default extras provided by
 * an owning activity.
 */
private class FragmentActivityExtrasProducer(
    extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    // The given producer is kept; when it is absent, the activity's default extras are used.
    private val extrasProducer: (() -> CreationExtras)? = extrasProducer

    /**
     * requireActivity throws IllegalStateException when the fragment is detached, and the extras
     * are read again on every call.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
