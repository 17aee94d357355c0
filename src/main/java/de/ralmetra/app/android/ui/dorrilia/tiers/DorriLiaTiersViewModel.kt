/*
 * Drives the tiers screen. load fetches the account data and the coupon whose id is the campaign
 * id on an IO thread, then passes the result through the delegate chain and observes it on the
 * main thread. buildListItems turns each tier into a list item, sized by how many points are still
 * missing. For discount tiers it also looks the tier's coupon up in the repository.
 * toggleCouponInWallet flips a coupon's activation and reloads from the tiers info held in the
 * current Loaded state. Every Rx load is added to one CompositeDisposable, which onCleared
 * disposes.
 */
package de.ralmetra.app.android.ui.dorrilia.tiers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import de.ralmetra.app.android.business.account.AccountInfo
import androidx.lifecycle.viewModelScope
import de.ralmetra.app.android.business.coupon.ActivateCoupon
import de.ralmetra.app.android.business.coupon.DeactivateCoupon
import de.ralmetra.app.android.business.coupon.WalletManager
import de.ralmetra.app.android.models.dorrilia.TierType
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.ui.coupon.CouponDisplayModel
import de.ralmetra.app.android.ui.coupon.CouponDisplayModel.ValidityTextMode
import de.ralmetra.app.android.ui.coupon.CouponDisplayModelFactory
import de.ralmetra.app.android.ui.coupon.isExpired
import de.ralmetra.app.business.repository.CouponRepository
import de.ralmetra.app.feature.coupon.CouponEan
import de.ralmetra.app.feature.coupon.CouponId
import de.ralmetra.app.web.lottery.api.DorriLiaApi
import de.ralmetra.toolbox.datetime.SystemTimeProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxSingle
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlin.math.max
import kotlinx.coroutines.coroutineScope

@HiltViewModel
class DorriLiaTiersViewModel @Inject constructor(
    private val couponRepository: CouponRepository,
    private val walletManager: WalletManager,
    val dorriLiaApi: DorriLiaApi,
    private val accountInfo: AccountInfo,
    private val couponDisplayModelFactory: CouponDisplayModelFactory,
    private val activateCoupon: ActivateCoupon,
    private val deactivateCoupon: DeactivateCoupon,
) : ViewModel() {

    /**
     * This clock decides whether a coupon from the repository has expired when a discount tier is
     * marked completed.
     */
    private val systemTimeProvider: SystemTimeProvider = SystemTimeProvider

    class Payload(
        val tiersInfo: DorriLiaTiersInfoModel,
        val coupon: Coupon,
    )

    /**
     * Loaded keeps the tiersInfo it was built from, so toggleCouponInWallet can reload from it.
     */
    sealed class DorriLiaTiersViewState {

        object LoadingFailure : DorriLiaTiersViewState()

        class Loaded(
            val dorriLiaId: String,
            val points: Int,
            val glueckstaschen: Int,
            val tiers: List<DorriLiaTierListItem>,
            val tiersInfo: DorriLiaTiersInfoModel,
        ) : DorriLiaTiersViewState()
    }

    val viewState = MutableLiveData<DorriLiaTiersViewState>()

    private val disposables: CompositeDisposable = CompositeDisposable()

    private suspend fun buildListItems(tiersInfo: DorriLiaTiersInfoModel): List<DorriLiaTierListItem> {
        val resultList = arrayListOf<DorriLiaTierListItem>()

        for (tierModel in tiersInfo.tiers) {

            fun getRelativeThreshold(): Int {
                // Gives the points still missing to reach this tier, floored at zero: a threshold
                // of 500 with 320 points gives 180, and with 600 points it gives 0.
                return max(0, tierModel.threshold - tiersInfo.points)
            }

            when (tierModel.type) {

                TierType.HELP -> {
                    resultList += DorriLiaTierListItem.Help(
                        tierModel.threshold,
                        getRelativeThreshold(),
                        tiersInfo.dorriLiaThreshold,
                        tierModel.descriptionLong,
                    )
                }

                TierType.DISCOUNT -> {
                    // Here "expired" means the tier has been reached: the points meet or pass its
                    // threshold, so the relative threshold is 0.
                    val expired = getRelativeThreshold() <= 0
                    // Only set when the coupon was found in the repository
                    var completed = false

                    // Looks up the tier's first coupon by EAN. If the repository has it, that
                    // model is used, and completed is set to true only for a reached tier whose
                    // stored coupon has not expired. Otherwise a model is built from the tier's
                    // own coupon, labelled EXPIRED for a reached tier and INDIVIDUAL_TERM
                    // otherwise. A tier with no first coupon gives null.
                    suspend fun createCouponModel(): CouponDisplayModel? {
                        return tierModel.firstCoupon?.let {
                            findCoupon(it.ean)?.also { couponModel ->
                                completed = expired && !couponModel.isExpired(systemTimeProvider)
                            } ?: CouponDisplayModelFactory.create(
                                it,
                                if (expired) ValidityTextMode.EXPIRED else ValidityTextMode.INDIVIDUAL_TERM,
                                CouponDisplayModelFactory.Defaults.defaultBiocideAbsentVisibility,
                                CouponDisplayModelFactory.Defaults.defaultNoteAbsentVisibility
                            )
                        }
                    }

                    // This call must come before the Discount item is built, because it is what
                    // sets completed.
                    val createdCouponModel = createCouponModel()

                    resultList += DorriLiaTierListItem.Discount(
                        tierModel.threshold,
                        getRelativeThreshold(),
                        tierModel.title,
                        tierModel.descriptionLong,
                        completed,
                        createdCouponModel
                    )
                }

                TierType.MAIN_PRIZE -> {
                    resultList += DorriLiaTierListItem.MainPrize(
                        tierModel.threshold,
                        getRelativeThreshold(),
                        tierModel.title,
                        tierModel.imageUrl,
                        tierModel.descriptionLong
                    )
                }

                TierType.GIFT -> {
                    resultList += DorriLiaTierListItem.Gift(
                        tierModel.threshold,
                        getRelativeThreshold(),
                        tierModel.title,
                        tierModel.imageUrl,
                        tierModel.descriptionLong,
                    )
                }

                else -> {
                    // Any tier type other than these four aborts the whole list build.
                    throw UnsupportedOperationException("Unknown tier type ${tierModel.type}")
                }
            }
        }
        return resultList
    }

    /**
     * Returns null for a null EAN and for a coupon the repository doesn't have. It also returns
     * null for any RuntimeException from validation or the lookup, except CancellationException,
     * which is rethrown so coroutine cancellation still propagates.
     */
    private suspend fun findCoupon(couponId: String?): CouponDisplayModel? {
        try {
            if (couponId == null) {
                return null
            }

            CouponEan.validate(couponId)
            return couponRepository.getCouponByEan(couponId)?.let {
                CouponDisplayModelFactory.create(
                    it,
                    ValidityTextMode.PERIOD_OR_EXPIRED_TEXT,
                    CouponDisplayModelFactory.Defaults.defaultBiocideAbsentVisibility,
                    CouponDisplayModelFactory.Defaults.defaultNoteAbsentVisibility
                )
            }

        } catch (ex: RuntimeException) {
            if (ex is CancellationException) throw ex
            return null
        }
    }

    /**
     * The coupon is looked up by dorriLiaId after CouponId.validate. If no coupon has that id,
     * error() throws an IllegalStateException, which fails the Single.
     */
    private suspend fun loadPayload(tiersInfo: DorriLiaTiersInfoModel): kotlin.Pair<AccountInfo.Data?, Coupon> =
        coroutineScope {
            val accountInfoData = accountInfo.getData()
            CouponId.validate(tiersInfo.dorriLiaId)
            val coupon = couponRepository.getCouponById(tiersInfo.dorriLiaId)
                ?: error("Failed to load coupon by ID for DorriLia tiers info")

            return@coroutineScope kotlin.Pair(accountInfoData, coupon)
        }

    internal suspend fun loadViewState(payload: Payload): DorriLiaTiersViewState.Loaded =
        coroutineScope {
            val tiersInfo = payload.tiersInfo
            val coupon = payload.coupon
            DorriLiaTiersViewState.Loaded(
                tiersInfo.dorriLiaId,
                tiersInfo.points,
                tiersInfo.glueckstaschen,
                buildListItems(tiersInfo),
                tiersInfo
            )
        }

    /**
     * Loads the tiers' coupons and, with [refreshPoints], the current points (the decompiled
     * chain: payload, DorriLiaTiersLoadMapper, the view-state step, then Loaded or LoadingFailure
     * through DorriLiaTiersActionHandler kinds 0–2).
     */
    fun load(tiersInfo: DorriLiaTiersInfoModel, refreshPoints: Boolean) {
        // subscribeOn(Schedulers.io()) runs the rxSingle coroutine work off the main thread, and
        // both subscribe callbacks run on the main thread. Each call adds a new subscription, so
        // repeated loads run side by side until onCleared disposes them all.
        disposables.add(
            rxSingle { loadPayload(tiersInfo) }
                .flatMap(DorriLiaTiersDelegate(DorriLiaTiersLoadMapper(tiersInfo, refreshPoints, this), 2))
                .flatMap(DorriLiaTiersDelegate(DorriLiaTiersActionHandler(this, 0), 3))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    DorriLiaTiersDelegate(DorriLiaTiersActionHandler(this, 1), 4),
                    DorriLiaTiersDelegate(DorriLiaTiersActionHandler(this, 2), 5)
                )
        )
    }

    /** A tier coupon's button adds it to the wallet or takes it out, then the tiers reload. */
    fun toggleCouponInWallet(couponModel: CouponDisplayModel) {
        // Runs in viewModelScope, so it is cancelled with the view model. A null couponId, or a
        // coupon the repository doesn't have, ends it without any change.
        viewModelScope.launch {
            val coupon = couponRepository.getCouponById(couponModel.couponId ?: return@launch) ?: return@launch
            // The stored activated flag picks the direction. The tiers then reload with
            // refreshPoints false, but only if viewState currently holds Loaded.
            if (!coupon.activated) activateCoupon(coupon) else deactivateCoupon(coupon)
            (viewState.value as? DorriLiaTiersViewState.Loaded)?.let { load(it.tiersInfo, false) }
        }
    }

    override fun onCleared() {
        // Disposes only the Rx loads; ViewModel itself cancels viewModelScope coroutines.
        disposables.dispose()
    }
}
