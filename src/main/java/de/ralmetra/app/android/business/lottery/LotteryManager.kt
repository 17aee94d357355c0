/*
 * Handles the lottery coupon flows (join, quit and claim) through LotteryApi, and keeps one
 * animation file per coupon under the "lottery_animations" cache directory. A sync loads all
 * lottery coupons, removes cached animations of coupons not in that list, then fetches the
 * animations that are not cached yet. fetchAnimation reads the cache first and only calls the
 * network when no entry exists or an update is forced. It writes each fetched animation back to
 * the cache and falls back to the cache when the call fails. Join and quit refresh the coupon
 * lists after the server call, so local coupon state follows the server's answer.
 */
package de.ralmetra.app.android.business.lottery

import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import android.content.Context

import de.ralmetra.app.android.business.account.AccountInfo
import de.ralmetra.app.android.business.account.legalnotes.LegalNoteManager
import de.ralmetra.app.android.business.coupon.CouponManager
import de.ralmetra.app.android.business.coupon.WalletManager
import de.ralmetra.app.android.business.sync.SyncComponent
import de.ralmetra.app.android.business.sync.SyncSource
import de.ralmetra.app.android.business.util.Trigger
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.models.coupon.CouponType
import de.ralmetra.app.android.models.legals.Policy
import de.ralmetra.app.business.factory.toPolicyDtos
import de.ralmetra.app.web.HttpErrorResult
import de.ralmetra.app.web.HttpErrorTransformer
import de.ralmetra.app.web.lottery.api.DorriLiaApi
import de.ralmetra.app.web.lottery.api.LotteryApi
import de.ralmetra.app.web.lottery.model.AnimationsDto
import de.ralmetra.app.web.lottery.model.LotteryJoinDto
import de.ralmetra.app.web.lottery.model.ValidationErrorContainer
import de.ralmetra.android.toolbox.serialization.defaultJson as json
import de.ralmetra.toolbox.storage.disk.DiskStorage
import de.ralmetra.tracking.Tracking

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.Optional

import javax.inject.Singleton

import kotlinx.serialization.json.decodeFromStream
import kotlinx.serialization.json.encodeToStream

import timber.log.Timber

/**
 * Lottery Manager
 *
 * Provides functionality for all interactions regarding the lottery coupons.
 */
@Singleton
class LotteryManager @Inject constructor(
    val couponManager: CouponManager,
    val walletManager: WalletManager,
    val legalNoteManager: LegalNoteManager,
    val lotteryApi: LotteryApi,
    val accountInfo: AccountInfo,
    val dorriLiaApi: DorriLiaApi,
    val tracking: Tracking,
    @ApplicationContext val context: Context
) : SyncComponent {

    /**
     * Outcome of joinLottery: SUCCESS for a successful response, error codes 1, 2 and 3 for the
     * three refusal states, NO_CONNECTION for any error in the chain, and UNKNOWN_FAILURE for
     * every other code.
     */
    enum class ParticipationStatus {
        SUCCESS,
        NO_CONNECTION,
        USER_ALREADY_PARTICIPATING,
        LEGAL_TEXTS_INVALID,
        UNKNOWN_FAILURE,
        ACCOUNT_STATE_NOT_PERMITTED
    }

    /**
     * Each emitted coupon list first prunes the cache and then drives the animation fetches;
     * ignoreElements drops the fetched values, so the caller sees only completion or an error.
     */
    override fun runSync(force: Boolean, source: SyncSource): Completable {
        val couponTypes = setOf(CouponType.Lottery)
        return couponManager.couponManagerCompat
            .getAllCoupons(couponTypes, true)
            .doOnNext { wipeAnimationCache(it) }
            .flatMap { zipSources(it, source) }
            .ignoreElements()
    }

    /**
     * Emits an Optional of AnimationsDto on every path. A present cache entry without
     * enforceUpdate skips the network. A forced fetch that fails yields the older cached copy, or
     * an empty Optional if none exists.
     */
    fun fetchAnimation(
        couponId: String,
        enforceUpdate: Boolean,
        trigger: Trigger
    ): Single<out Any> {
        // This read runs at once on the calling thread, not on the io scheduler applied further
        // down.
        val animationsDto = readCachedAnimation(couponId)
        if (animationsDto.isPresent && !enforceUpdate) {
            return Single.just(animationsDto)
        }
        return lotteryApi.animation(
            accountInfo.accountHash,
            accountInfo.accountId,
            couponId,
            trigger.value
        ).doOnSuccess { saveAnimation(couponId, it) }
            .subscribeOn(Schedulers.io())
            .map { Optional.of(it) }
            .onErrorReturn { readCachedAnimation(couponId) }
    }

    /**
     * Order matters: coupons are refreshed and the coupon claimed before the animation is
     * refetched, so the cached animation is replaced with the post-claim one. Emits the claim's
     * result (its points and won coupons), which the claim screen reads.
     */
    fun claimLottery(couponId: String) =
        lotteryApi.claim(
            accountInfo.accountHash,
            accountInfo.accountId,
            couponId
        ).flatMap { claimResult -> couponManager.fetchCouponsCompat(true).toSingleDefault(claimResult) }
            .flatMap { claimResult -> couponManager.claimCoupon(couponId).map { claimResult } }
            .flatMap { claimResult -> fetchAnimation(couponId, true, Trigger.Undefined).map { claimResult } }

    /**
     * A successful response maps to an empty Optional. A refusal decodes its body into
     * ParticipationData, and a missing body becomes code 0, which maps to UNKNOWN_FAILURE. Coupons
     * are refreshed in both cases, and the status is emitted only after that refresh. For example,
     * a body with code 2 gives LEGAL_TEXTS_INVALID.
     */
    fun joinLottery(coupon: Coupon, policies: List<Policy>): Single<out Any> =
        lotteryApi.join(
            accountInfo.accountHash,
            accountInfo.accountId,
            coupon.couponId,
            LotteryJoinDto(policies.toPolicyDtos())
        ).map { response ->
            // A refusal comes as an error answer whose body names its code.
            if (response.isSuccessful) Optional.empty<ParticipationData>()
            else Optional.of(HttpErrorTransformer.transformErrorBody(response, ParticipationData::class.java).body ?: ParticipationData(0, null))
        }
            .doOnError { Timber.e(it, "Lottery join failed.") }
            .flatMap { participationData ->
                couponManager.fetchCouponsCompat(forceRefresh = true).toSingleDefault(
                    if (!participationData.isPresent) ParticipationStatus.SUCCESS else when (participationData.get().code) {
                        1 -> ParticipationStatus.USER_ALREADY_PARTICIPATING
                        2 -> ParticipationStatus.LEGAL_TEXTS_INVALID
                        3 -> ParticipationStatus.ACCOUNT_STATE_NOT_PERMITTED
                        else -> ParticipationStatus.UNKNOWN_FAILURE
                    }
                )
            }.onErrorReturn { ParticipationStatus.NO_CONNECTION }
            .subscribeOn(Schedulers.io())

    /**
     * The wallet sync starts only after the quit call completes. Local changes are pushed before
     * coupons are refetched. Errors in the wallet step are logged and swallowed, so only a failing
     * quit call reaches the caller.
     */
    fun quitLottery(couponId: String): Completable =
        lotteryApi.quit(
            accountInfo.accountHash,
            accountInfo.accountId,
            couponId
        ).andThen(
            walletManager
                .syncLocallyChangedCoupons(Trigger.Undefined)
                .andThen(walletManager.fetchCoupons(true, Trigger.Undefined))
                .doOnError { Timber.e(it) }
                .onErrorComplete()
                .doOnComplete { Timber.d("Lottery quit completed.") }
        ).subscribeOn(Schedulers.io())

    /**
     * Stores the animation under the same key that readCachedAnimation and wipeAnimationCache use.
     */
    private fun saveAnimation(couponId: String, payload: AnimationsDto) {
        try {
            DiskStorage.saveToFile(
                cacheDir = File(context.cacheDir, "lottery_animations"),
                fileName = couponId.toCacheKey(),
                value = payload,
                fnSerialize = { animationsDto, outputStream ->
                    json.encodeToStream(
                        animationsDto,
                        outputStream
                    )
                }
            )
        } catch (e: Exception) {
            // Logged and not rethrown, so a write failure does not affect the caller's result.
            Timber.e(e, "Failed to save %s to cache.", couponId)
        }
    }

    // A cache entry that cannot be read is removed so the next fetch starts clean.
    fun readCachedAnimation(couponId: String): Optional<AnimationsDto> {
        val cacheKey = couponId.toCacheKey()
        // Any exception from reading or decoding becomes a failure result instead of propagating.
        val result = runCatching {
            DiskStorage.readFromFile(
                cacheDir = File(context.cacheDir, "lottery_animations"),
                fileName = cacheKey,
                fnDeserialize = { inputStream ->
                    json.decodeFromStream<AnimationsDto>(
                        inputStream
                    )
                }
            )
        }
        result.exceptionOrNull()?.let { e ->
            Timber.e(e, "Failed to read %s from disk cache.", cacheKey)
            try {
                // A failed delete is only logged, so the method still returns an empty result.
                DiskStorage.deleteFile(File(context.cacheDir, "lottery_animations"), cacheKey)
            } catch (deleteError: Exception) {
                Timber.e(deleteError, "Ignoring error during cache removal of animation for %s.", cacheKey)
            }
        }
        // An empty Optional results both from a failure and from a null read result.
        return Optional.ofNullable(result.getOrNull())
    }

    fun zipSources(
        coupons: List<Coupon>,
        source: SyncSource
    ): Observable<out Any> {
        // Each coupon gets one fetch, and the zipper returns the raw array of results. With
        // delayError set to true, every fetch runs before an error is reported. An empty coupon
        // list completes without emitting anything.
        return Observable.zipIterable(
            coupons.map { coupon ->
                fetchAnimation(coupon.couponId, false, Trigger.Undefined)
                    .toObservable()
            },
            { array: Array<Any> -> array },
            true,
            Flowable.bufferSize()
        )
    }

    // Keeps only the cached animations of the given coupons.
    fun wipeAnimationCache(fullCouponList: List<Coupon>) {
        // These keys match the file names written by saveAnimation; for example, coupon "abc"
        // becomes "abc.lottery".
        val ids = fullCouponList
            .asSequence()
            .map { it.couponId }
            .map { it.toCacheKey() }
            .toList()

        try {
            DiskStorage.deleteFilesNotIn(File(context.cacheDir, "lottery_animations"), ids)
        } catch (e: Exception) {
            // Logged only, so a failed wipe does not stop the sync from fetching animations.
            Timber.e(e, "Failed to wipe animation disk cache.")
        }
    }

    companion object {
        /**
         * Appends ".lottery" to the id; "42" becomes "42.lottery". Save, read and wipe all share
         * this key.
         */
        fun String.toCacheKey(): String = "$this.lottery"

        /**
         * Returns the field of the first validation error, or null when the body is null or its
         * error list is null or empty. The body is cast to ValidationErrorContainer, so it must be
         * of that type.
         */
        fun getValidationErrorField(result: HttpErrorResult<*>): String? =
            if (result.body == null
                || (result.body as ValidationErrorContainer).validationErrors == null
                || (result.body as ValidationErrorContainer).validationErrors!!.size <= 0
            ) {
                null
            } else (result.body as ValidationErrorContainer).validationErrors!![0].field
    }
}
