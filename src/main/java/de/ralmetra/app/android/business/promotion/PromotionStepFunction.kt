/*
 * Holds the steps that load promotion EAN lists and clean up deactivated promotions, with step
 * choosing the branch. The owner is a PromotionManager, or for the fallback step an Optional of
 * the lists. Step 0 stores the lists from a server response. Step 1 turns the result into the
 * list, first deleting promotions missing from the current period's list via PeriodEanMatcher,
 * which uses step 3 for the deletes. Steps 2 and 4 recover from errors: step 2 reloads the lists,
 * and step 4 emits the lists already loaded.
 */
package de.ralmetra.app.android.business.promotion

import de.ralmetra.app.android.business.account.MultiStepFunction
import de.ralmetra.app.android.business.persistence.promotion.PromotionV2
import de.ralmetra.app.web.java.toOptional
import de.ralmetra.app.web.promotion.model.PromotionEanListDto
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import java.util.Optional
import java.util.stream.Collectors
import retrofit2.Response
import timber.log.Timber
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.rx2.rxCompletable

class PromotionStepFunction(
    private val owner: Any,
    private val step: Int
) : Function<Any, Any> {

    override fun apply(t: Any): Any {
        return when (step) {
            0 -> {
                val manager = owner as PromotionManager
                val response = t as Response<List<PromotionEanListDto>>
                val optional = response.toOptional()
                if (optional.isPresent) {
                    // delaySubscription makes the store finish before the lists are emitted, so
                    // later steps read the updated storage. A failed store fails the Single.
                    Single.just(optional)
                        .delaySubscription(rxCompletable { manager.dataStorage.storePromotionEanLists(optional.get()) })
                } else {
                    // No list in the raw response: keep the stored lists, or store the response body if there are none
                    if (runBlocking { manager.dataStorage.hasPromotionEanLists() }) {
                        Single.just(optional)
                    } else {
                        // error throws IllegalStateException when neither the response body nor
                        // stored lists exist.
                        val body = response.body()
                            ?: error("No promotion EAN list in raw server response, nor cached server response, nor local storage.")
                        Timber.d("No promotion EAN list in raw server response, but also not in local storage. Writing body from non-raw server response into local storage ...")
                        Single.just(Optional.of(body))
                            .delaySubscription(rxCompletable { manager.dataStorage.storePromotionEanLists(body) })
                    }
                }
            }
            1 -> {
                val manager = owner as PromotionManager
                val eanLists = t as Optional<List<PromotionEanListDto>>

                if (eanLists.isPresent) {
                    Single.just(eanLists.get())
                        .delaySubscription(
                            manager.dataStorage.rxGetCurrentPromotionPeriod()
                                .map { Optional.of(it) }
                                .toSingle(Optional.empty())
                                .flatMapCompletable(PeriodEanMatcher(manager, eanLists.get()))
                        )
                        .onErrorResumeNext(
                            PromotionStepFunction(eanLists, 4)
                                as Function<Throwable, SingleSource<List<PromotionEanListDto>>>
                        )
                } else {
                    manager.loadPromotionEanLists()
                }
            }
            2 -> {
                val manager = owner as PromotionManager
                val error = t as Throwable
                Timber.e(error, "Error while fetching period eans")
                manager.loadPromotionEanLists().map(MultiStepFunction(22))
            }
            3 -> {
                val manager = owner as PromotionManager
                val list = t as List<PromotionV2>
                (list.stream().map(PromotionDeleteMapper(manager)).collect(Collectors.toList()) as List<Completable>)
                    .let { Completable.merge(it) }
            }
            else -> {
                val eanLists = owner as Optional<List<PromotionEanListDto>>
                val error = t as Throwable
                Timber.e(error, "Deactivated promotions removing failed %s", error.message)
                Single.just(eanLists.get())
            }
        }
    }
}
