/*
 * Turns two product models, rebuy products from order history and product overviews, into shopping
 * list position info. Positions from either source then carry the same fields: EAN, name, brand,
 * image URL, a new EegImageUrlProvider and legal properties. Each call builds a new info object
 * and keeps no state.
 */
package de.ralmetra.app.android.ui.shopping

import de.ralmetra.app.android.models.orderhistory.LegalNote
import de.ralmetra.app.android.models.orderhistory.RebuyProduct
import de.ralmetra.app.android.models.product.Product
import de.ralmetra.app.android.models.product.ProductOverview
import de.ralmetra.app.android.models.shopping.ShoppingList

/**
 * Factory for transforming some models into [ShoppingList.ProductPositionInfo].
 */
object ShoppingListProductPositionInfoFactory {

    /**
     * Transform [RebuyProduct] to [ShoppingList.ProductPositionInfo].
     */
    fun fromRebuyProduct(model: RebuyProduct): ShoppingList.ProductPositionInfo {
        // A rebuy product keeps its EAN wrapped and its image as an optional object. So the EAN is
        // unwrapped, and the image URL becomes a string, or null when the image or its URL is
        // missing. Each legal note becomes a legal property with only its type and name filled in.
        return ShoppingList.ProductPositionInfo(
            model.ean.value,
            model.name,
            model.brand,
            model.image?.url?.toString(),
            ShoppingList.ProductPositionInfo.EegImageUrlProvider(),
            model.legalNotes.map { legalNote ->
                Product.LegalProperty(
                    when (legalNote.type) {
                        // UNKNOWN maps to WARNING_NOTES, the same type that real warning notes
                        // get. An unrecognised note therefore still shows as a warning instead of
                        // being dropped.
                        LegalNote.Type.UNKNOWN -> Product.LegalProperty.Type.WARNING_NOTES
                        LegalNote.Type.WARNING_NOTES -> Product.LegalProperty.Type.WARNING_NOTES
                        // Breastfeeding notes are shown under the baby note type.
                        LegalNote.Type.BREASTFEEDING -> Product.LegalProperty.Type.BABY_NOTE
                        LegalNote.Type.MEDICAL_PRODUCT -> Product.LegalProperty.Type.MEDICAL_PRODUCT
                        LegalNote.Type.NUTRITIONAL_SUPPLEMENT -> Product.LegalProperty.Type.NUTRITIONAL_SUPPLEMENT
                        LegalNote.Type.BIOCIDE -> Product.LegalProperty.Type.BIOCIDE
                        LegalNote.Type.ADULTS_ONLY -> Product.LegalProperty.Type.ADULTS_ONLY
                    },
                    legalNote.name,
                    null,
                    null
                )
            }
        )
    }

    /**
     * Transform [ProductOverview] to [ShoppingList.ProductPositionInfo].
     */
    fun fromProductOverview(model: ProductOverview): ShoppingList.ProductPositionInfo {
        // A product overview already holds the EAN and image URL as plain values, and its legal
        // properties are already of the target type, so they are passed on as they are.
        return ShoppingList.ProductPositionInfo(
            model.ean,
            model.name,
            model.brand,
            model.imageUrl,
            ShoppingList.ProductPositionInfo.EegImageUrlProvider(),
            model.legalProperties
        )
    }
}
