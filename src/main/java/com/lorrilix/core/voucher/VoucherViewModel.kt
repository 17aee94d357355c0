package com.lorrilix.core.voucher

import androidx.lifecycle.LiveData
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModel

import com.lorrilix.core.site.SiteDetectionState
import com.lorrilix.core.site.SiteRepositoryProvider
import com.lorrilix.core.user.UserProfileRepositoryProvider
import com.lorrilix.util.resource.Resource

class VoucherViewModel : ViewModel() {

    val voucherItems: LiveData<Resource<List<Voucher>>> =
        VoucherRepositoryProvider.repository.voucherItems

    /**
     * Loads once when created, then again each time an enabled site is detected. The observer uses
     * the process lifecycle, so it stays active after this ViewModel is cleared.
     */
    init {
        reloadPromotions()
        SiteRepositoryProvider.repository.siteDetectionState.observe(ProcessLifecycleOwner.get()) {
            if (it is SiteDetectionState.EnabledSiteDetected) {
                reloadPromotions()
            }
        }
    }

    fun reloadPromotions() {
        // With no user or no loyalty points loaded, 0 is passed.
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
