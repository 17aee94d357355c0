/*
 * Wraps stock lookups and an onboarding flag in calls that block the caller. Stock lookups take
 * EAN strings and return stock models keyed by those strings. The flag records in a key-value
 * store that the shopping-list onboarding was shown. Every call waits in runBlocking until its
 * coroutine finishes.
 */
package de.ralmetra.app.android.ui.shopping

import androidx.lifecycle.LifecycleOwner
import arrow.core.NonEmptyList
import de.ralmetra.app.android.models.product.ProductEan
import de.ralmetra.app.android.ui.product.GetStockInStoreMediator
import de.ralmetra.app.android.ui.product.StockInStoreUiModel
import de.ralmetra.toolbox.storage.kvs.KeyValueStore
import de.ralmetra.toolbox.storage.kvs.observe
import de.ralmetra.toolbox.storage.kvs.put
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class ShoppingPresenterHelper @Inject constructor(
    private val stockInStoreMediator: GetStockInStoreMediator
) {
    /**
     * Must be assigned before it is read, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var lifecycleOwner: LifecycleOwner

    fun getStockInfoModels(eans: ArrayList<String>): Map<String, StockInStoreUiModel<ProductEan>> =
        runBlocking {
            withContext(Dispatchers.IO) {
                // An empty list returns an empty map without calling the mediator, because
                // NonEmptyList needs a head element.
                val headElement = eans.firstOrNull() ?: return@withContext emptyMap()
                // The first EAN becomes the head and the rest the tail, e.g. ["1","2","3"] gives
                // head "1" and tail ["2","3"]. Results are keyed by each id cast to ProductEan, so
                // duplicate EANs keep only the last model.
                stockInStoreMediator.getFromCurrentStore(
                    NonEmptyList(
                        ProductEan(headElement),
                        eans.drop(1).map(::ProductEan)
                    )
                ).associateBy { (it.id as ProductEan).value }
            }
        }

    companion object {
        fun getOnboardingShown(store: KeyValueStore): Boolean = runBlocking {
            // Reads false when the key was never written; first() takes the current value and
            // stops observing.
            store.observe("shoppingListOnboardingShown", false).first()
        }

        fun setOnboardingShown(store: KeyValueStore) {
            runBlocking {
                store.put("shoppingListOnboardingShown", true)
            }
        }
    }
}
