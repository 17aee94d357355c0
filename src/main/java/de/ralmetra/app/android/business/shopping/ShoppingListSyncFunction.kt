/*
 * Picks its step by kind: kind 0 turns one list's audit trail objects into an Observable of (list
 * title, object) pairs, kind 1 builds a single such pair, and any other kind sorts search data by
 * name against a criteria string held in value. As a Consumer it logs a sync error together with
 * the list's title. The meaning of value depends on kind, so the value given to the constructor
 * has to match the kind.
 */
package de.ralmetra.app.android.business.shopping

import androidx.core.util.Pair
import de.ralmetra.app.android.models.search.SearchData
import de.ralmetra.app.android.models.search.sort
import de.ralmetra.app.android.models.shopping.ShoppingList
import de.ralmetra.app.persistence.model.ShoppingListAuditTrailObjectEntity
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import timber.log.Timber

class ShoppingListSyncFunction(
    val value: Any?,
    val kind: Int,
) : Function<Any, Any>, Consumer<Throwable> {

    /**
     * accept needs value to be a ShoppingList, as kinds 0 and 1 do.
     */
    override fun accept(t: Throwable) {
        val shoppingListTitle = (this.value as ShoppingList).title
        Timber.Forest.e(t, "Error while syncing shopping list %s", shoppingListTitle)
    }

    override fun apply(t: Any): Any {
        return when (kind) {
            0 -> {
                val shoppingList = this.value as ShoppingList
                val auditTrailObjects = t as List<ShoppingListAuditTrailObjectEntity>
                // An empty audit trail gives an empty Observable, so this list contributes no
                // pairs downstream.
                if (auditTrailObjects.isEmpty()) {
                    Observable.empty<Pair<String?, ShoppingListAuditTrailObjectEntity>>()
                } else {
                    val auditTrailObjectsObservable = Observable.fromIterable(auditTrailObjects)
                    auditTrailObjectsObservable.map(
                        ShoppingListSyncFunction(
                            shoppingList,
                            1
                        )
                    )
                }
            }

            1 -> {
                val title = (this.value as ShoppingList).title
                val auditTrailObject = t as ShoppingListAuditTrailObjectEntity
                Pair(title, auditTrailObject)
            }

            else -> {
                val sortCriteria = this.value as String
                val products = t as List<SearchData>
                products.sort(sortCriteria) { it.name }
            }
        }
    }
}
