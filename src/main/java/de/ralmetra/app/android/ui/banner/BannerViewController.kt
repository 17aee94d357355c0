/*
 * Holds banner models in a stack sorted by their natural order and hands them out one at a time
 * through nextBanner(). It skips any banner whose stored show count has reached its maximum or
 * whose next-show timestamp lies in the future, and both values are read from the KeyValueStore on
 * each check. Popping consumes banners, so one controller yields each banner at most once.
 * hasDisplayableBanner() checks without popping.
 */
package de.ralmetra.app.android.ui.banner

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import de.ralmetra.app.android.di.BannerViewControllerFactory
import de.ralmetra.app.business.repository.BannerRepository
import de.ralmetra.designsystem.core.molecule.BannerTrackingBehavior
import de.ralmetra.toolbox.storage.kvs.KeyValueStore
import java.util.ArrayList
import java.util.Collections
import java.util.Optional
import java.util.Stack
import kotlin.time.Clock
import kotlin.time.ExperimentalTime

@Deprecated("")
open class BannerViewController @AssistedInject constructor(
    @Assisted bannerItems: Iterable<*>,
    val keyValueStore: KeyValueStore
) {
    // BannerViewControllerFactory.create takes any Iterable (the home adapter hands over its
    // BannerTrackables); only the banner models among them are shown.
    private val banners: Iterable<BannerDisplayModel> = bannerItems.filterIsInstance<BannerDisplayModel>()

    /**
     * Banners in sorted order; the last one is popped first.
     */
    val bannerStack = Stack<BannerDisplayModel>()

    var currentBehavior: BannerTrackingBehavior? = null

    init {
        // a List is sorted in place, any other Iterable is copied first
        val bannersSorted: List<BannerDisplayModel> = if (banners is List) banners else banners.toMutableList()
        // Sorting uses the models' compareTo. Pushing the ascending list in turn leaves the
        // greatest on top, so a sorted list [A, B, C] pops C first.
        if (bannersSorted.size > 1) Collections.sort(bannersSorted)
        for (banner in bannersSorted) {
            bannerStack.push(banner)
        }
    }

    /**
     * Pops banners until a displayable one is found; skipped banners are consumed.
     */
    fun nextBanner(): Optional<BannerDisplayModel> {
        while (!bannerStack.isEmpty()) {
            val banner = bannerStack.pop()
            if (isDisplayable(banner)) return Optional.of(banner)
        }
        return Optional.empty()
    }

    fun getShowCount(banner: BannerDisplayModel): Int =
        BannerViewControllerCompat.getShowCounter(keyValueStore, BannerRepository.shownCounterKey(banner.bannerId))

    @OptIn(ExperimentalTime::class)
    fun isDisplayable(banner: BannerDisplayModel): Boolean {
        val count = getShowCount(banner)

        val nextShowTs = BannerViewControllerCompat.getNextShowTimestamp(
            keyValueStore,
            BannerRepository.nextShowTimestampKey(
                banner.bannerId
            )
        )

        // For example, a banner with maxShowCount 3 and 3 recorded shows is no longer displayable.
        val maxCountExceeded = count >= banner.maxShowCount
        // Timestamps are epoch milliseconds, and a stored time that is not after now allows
        // display.
        val skipUntilFuture = nextShowTs > Clock.System.now().toEpochMilliseconds()

        return !maxCountExceeded && !skipUntilFuture
    }

    companion object {
        fun hasDisplayableBanner(
            bannerDisplayModels: ArrayList<BannerDisplayModel>,
            bannerViewControllerFactory: BannerViewControllerFactory
        ): Boolean {
            val controller = bannerViewControllerFactory.create(bannerDisplayModels)
            // Reads the stack by index from top to bottom without popping and stops at the first
            // displayable banner. The controller is new, so no other controller's stack changes.
            return (controller.bannerStack.indices.reversed()).any { index ->
                controller.isDisplayable(
                    controller.bannerStack[index]
                )
            }
        }
    }
}
