/*
 * Decides when to ask the server for a privacy statement that needs acknowledging, and sends ad-id
 * data after accepting a text or after a check. A deadline for each context and type pair is kept
 * in the key-value repository. checkForNewLegals only reaches the network once that deadline has
 * passed or when forced. Work runs on the io scheduler and is observed on the main thread.
 */
package de.ralmetra.app.android.model

import androidx.annotation.VisibleForTesting
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import de.ralmetra.app.android.core.AdIdInfoSupplier
import de.ralmetra.app.android.core.KeyValueRepository
import de.ralmetra.app.android.core.TimeProvider
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class PrivacyController @Inject constructor(private val legalsRepository: LegalsRepository,
                                            private val adMeController: AdMeController,
                                            private val keyValueRepository: KeyValueRepository,
                                            private val timeProvider: TimeProvider) {

    /**
     * After each check the deadline is set this far ahead, which is 1,800,000 ms.
     */
    private val checkIntervalMillis = TimeUnit.MINUTES.toMillis(30)

    /**
     * runSendAdMe runs only after accept completes, so a failed save or confirmation sends
     * nothing.
     */
    fun acceptLegals(legals: Legals, adIdInfoSupplier: AdIdInfoSupplier?): Completable {
        return legalsRepository.accept(legals)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete { runSendAdMe(false, adIdInfoSupplier) }
    }

    fun checkForNewLegals(force: Boolean, adIdInfoSupplier: AdIdInfoSupplier?): Maybe<Legals> {
        val context = Legals.Context.TO_BE_ACKNOWLEDGED
        val type = Legals.Type.PRIVACY_STATEMENT

        return try {
            // key-value repository can only be accessed when a user is logged in

            val nextCheck = keyValueRepository.getLong(buildTimerKey(context, type))
            // Example: with a stored deadline of 1,000,000 and a current time of 999,999, the
            // check is skipped unless force is true.
            if (timeProvider.currentMillis >= nextCheck || force) {
                legalsRepository.checkForNewLegals(context, type)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnEvent { value, throwable ->
                            if (throwable != null) {
                                // onErrorComplete below turns the logged error into an empty
                                // completion, so subscribers never receive it.
                                Timber.e(throwable, "Check for new legals (context. %s, type: %s) failed", context, type)
                            }

                            // doOnEvent fires on success, on empty completion and on error, so
                            // even a failed check pushes the deadline 30 minutes ahead.
                            setTimerDeadline(context, type)
                        }
                        .doOnComplete {
                            // For a Maybe this runs only on empty completion, that is when no new
                            // text was found, not when one is emitted.
                            runSendAdMe(force, adIdInfoSupplier)
                        }
                        .onErrorComplete()
            } else {
                Maybe.empty<Legals>()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
            }
        }
        catch (ex: IllegalStateException) {
            // Only exceptions thrown while reading the deadline and building the chain are caught
            // here, not errors raised later during subscription.
            Timber.d("No user logged in, skip check")
            Maybe.empty<Legals>()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
        }
    }

    fun resetTimer(context: Legals.Context, type: Legals.Type) {
        keyValueRepository.remove(buildTimerKey(context, type), true)
    }

    fun setTimerDeadline(context: Legals.Context, type: Legals.Type) {
        keyValueRepository.putLong(buildTimerKey(context, type), timeProvider.currentMillis + checkIntervalMillis)
    }

    private fun buildTimerKey(context: Legals.Context, type: Legals.Type): String {
        // The parts are joined with no separator; for example, context value 1 and label "x" give
        // "check_legals_timer1x".
        return "check_legals_timer" + context.value + type.label
    }

    @VisibleForTesting
    fun runSendAdMe(force: Boolean, adIdInfoSupplier: AdIdInfoSupplier?) {
        // A null supplier or a null result completes empty. Because doOnEvent runs in every
        // outcome, sendAdMe is also called with a null info when the result is empty or the
        // supplier fails.
        Maybe.fromCallable<AdvertisingIdClient.Info> { adIdInfoSupplier?.invoke() }
                .subscribeOn(Schedulers.io())
                .doOnEvent { info, t ->
                    adMeController.sendAdMe(force, info)
                }
                .subscribe()
    }
}
