package de.ralmetra.app.android.ui.shared.tracking

import de.ralmetra.app.android.models.shopping.ShoppingList
import de.ralmetra.tracking.models.ProductTrackable

/**
 * Lets a shopping-list position be tracked as a ProductTrackable.
 */
internal class ProductPositionTrackable(
    private val productPositionInfo: ShoppingList.ProductPositionInfo,
) : ProductTrackable {

    /**
     * A missing brand is reported as an empty string, never null.
     */
    override val brand: String
        get() = productPositionInfo.brand.orEmpty()
    override val ean: String
        get() = productPositionInfo.ean
    override val name: String
        get() = productPositionInfo.title
}
