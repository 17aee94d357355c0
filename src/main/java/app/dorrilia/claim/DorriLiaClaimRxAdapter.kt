/*
 * Acts as one RxJava callback whose behaviour is picked by the integer action given at
 * construction, so the presenter's claim pipeline can use instances of it as consumers, mappers
 * and zippers. Consumer codes set the presenter's display model or tiers info, show a result, or
 * hand an error to the presenter. Single-argument mapper codes start the claim request, replace an
 * HTTP 410 error with a coupon reload, refetch the animation, turn a claim result into a display
 * model, and refresh the activated lottery coupons. The three- and two-argument forms build the
 * display model and the tiers info, and all state they touch lives on the held presenter.
 */
package app.dorrilia.claim

import android.text.TextUtils
import androidx.core.util.Pair
import app.coupon.lottery.LotteryEventAction
import de.greenrobot.event.EventBus
import de.ralmetra.app.android.business.account.MultiStepFunction
import de.ralmetra.app.android.business.coupon.CouponDtoCompletableMapper
import de.ralmetra.app.android.business.dao.dorrilia.DorriLiaEntity
import de.ralmetra.app.android.business.shopping.ShoppingListCallbacks
import de.ralmetra.app.android.business.sync.CampaignEvent
import de.ralmetra.app.android.business.util.Trigger
import de.ralmetra.app.android.models.dorrilia.TierType
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.ui.babywelt.children.ChildActionRunnable
import de.ralmetra.app.android.ui.dorrilia.claim.DorriLiaClaimDisplayModel
import de.ralmetra.app.android.ui.dorrilia.claim.DorriLiaClaimPresenter
import de.ralmetra.app.android.ui.dorrilia.tiers.DorriLiaTierModel
import de.ralmetra.app.android.ui.dorrilia.tiers.DorriLiaTiersInfoModel
import de.ralmetra.app.android.ui.lottery.claim.LotteryClaimErrorMapper
import de.ralmetra.app.android.ui.lottery.claim.LotteryClaimPairMapper
import de.ralmetra.app.android.ui.shared.deeplink.DelegatingHandler
import de.ralmetra.app.business.factory.toDto
import de.ralmetra.app.web.isHttpException
import de.ralmetra.app.web.coupon.model.CouponDto
import de.ralmetra.app.web.lottery.model.DorriLiaPointsDto
import de.ralmetra.app.web.lottery.model.LotteryClaimDto
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.single.SingleError
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import timber.log.Timber
import java.util.ArrayList
import java.util.Arrays
import java.util.Optional

/**
 * An instance only serves the branches for its own action; a method called with an unmatched code
 * falls to its else branch and casts there. The Function3 and BiFunction forms ignore action.
 */
class DorriLiaClaimRxAdapter(
    val presenter: DorriLiaClaimPresenter,
    val action: Int
) : Consumer<Any>, Function<Any, Any>, Function3<Any, Any, Any, Any>, BiFunction<Any, Any, Any>   {


    /**
     * Codes 6 and 7 behave alike; every unlisted code ends loading and shows the argument as a
     * result.
     */
    override fun accept(t: Any?) {
        when (action) {
            4 -> {
                onCollectionClaimed(t as DorriLiaClaimDisplayModel)
            }
            5 -> {
                onClaimSuccess(t as DorriLiaClaimDisplayModel)
            }
            6 -> {
                onClaimError(t as Throwable)
            }
            7 -> { onClaimError(t as Throwable)
            }
            10 -> {
                presenter.displayModel = t as DorriLiaClaimDisplayModel
            }
            else -> {
                val displayModel = t as DorriLiaClaimDisplayModel
                presenter.display!!.setLoading(false)
                presenter.display!!.showResult(displayModel)
            }
        }
    }

    private fun onCollectionClaimed(displayModel: DorriLiaClaimDisplayModel) {
        val model = presenter.tiersInfo
        // Copies the tiers info with the glueckstaschen count lowered by one and the other fields
        // kept, so a count of 3 becomes 2.
        presenter.tiersInfo = DorriLiaTiersInfoModel(model.tiers, model.dorriLiaId, model.points, model.glueckstaschen - 1, model.dorriLiaThreshold)
        presenter.displayModel = displayModel
        // Posted only after both presenter fields have been replaced.
        EventBus.getDefault().post(CampaignEvent.CollectionClaimed)
    }

    /**
     * The suppression covers the unchecked cast of the code 8 adapter passed to
     * flatMapCompletable.
     */
    @Suppress("UNCHECKED_CAST")
    private fun onClaimSuccess(displayModel: DorriLiaClaimDisplayModel) {
        presenter.display!!.setLoading(false)
        presenter.display!!.showResult(displayModel)

        // After the result is shown, every activated lottery list goes through a new adapter with
        // code 8; the subscription is kept in the presenter's disposables.
        presenter.disposables.add(
            presenter.couponManager.activatedLotteries
                .flatMapCompletable(DorriLiaClaimRxAdapter(presenter, 8) as Function<Any, Completable>)
            .subscribe(LotteryEventAction(2), ShoppingListCallbacks(19))
        )
    }


    private fun onClaimError(t: Throwable) {
        // Logs the throwable and its message, then lets the presenter handle it.
        Timber.e(t, "unwrap failed: %s", t.message)
        presenter.handleError(t)
    }



    /**
     * Casts the three combined values in order as optional coupon, optional points and coupon
     * list, so the sources must be supplied in that order.
     */
    override fun apply(t1: Any, t2: Any, t3: Any): Any {
        return presenter.buildDisplayModel(t1 as Optional<CouponDto>, t2 as Optional<Int>, t3 as List<CouponDto>)
    }

    /**
     * Pairs the stored entity with its points status; the id comes from the presenter, the
     * threshold from the entity.
     */
    override fun apply(t1: Any, t2: Any): Any {
        val dorriLiaEntity = t1 as DorriLiaEntity
        val lotteryStatus = t2 as DorriLiaPointsDto
        val dorriLiaId = presenter.lotteryId
        val tiers = buildTiersFromDorriLia(dorriLiaEntity)
        // The tiers info is built with a count of zero.
        val glueckstaschen = 0
        val points = lotteryStatus.value
        val threshold = dorriLiaEntity.threshold
        return DorriLiaTiersInfoModel(tiers, dorriLiaId, points, glueckstaschen, threshold)
    }

    /**
     * Maps each tier entity to a tier model in the same order, with capacity preset to the entity
     * count; an entity without tiers gives an empty list.
     */
    private fun buildTiersFromDorriLia(dorriLiaEntity: DorriLiaEntity): ArrayList<DorriLiaTierModel> {
        val tierEntities = dorriLiaEntity.tiers
        val tiers = ArrayList<DorriLiaTierModel>(tierEntities.size)

        for (tierEntity in tierEntities) {
            tiers.add(
                DorriLiaTierModel(
                    tierEntity.title,
                    tierEntity.type,
                    tierEntity.imageUrl,
                    tierEntity.iconUrl,
                    tierEntity.threshold,
                    tierEntity.buttonText,
                    tierEntity.description,
                    tierEntity.descriptionLong,
                    ArrayList(tierEntity.coupons)
                )
            )
        }
        return tiers
    }


    /**
     * Codes 0 to 3 and 8 return a Single, a Completable or a display model; any other code stores
     * and returns the tiers info.
     */
    override fun apply(t: Any): Any {
       when (action) {
        0 -> {
             val optionalDisplayModel = t as Optional<DorriLiaClaimDisplayModel>
            // The DorriLia's id is its coupon's id (the popup loads that coupon by it), so the claim is the
            // lottery API's claim for that coupon; the follow-up reloads happen in kinds 2 and 8.
            val accountInfo = presenter.accountInfo
            // Account hash and id come from the presenter's account info, and the response goes
            // through LotteryClaimPairMapper together with the optional display model.
            return presenter.lotteryManager.lotteryApi.claim(accountInfo.accountHash, accountInfo.accountId, presenter.lotteryId)
                        .map(LotteryClaimPairMapper(optionalDisplayModel, 1))
        }
        1 -> {
            val exception = t as Throwable
            // The mappers below take the error single itself (SingleError), as Single.error builds it.
            val errorSingle = SingleError<Any>(Functions.justCallable(exception))
            // Unless the failure is an HTTP 410, this same error single is returned, so the chain
            // keeps failing with the original exception.
            var resultSingle: Single<*> = errorSingle

            if (exception.isHttpException()) {
                val httpException = exception as HttpException
                val code = httpException.code()

                // On 410 the coupons for the lottery id are reloaded; a successful load goes
                // through LotteryClaimErrorMapper code 2 and a failed one through code 3, each
                // given the original error single.
                if (code == 410) {
                    resultSingle = presenter.couponManager.loadCouponsForProduct(presenter.lotteryId)
                        .flatMap(LotteryClaimErrorMapper(errorSingle, 2) as Function<Any, SingleSource<Any>>)
                        .onErrorResumeNext(LotteryClaimErrorMapper(errorSingle, 3) as Function<Throwable, SingleSource<Any>>)
                }
            }
            return resultSingle
        }
        2 -> {
            // Expects a pair of the optional display model and the claim response; the pair goes
            // to DelegatingHandler along with the animation result.
            val claimResult = t as Pair<Optional<DorriLiaClaimDisplayModel>, LotteryClaimDto>
            // The DorriLia's animation for its coupon id, refetched after the claim (LotteryManager.fetchAnimation).
            return (presenter.lotteryManager.fetchAnimation(presenter.lotteryId, true, Trigger.Undefined) as Single<Any>)
                      .onErrorResumeNext(ShoppingListCallbacks(18) as Function<Throwable, SingleSource<Any>>)
                      .map(DelegatingHandler(claimResult, 12))
        }
        3 -> {
            val modelPair = t as Pair<Optional<Coupon>, LotteryClaimDto>
            val selectedCoupons = modelPair.first
            // Converts the optional selected coupon to its DTO form, and an empty optional stays
            // empty.
            val coupon = if (selectedCoupons.isPresent) Optional.of(selectedCoupons.get().toDto()) else Optional.empty()
            val claimDto: LotteryClaimDto = modelPair.second
            // The claim's points must be non-null, or this throws a NullPointerException.
            val points = Optional.of(claimDto.points!!)

            val selectedCouponsList: MutableList<CouponDto> = ArrayList()
            val couponsList: List<CouponDto> = claimDto.coupons
                    // Keeps only the first claimed coupon whose tier type is GIFT or DISCOUNT. For
                    // example, types DISCOUNT then GIFT yield a one-element list holding the
                    // DISCOUNT coupon, and no match yields an empty list.
                    for (claimedCoupon in couponsList) {
                        val tierTypeId = claimedCoupon.tierTypeId
                        if (tierTypeId != null && (tierTypeId == TierType.GIFT.value || tierTypeId == TierType.DISCOUNT.value)) {
                            selectedCouponsList.add(claimedCoupon)
                            break
                        }
                    }
            // This is the same presenter builder as the three-argument form, here given at most
            // one coupon.
            return presenter.buildDisplayModel(coupon, points , selectedCouponsList)
             }
        8 -> {
            // A null or empty list returns the already completed Completable, without the
            // completion callback.
            val selectedCouponsList = t as List<Coupon>?
            var fetchLatestCoupons: Completable = Completable.complete()
            if (selectedCouponsList != null && selectedCouponsList.size >= 1) {
                if (selectedCouponsList.size >= 1) {
                    val selectedCouponsIds: MutableList<String> = ArrayList()
                    for (coupon in selectedCouponsList) {
                        // Coupons with null or empty ids are skipped; if none remain, no fetch is
                        // made, but the completion callback is still attached.
                        if (!TextUtils.isEmpty(coupon.couponId)) {
                            selectedCouponsIds.add(coupon.couponId!!)
                        }
                    }
                    if (selectedCouponsIds.size >= 1) {
                        // Fetches the coupons by id on the io scheduler, flattens the result with
                        // MultiStepFunction code 5, and completes after CouponDtoCompletableMapper
                        // code 0 has run for each element.
                        fetchLatestCoupons = presenter.couponManager.fetchCoupons(Arrays.asList(*selectedCouponsIds.toTypedArray()), Trigger.Undefined)
                            .flatMapIterable(MultiStepFunction(5) as Function<Any, Iterable<Any>>)
                            .flatMapCompletable(CouponDtoCompletableMapper(presenter.couponManager, 0) as Function<Any, CompletableSource>)
                            .subscribeOn(Schedulers.io())
                    }
                }
                // ChildActionRunnable code 5 runs only on completion, so a failed fetch skips it.
                fetchLatestCoupons = fetchLatestCoupons.doOnComplete(ChildActionRunnable(presenter, 5))
            }
            return fetchLatestCoupons
        }
        else -> {
            // Stores the tiers info on the presenter and passes the same instance downstream.
            val info = t as DorriLiaTiersInfoModel
            presenter.tiersInfo = info
            return info
          }
       }
    }



}
