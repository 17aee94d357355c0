/*
 * Exposes the repository's voucher list and asks the repository to reload promotions for the
 * current user's loyalty points. Reloads are started at creation and whenever site detection
 * reports an enabled site. The observer is registered on the process lifecycle rather than a
 * screen, so it stays attached until onCleared removes it.
 */
package com.lorrilix.core.voucher

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModel

import com.lorrilix.core.site.SiteDetectionState
import com.lorrilix.core.site.SiteRepositoryProvider
import com.lorrilix.core.user.UserProfileRepositoryProvider
import com.lorrilix.util.resource.Resource

class VoucherViewModel : ViewModel() {

    /**
     * Taken directly from the repository, and this class never writes to it; reloadPromotions is
     * what refreshes its content.
     */
    val voucherItems: LiveData<Resource<List<Voucher>>> =
        VoucherRepositoryProvider.repository.voucherItems

    /**
     * Every other state, including null, is ignored.
     */
    private val siteDetectionObserver = Observer<SiteDetectionState?> {
        if (it is SiteDetectionState.EnabledSiteDetected) {
            reloadPromotions()
        }
    }

    /**
     * Loads once when created, then again each time an enabled site is detected. The observer is
     * removed when this ViewModel is cleared.
     */
    init {
        reloadPromotions()
        // LiveData hands an active observer its current value. If that value is already
        // EnabledSiteDetected, a second reload can follow the one above.
        SiteRepositoryProvider.repository.siteDetectionState.observe(ProcessLifecycleOwner.get(), siteDetectionObserver)
    }

    override fun onCleared() {
        SiteRepositoryProvider.repository.siteDetectionState.removeObserver(siteDetectionObserver)
        super.onCleared()
    }

    fun reloadPromotions() {
        // With no user loaded yet, promotions are reloaded for 0 points.
        val points =
            UserProfileRepositoryProvider.repository.user.value?.loyaltyPoints
                ?: 0
        VoucherRepositoryProvider.repository
            .reloadPromotions(points)
    }

    fun toggleState(voucher: Voucher) {
        VoucherRepositoryProvider.repository.toggleState(voucher)
    }
}
