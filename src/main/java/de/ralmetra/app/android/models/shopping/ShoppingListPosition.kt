/*
 * Parcelable shopping list entry holding product identity, display fields and legal properties, so
 * it can travel between Android components through bundles and navigation arguments.
 */
package de.ralmetra.app.android.models.shopping

import android.os.Parcelable
import de.ralmetra.app.android.models.product.HasLegalProperties
import de.ralmetra.app.android.models.product.Product
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShoppingListPosition(
    val ean: String,
    val title: String,
    val brand: String?,
    val imageUrl: String?,
    val eegImageUrlProvider: EegImageUrlProvider,
    override val legalProperties: List<Product.LegalProperty>,
) : Parcelable, HasLegalProperties {
    /**
     * Both image URLs are optional and default to null.
     */
    @Parcelize
    data class EegImageUrlProvider(
        val imageUrl: String? = null,
        val variantImageUrl: String? = null
    ) : Parcelable
}
