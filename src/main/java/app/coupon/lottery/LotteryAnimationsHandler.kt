/*
 * Uses a lottery id and manager both as an RxJava Function, whose mode picks one step of a lottery
 * flow, and as a Consumer that writes fetched animations to the disk cache. Mode 0 refetches this
 * lottery's coupons and then emits the claim dto. Mode 2 recovers from an animation error by
 * reading the cached copy. Mode 3 fetches animations after a participation status arrives. Every
 * other mode, mode 1 included, decrements this lottery's stored coupon through CouponClaimMapper
 * mode 0 and then emits the dto.
 */
package app.coupon.lottery

import de.ralmetra.app.android.business.account.MultiStepFunction
import de.ralmetra.app.android.business.coupon.CouponDtoCompletableMapper
import de.ralmetra.app.android.business.lottery.LotteryManager
import de.ralmetra.app.android.business.util.Trigger
import de.ralmetra.app.business.repository.rxGetCouponById
import de.ralmetra.app.web.lottery.model.AnimationsDto
import de.ralmetra.app.web.lottery.model.LotteryClaimDto
import de.ralmetra.toolbox.serialization.json
import de.ralmetra.toolbox.storage.disk.DiskStorage
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import kotlinx.serialization.json.encodeToStream
import timber.log.Timber
import java.util.Arrays
import kotlin.io.use

class LotteryAnimationsHandler(
    val manager: LotteryManager,
    val lotteryId: String,
    val mode: Int
) : Function<Any, Any>, Consumer<Any> {

    override fun apply(any: Any) = when (mode) {
        0 /* Reload the coupons; errors are ignored. */ -> {
            val lotteryClaimDto = any as LotteryClaimDto
            val couponManager = manager.couponManager
            couponManager.fetchCoupons(
                Arrays.asList(lotteryId),
                Trigger.Undefined
            ).flatMapIterable(MultiStepFunction(5))
                .flatMapCompletable(CouponDtoCompletableMapper(couponManager, 0))
                .subscribeOn(Schedulers.io())
                .onErrorComplete()
                .toSingleDefault(lotteryClaimDto)
        }

        2 /* Unsuccessful animations request is logged, returns previously cached animations,
        if any are present. */ -> {
            val throwable = any as Throwable
            Timber.w(
                throwable,
                "No animations found for lottery %s. Using local animations, if present.",
                lotteryId
            )

            manager.readCachedAnimation(lotteryId)
        }

        3 -> {
            any as LotteryManager.ParticipationStatus
            manager.fetchAnimation(
                lotteryId,
                false,
                trigger = Trigger.Undefined
            ).ignoreElement()
        }

        // Update the stored coupon of this lottery
        else -> {
            val lotteryClaimDto = any as LotteryClaimDto
            rxGetCouponById(manager.couponManager.couponRepository, lotteryId)
                .flatMapCompletable(CouponClaimMapper(manager, 0))
                .toSingleDefault(lotteryClaimDto)
        }
    }

    override fun accept(any: Any) {
        val animations = any as AnimationsDto
        // The same key chooses the cache file and appears in the failure log.
        val cacheKey = LotteryManager.toCacheKey(lotteryId)
        try {
            val animationsDirectory = manager.context.cacheDir.resolve("lottery_animations")
                .apply { mkdirs() }
            val animationsFile = DiskStorage.fileFor(animationsDirectory, cacheKey)

            // use closes the buffered stream even when encoding throws, and closing flushes any
            // buffered bytes to the file.
            animationsFile.outputStream().buffered().use {
                json.encodeToStream(
                    AnimationsDto.serializer(),
                    animations,
                    it
                )
            }
        } catch (e: Exception) {
            // An Exception from creating the directory, opening the file or encoding is only
            // logged and not rethrown.
            Timber.e(e, "Failed to write %s to disk cache.", cacheKey)
        }
    }
}
