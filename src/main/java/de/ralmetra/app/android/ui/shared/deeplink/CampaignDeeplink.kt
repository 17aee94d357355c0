/*
 * Resolves links on the campaign host. After a forced sync of the wallet and campaign data, it
 * reads the link's id query parameter and tries it first as a lottery coupon id, then as a loyalty
 * campaign id. resolve hands the path to resolveMatchingPath and wraps the work in a Single, so
 * nothing runs until subscription. A lottery coupon opens its game or reusable-coupon screen;
 * otherwise a known campaign opens its detail screen, and anything else opens the campaigns tab.
 */
package de.ralmetra.app.android.ui.shared.deeplink

import javax.inject.Inject
import android.content.Context
import android.content.Intent
import de.ralmetra.app.android.R
import de.ralmetra.app.android.business.CampaignRepository
import de.ralmetra.app.android.business.coupon.LotteryType
import de.ralmetra.app.android.business.coupon.WalletManager
import de.ralmetra.app.android.business.sync.SyncComponent
import de.ralmetra.app.android.business.sync.SyncConfiguration
import de.ralmetra.app.android.business.sync.SyncMode
import de.ralmetra.app.android.business.sync.SyncSource
import de.ralmetra.app.android.business.sync.sync
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.models.coupon.CouponType
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.main.MainNavigationController.Tab
import de.ralmetra.app.business.repository.CouponRepository
import de.ralmetra.app.feature.campaign.LoyaltyCampaignId
import de.ralmetra.app.feature.coupon.CouponId
import de.ralmetra.toolbox.datetime.SystemTimeProvider
import de.ralmetra.tracking.Tracking
import de.ralmetra.tracking.models.TrackingContextArgs
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.runBlocking
import java.util.Date

class CampaignDeeplink @Inject constructor(
    internal val walletManager: WalletManager,
    internal val campaignRepository: CampaignRepository,
    private val couponRepository: CouponRepository,
    tracking: Tracking,
) : Deeplink(
    host = "campaign",
    tracking = tracking,
) {
    /**
     * Source of the current time for the lottery validity check; its instant is turned into a
     * java.util.Date so it can be compared with the coupon's showFrom and showTo.
     */
    private val timeProvider = SystemTimeProvider

    /**
     * NO_PATH stands for the bare campaign host and DETAIL for the /detail path; both are passed
     * to resolveMatchingPath with one handler.
     */
    enum class Path(override val value: String) : PathValue {
        NO_PATH(""),
        DETAIL(value = "/detail"),
    }

    override fun resolve(context: Context, path: String): Single<Boolean> {
        return resolveMatchingPath(Path.values(), path) {
            // fromCallable delays the blocking work until subscription, so the subscriber's
            // scheduler decides which thread waits on the sync.
            Single.fromCallable { resolveDetailDeeplink(context) }
        }
    }

    /**
     * runBlocking holds the calling thread until the sync and the repository lookups finish, and
     * its result becomes the Single's value.
     */
    private fun resolveDetailDeeplink(context: Context): Boolean = runBlocking {
        val syncComponents = listOf<SyncComponent>(
            walletManager,
            campaignRepository,
        ).takeIf { it.isNotEmpty() }
        // The lookups below run only after a forced sync of both components. If the sync fails,
        // await throws, the Single errors and no screen opens.
        val syncCompletable = syncComponents
            ?.sync(
                SyncConfiguration(
                    mode = SyncMode.FORCE,
                ),
                SyncSource.Deeplink,
            )
            ?: Completable.complete()
        syncCompletable.await()

        // A missing parameter leaves id null: the legacy lookup then finds no coupon and
        // resolveCampaign opens the campaigns tab.
        val id = uri.getQueryParameter("id")

        if (resolveLegacyCampaign(context, id)) {
            return@runBlocking true
        }
        // toLongOrNull turns a non-numeric id such as "abc" into null, which ends on the campaigns
        // tab, while "42" becomes 42 and is looked up.
        resolveCampaign(context, id?.toLongOrNull())
    }

    /**
     * Always returns true: a found campaign opens its detail screen on the start tab, and an
     * unknown or null id opens the campaigns tab instead.
     */
    private suspend fun resolveCampaign(context: Context, id: Long?): Boolean {
        val campaign = id?.let { campaignRepository.getCampaign(it) }
        return if (campaign != null && id != null) {
            val intent = MainActivity.createIntentForTab(
                context,
                Tab.START,
                R.id.fragment_campaign_details,
                false,
            ).apply {
                putExtra("loyaltyCampaignId", LoyaltyCampaignId(id).value)
            }
            context.startActivity(intent)
            true
        } else {
            val intent = MainActivity.createIntentForTab(
                context,
                Tab.CAMPAIGNS,
                null,
                true,
            )
            context.startActivity(intent)
            true
        }
    }

    /**
     * Returns true only when the id names a Lottery coupon whose state and lottery type map to a
     * screen. Every other case returns false, so the caller tries the id as a campaign.
     */
    private suspend fun resolveLegacyCampaign(
        context: Context,
        campaignId: String?,
    ): Boolean {
        val coupon: Coupon? = campaignId?.let {
            couponRepository.getCouponById(CouponId(it).value)
        }
        val intent: Intent? = coupon?.takeIf { it.type == CouponType.Lottery }?.let { lotteryCoupon ->
            val currentTime = Date(timeProvider.now().toEpochMilliseconds())
            // A lottery coupon runs while it is shown; once redeemed (played) it counts as
            // finished. Its coupon id names the lottery (the lottery screens look the coupon up by it).
            val validFrom = lotteryCoupon.showFrom
            val validTo = lotteryCoupon.showTo
            // A lottery without any validity dates is treated as not running
            val isValid = when {
                // Both bounds are exclusive. With showFrom 10:00 and showTo 12:00, 11:00 is valid,
                // but exactly 10:00 or 12:00 is not.
                validFrom != null && validTo != null ->
                    currentTime.after(validFrom) && currentTime.before(validTo)
                validFrom != null -> currentTime.after(validFrom)
                validTo != null -> currentTime.before(validTo)
                else -> false
            }
            when {
                // An unredeemed lottery outside its dates matches neither branch and yields no
                // intent.
                isValid && !lotteryCoupon.isRedeemed -> {
                    // Only the DorriLia and Lego types have screens here; any other lotteryTypeId
                    // yields null.
                    when (lotteryCoupon.lotteryTypeId) {
                        LotteryType.DorriLia.value -> {
                            MainActivity.createIntentForTab(
                                context,
                                Tab.START,
                                R.id.fragment_dorrilia_game_preparation,
                                false,
                            ).apply {
                                // Preparation screens get the coupon id plus empty
                                // TrackingContextArgs, and the DorriLia and Lego screens use
                                // different extra keys for both.
                                putExtra(
                                    "dorriLiaId",
                                    lotteryCoupon.id,
                                )
                                putExtra(
                                    "dorriliaTrackingContextArgs",
                                    TrackingContextArgs(null, null),
                                )
                            }
                        }
                        LotteryType.Lego.value -> {
                            MainActivity.createIntentForTab(
                                context,
                                Tab.START,
                                R.id.fragment_legolottery_game_preparation,
                                false,
                            ).apply {
                                putExtra(
                                    "lotteryId",
                                    lotteryCoupon.id,
                                )
                                putExtra(
                                    "lotteryTrackingContextArgs",
                                    TrackingContextArgs(null, null),
                                )
                            }
                        }
                        else -> null
                    }
                }
                // A redeemed lottery opens its reusable-coupon screen whatever its dates, and no
                // tracking arguments are passed.
                lotteryCoupon.isRedeemed -> {
                    when (lotteryCoupon.lotteryTypeId) {
                        LotteryType.DorriLia.value -> {
                            MainActivity.createIntentForTab(
                                context,
                                Tab.START,
                                R.id.fragment_dorrilia_game_reusable_coupon,
                                false,
                            ).apply {
                                putExtra("dorriLiaId", lotteryCoupon.id)
                            }
                        }
                        LotteryType.Lego.value -> {
                            MainActivity.createIntentForTab(
                                context,
                                Tab.START,
                                R.id.fragment_legolottery_game_reusable_coupon,
                                false,
                            ).apply {
                                putExtra("lotteryId", lotteryCoupon.id)
                            }
                        }
                        else -> null
                    }
                }
                else -> null
            }
        }

        // When no intent was built nothing starts, and false lets resolveDetailDeeplink go on to
        // resolveCampaign.
        if (intent != null) {
            context.startActivity(intent)
            return true
        }
        return false
    }
}
