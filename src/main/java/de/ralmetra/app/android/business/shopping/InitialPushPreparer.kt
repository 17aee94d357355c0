package de.ralmetra.app.android.business.shopping

import de.ralmetra.app.android.models.shopping.ShoppingList
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * Step of [ShoppingManager.pushUpdates]: once per account (flag [prefKey]), the positions of all
 * stored lists get their initial audit trails written, so the first push sends them. The lists
 * are emitted afterwards either way. A failed preparation counts as not done, so the flag stays
 * unset and it is tried again on the next push.
 */
internal class InitialPushPreparer(
    private val manager: ShoppingManager,
    private val prefKey: String,
) : Function<List<ShoppingList>, ObservableSource<ShoppingList>> {

    override fun apply(lists: List<ShoppingList>): ObservableSource<ShoppingList> {
        val observable = Observable.fromIterable(lists)
        if (manager.preferences.getBoolean(prefKey, false)) {
            return observable
        }
        val storage = manager.shoppingDataStorage
        return Observable.fromIterable(lists)
            .concatMapSingle { list -> storage.rxLoadPositions(list.id) }
            .reduce(ArrayList<ShoppingList.Position>()) { merged, positions -> merged.apply { addAll(positions) } }
            .flatMap { positions -> storage.rxWriteInitialAuditTrails(positions) }
            .onErrorResumeNext(Single.just(false))
            .doOnSuccess { migratedSuccessfully ->
                if (migratedSuccessfully) {
                    manager.preferences.edit().putBoolean(prefKey, true).apply()
                }
            }
            .ignoreElement()
            .andThen(observable)
    }
}
