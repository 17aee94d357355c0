/*
 * Keeps the scanner screen's voucher state as one LiveData resource: undetermined at creation,
 * loading while a scanned code is looked up, then the repository's result. It also listens to the
 * voucher repository for redeem changes and to site detection for the whole process lifetime, and
 * onCleared undoes both registrations. When no enabled site is detected, a loaded Redeemable
 * voucher is downgraded to NotRedeemable.
 */
package com.lorrilix.core.voucher.scanner

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModel

import com.lorrilix.core.site.SiteDetectionState
import com.lorrilix.core.site.SiteRepositoryProvider
import com.lorrilix.core.tracking.Track
import com.lorrilix.core.tracking.TrackingEvent
import com.lorrilix.core.user.UserProfileRepositoryProvider
import com.lorrilix.core.voucher.NotRedeemableReason
import com.lorrilix.core.voucher.Voucher
import com.lorrilix.core.voucher.VoucherRedeemableState
import com.lorrilix.core.voucher.VoucherRepository
import com.lorrilix.core.voucher.VoucherRepositoryProvider
import com.lorrilix.core.voucher.VoucherSource
import com.lorrilix.util.resource.Resource
import com.lorrilix.util.resource.ResourceError
import com.lorrilix.util.resource.ResourceStatus
import com.lorrilix.util.scanner.ScannedCode
import com.lorrilix.util.scanner.ScannedCodeType

class VoucherScannerViewModel : ViewModel() {

    private val mutableScannedVoucher = MutableLiveData<Resource<Voucher>>()

    val voucherItems = VoucherRepositoryProvider.repository.voucherItems

    var voucherRedeemListener: VoucherRepository.VoucherRedeemListener = object : VoucherRepository.VoucherRedeemListener {
        override fun onVoucherRedeemChanged(voucherId: String, isRedeemed: Boolean) {
            // Only a change to the voucher currently shown matters; other ids, or no voucher yet,
            // are ignored.
            val currentVoucherId = mutableScannedVoucher.value?.value?.id
            if (currentVoucherId == voucherId) {
                // Posting the same resource again makes observers run again without replacing the
                // object.
                mutableScannedVoucher.postValue(mutableScannedVoucher.value)
            }
        }
    }

    val scannedVoucher: LiveData<Resource<Voucher>>
        get() = mutableScannedVoucher

    private val siteDetectionObserver = Observer<SiteDetectionState> { state -> onSiteDetectionStateChanged(state) }

    init {
        // Gives observers a value before any scan, so they see undetermined rather than nothing.
        mutableScannedVoucher.value = Resource.undetermined(null)

        VoucherRepositoryProvider.repository.addListener(voucherRedeemListener)

        // The observer is tied to the process lifecycle, which outlives this ViewModel, so
        // onCleared must remove it.
        SiteRepositoryProvider.repository.siteDetectionState
                .observe(ProcessLifecycleOwner.get(), siteDetectionObserver)
    }

    @Deprecated("")
    fun loadVoucher(voucherCode: String) {
        // Treats the raw string as an EAN-13 code and takes the ScannedCode path.
        loadVoucher(ScannedCode(value = voucherCode, type = ScannedCodeType.EAN_13))
    }

    override fun onCleared() {
        // Without these removals the repositories would keep calling into a cleared ViewModel.
        VoucherRepositoryProvider.repository.removeListener(voucherRedeemListener)
        SiteRepositoryProvider.repository.siteDetectionState.removeObserver(siteDetectionObserver)
    }

    fun toggleState(voucher: Voucher) {
        VoucherRepositoryProvider.repository.toggleState(voucher)
    }

    fun loadVoucher(scannedCode: ScannedCode) {
        // Without a detected site nothing happens: no loading state is set and the previous value
        // stays.
        val siteId: String = SiteRepositoryProvider.repository.detectedSiteId ?: return

        val user = UserProfileRepositoryProvider.repository.user.value
        // With no user, 0 loyalty points are sent.
        val loyaltyPoints = user?.loyaltyPoints ?: 0

        // Set before the request so the screen can show progress; the callback later overwrites
        // it.
        mutableScannedVoucher.value = Resource.loading(null)

        VoucherRepositoryProvider.repository.loadVoucher(
                scannedCode.value,
                siteId,
                loyaltyPoints,
                VoucherSource.VOUCHER_SCANNER,
                object : VoucherRepository.VoucherCallback {
                    override fun onVoucherLoad(resource: Resource<Voucher>) {
                        // Every result, including errors, replaces the current value; setValue
                        // here must run on the main thread.
                        mutableScannedVoucher.value = resource

                        when (resource.status) {
                            ResourceStatus.SUCCESS -> {
                                // A success without a voucher is stored but not tracked.
                                resource.value?.let {
                                    Track.action(
                                            TrackingEvent.Action.VoucherScan(voucher = it)
                                    )
                                }
                            }
                            ResourceStatus.ERROR -> {
                                // Every error sends two events. When the resource has no error, a
                                // VOUCHER_NOT_FOUND error is used for the first event.
                                Track.action(TrackingEvent.Action.VoucherScanError(
                                        scannedCode = scannedCode,
                                        error = resource.error ?: ResourceError.getError(ResourceError.Type.VOUCHER_NOT_FOUND)
                                ))

                                Track.action(TrackingEvent.Action.VoucherScanNotFound(scannedCode= scannedCode))
                            }
                            else -> {}
                        }
                    }
                }
        )
    }

    private fun onSiteDetectionStateChanged(state: SiteDetectionState) {
        // Once no enabled site is detected, a Redeemable voucher is swapped for a copy marked
        // NotRedeemable. Status and error are kept, and every other voucher field is copied
        // unchanged.
        if (state !is SiteDetectionState.EnabledSiteDetected &&
                mutableScannedVoucher.value?.value?.redeemState == VoucherRedeemableState.Redeemable) {
            // The condition above already saw both values non-null; these returns only give
            // non-null locals.
            val x = mutableScannedVoucher.value ?: return
            val voucher = mutableScannedVoucher.value?.value ?: return

            // For example, a SUCCESS resource with a Redeemable voucher becomes SUCCESS with
            // NotRedeemable(VOUCHER_SCAN_NOT_REDEEM_WHEN_NOT_IN_STORE). Nothing here turns it back
            // to Redeemable when an enabled site is detected again; only a new load replaces it.
            mutableScannedVoucher.value = Resource(x.status,
                    Voucher(
                            id = voucher.id,
                            name = voucher.name,
                            subtitle = voucher.subtitle,
                            thumbnail = voucher.thumbnail,
                            validFrom = voucher.validFrom,
                            validUntil = voucher.validUntil,
                            details = voucher.details,
                            source = voucher.source,
                            redeemState = VoucherRedeemableState.NotRedeemable(NotRedeemableReason.VOUCHER_SCAN_NOT_REDEEM_WHEN_NOT_IN_STORE)),
                    x.error)
        }
    }

}
