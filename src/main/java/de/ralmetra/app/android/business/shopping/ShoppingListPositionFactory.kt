package de.ralmetra.app.android.business.shopping

import de.ralmetra.app.android.business.Promotion
import de.ralmetra.app.android.business.persistence.shopping.SearchData
import de.ralmetra.app.android.business.product.ProductFlagsMapper
import de.ralmetra.app.android.models.shopping.ShoppingListPosition

/**
 * Provides the possibility to create a [ShoppingListPosition] out of other models.
 */
object ShoppingListPositionFactory {

    /**
     * Creates a [ShoppingListPosition] out of a [Promotion].
     */
    @JvmStatic
    fun fromPromotion(promotion: Promotion) = ShoppingListPosition(
        promotion.ean,
        promotion.name,
        promotion.brand,
        promotion.imageUrl,
        ShoppingListPosition.EegImageUrlProvider(
            promotion.eegImageLeftUrl,
            promotion.eegImageRightUrl,
        ),
        promotion.legalProperties,
    )

    /**
     * Creates a [ShoppingListPosition] out of [SearchData]; [imageUrl] is used as the left EEG image.
     */
    @JvmStatic
    @JvmOverloads
    fun fromSearchData(searchData: SearchData, imageUrl: String? = null) = ShoppingListPosition(
        ean = searchData.ean,
        title = searchData.name,
        brand = searchData.brand,
        imageUrl = searchData.imageUrl,
        eegImageUrlProvider = ShoppingListPosition.EegImageUrlProvider(
            imageUrl = imageUrl
        ),
        legalProperties = ProductFlagsMapper.fromBinaryFlags(searchData.flags)
    )
}
