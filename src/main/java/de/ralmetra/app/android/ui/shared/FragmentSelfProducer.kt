/*
 * Supplies the fragment itself as owner, scoping view models to that fragment.
 */
package de.ralmetra.app.android.ui.shared

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

private class FragmentSelfProducer(private val fragment: Fragment) : () -> ViewModelStoreOwner {
    override fun invoke() = fragment
}
