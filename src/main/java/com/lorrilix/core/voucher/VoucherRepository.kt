/*
 * Keeps two observable voucher lists, the fetched catalogue and the vouchers the user has
 * redeemed, and fills the catalogue through a replaceable provider that by default calls the REST
 * service. Each voucher's redeemable state depends on two things: the loyalty points left after
 * subtracting points held by redeemed vouchers, and whether an enabled site has been detected.
 * Redeeming or removing a voucher rebuilds the redeemed list, re-posts the catalogue so observers
 * redraw, and tells registered listeners; redeeming also saves the voucher to the database. Every
 * LiveData update assigns `.value`, which LiveData only allows on the main thread.
 */
package com.lorrilix.core.voucher

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner

import com.lorrilix.core.LorrilixCoreSetup
import com.lorrilix.core.db.DBManager
import com.lorrilix.core.db.greendao.PersistedVoucher
import com.lorrilix.core.networking.APICallerProvider
import com.lorrilix.core.networking.voucher.VoucherResponse
import com.lorrilix.core.networking.voucher.VouchersResponse
import com.lorrilix.core.site.SiteDetectionState
import com.lorrilix.core.site.SiteRepositoryProvider
import com.lorrilix.util.network.APICallback
import com.lorrilix.util.resource.Resource
import com.lorrilix.util.resource.ResourceError
import com.lorrilix.util.resource.ResourceStatus

open class VoucherRepository {
    /**
     * Later calls read this field, so a provider passed to setVoucherProvider replaces the default
     * for every request made after that call.
     */
    private var voucherProvider: VoucherProvider = DefaultVoucherProvider()

    fun setVoucherProvider(voucherProvider: VoucherProvider) {
        this.voucherProvider = voucherProvider
    }

    private val mutableAllVouchers: MutableLiveData<Resource<List<Voucher>>> = MutableLiveData()
    val voucherItems: LiveData<Resource<List<Voucher>>>
        get() = mutableAllVouchers

    private val mutableRedeemedVouchers: MutableLiveData<Resource<List<Voucher>>> = MutableLiveData()
    val redeemedVouchers: LiveData<Resource<List<Voucher>>>
        get() = mutableRedeemedVouchers

    /**
     * Listeners are called synchronously, in the order they were added. A listener added twice is
     * notified twice, and remove drops one occurrence.
     */
    private val listeners: ArrayList<VoucherRedeemListener> = arrayListOf()

    /**
     * Returns a fresh copy of the redeemed list on each read, so callers get a snapshot that later
     * redeems do not change.
     */
    val promotions: List<Voucher>
        get() = currentRedeemedVouchers()

    /**
     * Stays false until core setup reports finished and site detection emits EnabledSiteDetected.
     * Every other detection state sets it back to false.
     */
    private var isInStore: Boolean = false

    /**
     * Both lists start as undetermined empty lists, so observers see a non-null value before the
     * first load.
     */
    init {
        mutableAllVouchers.value = Resource.undetermined(ArrayList())
        mutableRedeemedVouchers.value = Resource.undetermined(ArrayList())

        LorrilixCoreSetup.isFinished()
            .observe(ProcessLifecycleOwner.get(), { isFinished ->
                if (isFinished) {
                    SiteRepositoryProvider.repository.siteDetectionState
                        .observe(ProcessLifecycleOwner.get(), { siteDetectionState ->
                            when (siteDetectionState) {
                                is SiteDetectionState.EnabledSiteDetected -> {
                                    isInStore = true
                                }
                                else -> {
                                    isInStore = false
                                }
                            }
                        })
                }
            })
    }

    fun addListener(voucherRedeemListener: VoucherRedeemListener) {
        listeners.add(voucherRedeemListener)
    }

    fun removeListener(voucherRedeemListener: VoucherRedeemListener) {
        listeners.remove(voucherRedeemListener)
    }

    open fun reloadPromotions(loyaltyPoints: Int) {
        // The empty list is only a placeholder. A failed load replaces it with the failure status
        // and a null value.
        mutableAllVouchers.value = Resource.loading(ArrayList())

        voucherProvider.getVouchers(object : VoucherProvider.VouchersCallback {
            override fun onVouchersComplete(voucherResponses: Resource<List<VoucherResponse>>) {
                if (voucherResponses.status != ResourceStatus.SUCCESS) {
                    // Any status other than SUCCESS is passed on with its error, and the list
                    // value is dropped.
                    mutableAllVouchers.value = Resource(voucherResponses.status, null, voucherResponses.error)
                    return
                }

                val vouchers = voucherResponses.value ?: emptyList()
                val resultList = arrayListOf<Voucher>()

                // Every state is computed from the same loyaltyPoints and the current redeemed
                // total. With 100 points, 30 already redeemed and 80 required, 70 < 80 gives
                // not-enough-coins.
                vouchers.forEach { voucherResponse ->
                    val voucherRedeemableState = getVoucherRedeemableState(
                        loyaltyPoints,
                        voucherResponse.details?.requiredLoyaltyPoints
                    )
                    val voucher = Voucher(
                        voucherResponse.promotionId,
                        voucherResponse.name,
                        voucherResponse.subtitle,
                        voucherResponse.thumbnail?.thumbnailImageUrl,
                        voucherResponse.promotionValidityFrom,
                        voucherResponse.promotionValidityTo,
                        voucherResponse.details,
                        VoucherSource.VOUCHER_LIST,
                        voucherRedeemableState
                    )
                    resultList.add(voucher)
                }

                mutableAllVouchers.value = Resource.success(resultList)
            }
        })
    }

    /**
     * Adds up the required points of all redeemed vouchers. A voucher without details or without a
     * requirement counts as 0.
     */
    open fun getRedeemedLoyaltyPoints(): Int {
        return currentRedeemedVouchers().sumBy { voucher ->
            voucher.details?.requiredLoyaltyPoints ?: 0
        }
    }

    /**
     * Fetches one voucher by code and redeems it automatically when it is redeemable and not yet
     * redeemed. The callback gets the state computed before that redeem.
     */
    open fun loadVoucher(code: String, siteId: String, loyaltyPoints: Int, source: VoucherSource, callback: VoucherCallback) {
        voucherProvider.getVoucherByCode(code, siteId, object : VoucherProvider.VoucherCallback {
            override fun onVoucherComplete(voucherResponse: Resource<VoucherResponse>) {
                if (voucherResponse.status != ResourceStatus.SUCCESS) {
                    callback.onVoucherLoad(Resource(voucherResponse.status, null, voucherResponse.error))
                    return
                }

                voucherResponse.value?.let{ voucherResponse ->
                    val voucherRedeemableState = getVoucherRedeemableState(loyaltyPoints, voucherResponse.details?.requiredLoyaltyPoints)
                    val voucher = Voucher(
                        voucherResponse.promotionId,
                        voucherResponse.name,
                        voucherResponse.subtitle,
                        voucherResponse.thumbnail?.thumbnailImageUrl,
                        voucherResponse.promotionValidityFrom,
                        voucherResponse.promotionValidityTo,
                        voucherResponse.details,
                        source,
                        voucherRedeemableState
                    )

                    // The isRedeemed check means toggleState can only take its redeem branch here.
                    if (voucherRedeemableState is VoucherRedeemableState.Redeemable && !isRedeemed(voucher.id)) {
                        toggleState(voucher)
                    }

                    callback.onVoucherLoad(Resource.success(voucher))
                }
            }
        })
    }


    /**
     * The points check runs first, so not-enough-coins wins over not-in-store. A null requirement
     * counts as 0: with 50 points, 20 redeemed and no requirement, 30 < 0 is false, and the result
     * depends only on isInStore.
     */
    open fun getVoucherRedeemableState(loyaltyPoints: Int, requiredLoyaltyPoints: Int?): VoucherRedeemableState {
        if (loyaltyPoints - getRedeemedLoyaltyPoints() < (requiredLoyaltyPoints ?: 0)) {
            return VoucherRedeemableState.NotRedeemable(
                NotRedeemableReason.VOUCHERS_WARNING_NOT_ENOUGH_COINS)
        }

        if (isInStore) {
            return VoucherRedeemableState.Redeemable
        }

        return VoucherRedeemableState.NotRedeemable(
            NotRedeemableReason.VOUCHER_SCAN_NOT_REDEEM_WHEN_NOT_IN_STORE)
    }

    /**
     * Returns a new list, so callers can change it and post it as a new value without altering the
     * one LiveData currently holds.
     */
    private fun currentRedeemedVouchers() : ArrayList<Voucher> {
        return ArrayList(mutableRedeemedVouchers.value?.value ?: emptyList())
    }

    /**
     * Flattens the voucher and its nested details and image URLs into one record. The source is
     * stored by its enum name.
     */
    private fun savePersistedVoucher(voucher: Voucher) {
        val persistedVoucher = PersistedVoucher(
            voucher.id,
            voucher.name,
            voucher.subtitle,
            voucher.thumbnail,
            voucher.validFrom,
            voucher.validUntil,
            voucher.details?.conditions,
            voucher.details?.detailsTitle,
            voucher.details?.detailsDescription,
            voucher.details?.fineprintTitle,
            voucher.details?.fineprintDescription,
            voucher.details?.requiredLoyaltyPoints,
            voucher.details?.voucherImage?.iconImageUrl,
            voucher.details?.voucherImage?.thumbnailImageUrl,
            voucher.details?.voucherImage?.detailImageUrl,
            voucher.source.name
        )
        DBManager.instance.savePersistedVoucher(persistedVoucher)
    }

    open fun isRedeemed(voucherId: String): Boolean {
        return currentRedeemedVouchers().any { it.id == voucherId }
    }

    open fun toggleState(voucher: Voucher) {
        if (isRedeemed(voucher.id)) {
            removeVoucher(voucher)
        }
        else {
            redeemVoucher(voucher)
        }
    }

    open fun redeemVoucher(voucher: Voucher) {
        // This guard makes repeat calls do nothing: no duplicate entry, no second save, no
        // listener call.
        if (isRedeemed(voucher.id)) {
            return
        }

        val redeemedVouchers = currentRedeemedVouchers()
        redeemedVouchers.add(voucher)

        savePersistedVoucher(voucher)

        // The voucher is saved before observers see the new redeemed list.
        mutableRedeemedVouchers.value = Resource.success(redeemedVouchers)

        // update "all"
        val allVouchers = ArrayList(mutableAllVouchers.value?.value ?: emptyList())
        // The catalogue is re-posted only when it holds an entry equal to this voucher, which
        // depends on Voucher's equality.
        if (allVouchers.contains(voucher)) {
            notifyVouchersUpdated()
        }

        listeners.forEach { listener ->
            listener.onVoucherRedeemChanged(voucher.id, true)
        }
    }

    open fun removeVoucher(voucher: Voucher) {
        removeVoucher(voucher.id)
    }

    /**
     * Removes the first entry with a matching id and does nothing when the id is absent. Unlike
     * redeem, it always re-posts the catalogue.
     */
    open fun removeVoucher(voucherId: String) {
        val redeemedVouchers = currentRedeemedVouchers()
        val redeemedVoucherIndex = redeemedVouchers.indexOfFirst { voucher -> voucher.id == voucherId }

        if (redeemedVoucherIndex >= 0) {
            redeemedVouchers.removeAt(redeemedVoucherIndex)

            mutableRedeemedVouchers.value = Resource.success(redeemedVouchers)

            notifyVouchersUpdated()

            listeners.forEach { listener ->
                listener.onVoucherRedeemChanged(voucherId, false)
            }
        }
    }

    /**
     * Listeners hear about each redeemed voucher before the list is emptied. The catalogue is
     * reloaded only when something was redeemed, and then with zero redeemed points, so its states
     * are recomputed.
     */
    open fun clearRedeemedVouchers(loyaltyPoints: Int) {
        val redeemedVouchers = currentRedeemedVouchers()
        redeemedVouchers.forEach { voucher ->
            listeners.forEach { listener ->
                listener.onVoucherRedeemChanged(voucher.id, false)
            }
        }

        if (redeemedVouchers.isNotEmpty()) {
            mutableRedeemedVouchers.value = Resource.success(ArrayList())
            reloadPromotions(loyaltyPoints)
        }
    }

    /**
     * Re-posts a copy of the same catalogue so observers fire again, and skips this while the
     * catalogue is loading, failed or undetermined so that status is kept. Stored redeemable
     * states are not recomputed here.
     */
    private fun notifyVouchersUpdated() {
        if (mutableAllVouchers.value?.status != ResourceStatus.SUCCESS) {
            return
        }
        val allVouchers = mutableAllVouchers.value?.value ?: emptyList()
        mutableAllVouchers.value = Resource.success(ArrayList(allVouchers))
    }

    interface VoucherCallback {
        fun onVoucherLoad(resource: Resource<Voucher>)
    }

    /**
     * isRedeemed is true after a redeem, and false after a removal or a clear.
     */
    interface VoucherRedeemListener {
        fun onVoucherRedeemChanged(voucherId: String, isRedeemed: Boolean)
    }

    /**
     * Default provider that maps REST responses and errors into Resource values.
     */
    class DefaultVoucherProvider: VoucherProvider {

        override fun getVoucherByCode(code: String, siteId: String, callback: VoucherProvider.VoucherCallback) {
            APICallerProvider.apiCaller.voucherRestService.getVoucherByScan(code)
                .enqueue(object : APICallback<VoucherResponse>() {
                    override fun onError(httpCode: Int, error: ResourceError) {
                        // 400 and 404 become VOUCHER_NOT_FOUND but keep the server's error
                        // details. Any other code passes the original error through.
                        if (httpCode == 400 || httpCode == 404) {
                            callback.onVoucherComplete(Resource.error(ResourceError.getError(ResourceError.Type.VOUCHER_NOT_FOUND, error.errors), null))
                        }
                        else {
                            callback.onVoucherComplete(Resource.error(error, null))
                        }
                    }

                    override fun onSuccess(httpCode: Int, voucherResponse: VoucherResponse) {
                        // Only 200 counts as success. Any other code delivered here is reported as
                        // VOUCHER_NOT_FOUND without details.
                        when (httpCode) {
                            200 -> {
                                callback.onVoucherComplete(Resource.success(voucherResponse))
                            }
                            else -> {
                                callback.onVoucherComplete(Resource.error(ResourceError.getError(ResourceError.Type.VOUCHER_NOT_FOUND), null))
                            }
                        }
                    }
                })
        }

        override fun getVouchers(callback: VoucherProvider.VouchersCallback) {
            APICallerProvider.apiCaller.voucherRestService.getVoucherList()
                .enqueue(object : APICallback<VouchersResponse>() {
                    override fun onError(httpCode: Int, error: ResourceError) {
                        callback.onVouchersComplete(Resource.error(error, null))
                    }

                    override fun onSuccess(httpCode: Int, response: VouchersResponse) {
                        // A response with no vouchers list becomes a successful empty list.
                        callback.onVouchersComplete(Resource.success(response.vouchers ?: emptyList()))
                    }
                })
        }
    }
}
