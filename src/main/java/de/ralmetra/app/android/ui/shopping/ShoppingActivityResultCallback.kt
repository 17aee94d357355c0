package de.ralmetra.app.android.ui.shopping

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import de.ralmetra.app.android.business.Promotion
import io.reactivex.internal.operators.single.SingleFlatMap

/**
 * One callback type serves two launchers. Kind 0 handles the scanner result, and any other kind
 * handles a speech-recognition result.
 */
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
                    // A scanner result without an EAN extra throws instead of silently adding
                    // nothing to the list.
                    val ean = data?.getStringExtra("ean") ?: throw RuntimeException("Ean is missing")
                    val presenter = fragment.mPresenter
                    val product = presenter.promotionShoppingDelegate.loadProduct(
                        ean, Promotion.Origin.SHOPPING_LIST
                    )
                    // The product is first loaded with the shopping-list origin, then flat-mapped
                    // through PresenterEanMapper before the list change is applied.
                    presenter.performListChange(
                        SingleFlatMap(product, PresenterEanMapper(presenter, ean, 1)),
                        true,
                        ShoppingDisplay.ListChangeBehavior(true, true),
                        null
                    )
                }
            }

            else -> {
                val data = result.data
                // -1 is Activity.RESULT_OK. A cancelled recognition or a result without data
                // leaves the list unchanged.
                if (result.resultCode == -1 && data != null) {
                    val results = data.getStringArrayListExtra("android.speech.extra.RESULTS")
                    if (results != null) {
                        val presenter = fragment.mPresenter
                        // Only the first recognized phrase is searched, which is the recognizer's
                        // top match.
                        val query = results[0]
                        val resultSet = SearchResultSet.INPUT
                        presenter.performListChange(
                            presenter.productSearch.search(query, resultSet.id, null),
                            false,
                            ShoppingDisplay.ListChangeBehavior(true, true),
                            null
                        )
                    }
                }
            }
        }
    }
}
