/*
 * Sets up the savings screen's views once a FragmentSavingsBinding exists. The toolbar gets a
 * title, an up-navigation listener and default inset handling, and the list gets the fragment's
 * adapter, a default item animator and, when available, a safe-space offset.
 */
package de.ralmetra.app.android.ui.savings

import androidx.recyclerview.widget.DefaultItemAnimator
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.FragmentSavingsBinding
import de.ralmetra.app.android.ui.view.applyRespectWithDefaults
import de.ralmetra.app.android.ui.view.applyRespectWithOffset
import de.ralmetra.app.android.ui.wallet.safeSpaceRespect

/**
 * Written as a function of the binding, so an instance can be passed wherever a binding setup
 * callback is expected. It reads fragment.adapter, so that adapter must already exist when invoke
 * runs.
 */
internal class SavingsViewBindingInitializer(
    private val fragment: SavingsFragment,
) : (FragmentSavingsBinding) -> Unit {
    override fun invoke(binding: FragmentSavingsBinding): Unit = with(binding) {
        toolbarLayout.toolbar.apply {
            setTitle(fragment.getString(R.string.my_coupons))
            setNavigationOnClickListener(FragmentUpClickListener(fragment))
            applyRespectWithDefaults()
        }
        recyclerView.apply {
            adapter = fragment.adapter
            itemAnimator = DefaultItemAnimator()
            // When safeSpaceRespect is null, nothing is applied to the list. Otherwise it is
            // applied with an offset of 0.
            safeSpaceRespect?.let { applyRespectWithOffset(it, 0) }
        }
    }
}
