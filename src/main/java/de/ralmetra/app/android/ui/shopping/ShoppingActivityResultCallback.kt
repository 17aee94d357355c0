/*
 * Handles the results of two activities that the shopping list fragment launches, chosen by kind.
 * Kind 0 reads a scanned EAN, loads the matching promotion product with the shopping-list origin,
 * and applies it to the list through the presenter. Any other kind reads speech recognition
 * results and adds the first recognized phrase to the current list as a new position. Both paths
 * call presenter.subscribeListChange with ListChangeBehavior(true, true) and an empty completion
 * Action, but they pass different values for the second argument.
 */
package de.ralmetra.app.android.ui.shopping

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import de.ralmetra.app.android.business.Promotion
import io.reactivex.SingleSource
import io.reactivex.functions.Action
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleFlatMap

class ShoppingActivityResultCallback(
    val fragment: ShoppingListFragment,
    val kind: Int
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> {
                val data = result.data
                // result code of the scanner screen, which puts the scanned EAN into the extras
                if (result.resultCode == 2143) {
                    // A scanner result that carries no "ean" extra throws a RuntimeException
                    // rather than being ignored.
                    val ean = data?.getStringExtra("ean") ?: throw RuntimeException("Ean is missing")
                    val presenter = fragment.mPresenter
                    val product = presenter.promotionShoppingDelegate.loadPromotion(
                        ean, Promotion.Origin.SHOPPING_LIST
                    )
                    // The product is first loaded with the shopping-list origin, then flat-mapped
                    // through the presenter's mapper (kind 1: the scanned product) before the list
                    // change is applied.
                    @Suppress("UNCHECKED_CAST")
                    presenter.subscribeListChange(
                        SingleFlatMap(product, ShoppingPresenterMapper(presenter, ean, 1) as Function<Any, SingleSource<Any>>),
                        true,
                        ShoppingDisplay.ListChangeBehavior(true, true),
                        Action {}
                    )
                }
            }

            else -> {
                val data = result.data
                // -1 is Activity.RESULT_OK, so cancelled results and results without data are
                // ignored.
                if (result.resultCode == -1 && data != null) {
                    // This key is the speech recognizer's results extra, and its list is ordered
                    // by confidence, so index 0 is the best match.
                    val results = data.getStringArrayListExtra("android.speech.extra.RESULTS")
                    if (results != null) {
                        val presenter = fragment.mPresenter
                        val query = results[0]
                        // The new position records the origin of the INPUT result set.
                        val resultSet = SearchResultSet.INPUT
                        presenter.subscribeListChange(
                            presenter.shoppingManager.addPositionToCurrentList(query, resultSet.origin, null),
                            false,
                            ShoppingDisplay.ListChangeBehavior(true, true),
                            Action {}
                        )
                    }
                }
            }
        }
    }
}
