/*
 * Streams the collection campaigns that match a filter. It observes stored legacy campaign
 * entities within a time window, turns each one into a coupon and loads one campaign per coupon. A
 * coupon is dropped if the id filter excludes it, and otherwise sent to the Lego loader or the
 * query loader depending on its lottery type. A coupon that fails to load is logged and skipped.
 * Results follow the order of the filter's id list, and an error in the stream itself is logged
 * and replaced by one empty list.
 */
package de.ralmetra.app.android.domain.campaign

import javax.inject.Inject
import arrow.core.Either
import de.ralmetra.app.android.business.coupon.CouponManagerCompat
import de.ralmetra.app.android.business.coupon.LotteryType
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.feature.campaign.CollectionCampaign
import java.util.concurrent.CancellationException
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import timber.log.Timber

class WatchCollectionCampaigns @Inject constructor(
    private val couponManager: CouponManagerCompat,
    private val loadDorriLia: LoadDorriLia,
    private val loadLegoLottery: LoadLegoLottery
) {
    fun watchCampaigns(
        input: CollectionCampaignFilter
    ): Flow<ImmutableList<CollectionCampaign>> {
        // The time window's bounds are read once, when this method is called, so the window stays
        // fixed for as long as the flow is collected.
        val onlySubscribed = input.onlySubscribed
        return couponManager.legacyCampaignDao
            .let { legacyCampaignDao ->
                (if (onlySubscribed) {
                    legacyCampaignDao.observeLegacyCampaignWindow(
                        contentDeterminationTimeFrom = System.currentTimeMillis() - Coupon.TEN_DAYS_MILLIS,
                        contentDeterminationTimeTo = System.currentTimeMillis(),
                    )
                } else {
                    legacyCampaignDao.observeLegacyCampaigns(
                        contentDeterminationTimeFrom = System.currentTimeMillis() - Coupon.TEN_DAYS_MILLIS,
                        contentDeterminationTimeTo = System.currentTimeMillis(),
                    )
                }).distinctUntilChanged()
                    .map { entities -> entities.map(couponManager.couponFactory::toCouponFromEntity) }
            }
            .map { coupons ->
                coupons.mapNotNull { coupon ->
                    if ((input.ids?.contains(coupon.id) == false)) {
                        // Coupon code does not match (none of) the specified ids so we ignore that
                        // coupon
                        return@mapNotNull null
                    }

                    try {
                        val lotteryType = coupon
                            .lotteryTypeId
                            ?.let { LotteryType.fromValue(it) }

                        // A null or unrecognised lottery type id falls through to the query
                        // loader.
                        if (lotteryType == LotteryType.Lego) {
                            return@mapNotNull loadLegoLottery(coupon = coupon)
                        } else {
                            return@mapNotNull when (
                                val result = loadDorriLia(
                                    LoadDorriLia.Query.QueryByCoupon(coupon = coupon)
                                )
                            ) {
                                is Either.Right -> result.value
                                is Either.Left -> throw IllegalStateException("Result was a failure.")
                            }
                        }
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown so the general catch does not swallow coroutine
                        // cancellation.
                        throw e
                    } catch (e: Exception) {
                        Timber.e(
                            e,
                            "Error occurred while loading campaign for coupon: ${coupon.id}"
                        )
                        // Only this coupon is dropped, and the other coupons in the same emission
                        // are still returned.
                        return@mapNotNull null
                    }
                }
            }.map { campaigns ->
                // Sort by position in [input.ids], if provided. Otherwise, keep sorted in the
                // order returned by [couponManager].
                campaigns.sortedBy { campaign ->
                    input.ids?.indexOf(campaign.id) ?: 0
                }
            }
            .map { it.toImmutableList() }
            .catch { e ->
                Timber.e(e, "Error occurred while watching collection campaigns")
                // After this single empty list the flow completes, so later database changes are
                // no longer observed.
                emit(value = persistentListOf())
            }
    }
}
