/*
 * Applies the result of a pull-to-refresh to the home screen. Every state except Waiting stops the
 * spinner. Success also drops the adapter's saved campaign, coupon and catalog positions, so the
 * refreshed rows do not reuse them.
 */
package de.ralmetra.app.android.ui.home

import de.ralmetra.app.android.databinding.FragmentHomeBinding
import de.ralmetra.app.android.ui.shared.controller.lifecycle.AttentiveViewModel

class RefreshStateObserver(
    private val binding: FragmentHomeBinding,
    private val fragment: HomeFragment
) : (AttentiveViewModel.RefreshSate) -> Unit {

    override fun invoke(refreshSate: AttentiveViewModel.RefreshSate) {
        when {
            refreshSate !is AttentiveViewModel.RefreshSate.Waiting -> {
                binding.swipeRefreshLayout.isRefreshing = false
                if (refreshSate is AttentiveViewModel.RefreshSate.Success) {
                    fragment.adapter.savedState.apply {
                        remove("campaignsPositions")
                        remove("couponsPositions")
                        remove("catalogsPosition")
                    }
                }
            }
        }
    }

}
