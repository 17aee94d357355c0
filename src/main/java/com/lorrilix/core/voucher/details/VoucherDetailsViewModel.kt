/*
 * Holds the voucher shown on a details screen as LiveData and marks it not redeemable when no
 * enabled site is detected. On construction it publishes the given voucher and starts observing
 * the shared site detection state, and onCleared removes that observer. When any state other than
 * EnabledSiteDetected arrives while the current voucher is Redeemable, it publishes a copy whose
 * state is NotRedeemable with the not-in-store reason. toggleState forwards the constructor's
 * voucher to the voucher repository and then republishes that same instance.
 */
package com.lorrilix.core.voucher.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModel
import com.lorrilix.core.site.SiteDetectionState
import com.lorrilix.core.site.SiteRepositoryProvider
import com.lorrilix.core.voucher.NotRedeemableReason
import com.lorrilix.core.voucher.Voucher
import com.lorrilix.core.voucher.VoucherRedeemableState
import com.lorrilix.core.voucher.VoucherRepositoryProvider

internal class VoucherDetailsViewModel(voucher: Voucher) : ViewModel() {

    private val mutableVoucher = MutableLiveData<Voucher>()
    /**
     * Keeps the constructor's voucher; toggleState passes and republishes this instance, not the
     * latest value held in mutableVoucher.
     */
    private val voucher = voucher

    /**
     * Held in a field so the exact same observer instance can be removed in onCleared.
     */
    private val siteDetectionObserver = Observer<SiteDetectionState> { siteDetectionState ->
        onSiteDetectionStateChanged(siteDetectionState)
    }

    init {
        mutableVoucher.value = voucher
        // The process lifecycle owner outlives this ViewModel, so the observation would not end on
        // its own; onCleared must remove it.
        SiteRepositoryProvider.repository.siteDetectionState.observe(ProcessLifecycleOwner.get(), siteDetectionObserver)
    }

    override fun onCleared() {
        SiteRepositoryProvider.repository.siteDetectionState.removeObserver(siteDetectionObserver)
        super.onCleared()
    }

    private fun onSiteDetectionStateChanged(state: SiteDetectionState) {
        when (state) {

            // Every state except EnabledSiteDetected is treated as not being in a store; a voucher
            // that is already NotRedeemable is left as it is, so repeated states publish nothing
            // new.
            !is SiteDetectionState.EnabledSiteDetected -> {
                if (mutableVoucher.value?.redeemState == VoucherRedeemableState.Redeemable) {
                    val oldVoucher = mutableVoucher.value ?: return
                    // Rebuilds the voucher field by field with only the redeem state replaced,
                    // then publishes it to observers.
                    mutableVoucher.value = Voucher(
                        oldVoucher.id,
                        oldVoucher.name,
                        oldVoucher.subtitle,
                        oldVoucher.thumbnail,
                        oldVoucher.validFrom,
                        oldVoucher.validUntil,
                        oldVoucher.details,
                        oldVoucher.source,
                        VoucherRedeemableState.NotRedeemable(NotRedeemableReason.VOUCHER_SCAN_NOT_REDEEM_WHEN_NOT_IN_STORE)
                    )
                }
            }

            else -> Unit
        }
    }

    fun toggleState() {
        VoucherRepositoryProvider.repository.toggleState(voucher)
        mutableVoucher.value = voucher
    }

    fun getVoucherDetails(): LiveData<Voucher> = mutableVoucher

}
