package de.ralmetra.app.android.models.orderhistory

import de.ralmetra.app.android.models.product.ProductDan
import de.ralmetra.app.android.models.product.ProductEan
import de.ralmetra.app.android.models.shared.MonetaryAmount
import kotlinx.collections.immutable.ImmutableList

/**
 * Represents a product that can be bought again.
 *
 * @property name Product name
 * @property ean (GTIN) European Article Number
 * @property dan Product number
 * @property image Product image (may be null)
 * @property brand Brand name (may be null)
 * @property articlePrice Product price (may be null)
 * @property orderedQuantity Ordered quantity
 * @property energyEfficiencyImage May be null
 */
data class RebuyProduct(
    override val name: String,
    override val ean: ProductEan,
    override val dan: ProductDan,
    val legalNotes: ImmutableList<LegalNote>,
    val availabilityStatus: AvailabilityStatus,
    override val image: Image?,
    override val brand: String?,
    val minimumOrderQuantity: Int?,
    val basePricePackagingDetails: BasePricePackagingDetails,
    val additionalText: String?,
    val articlePrice: MonetaryAmount?,
    val orderedQuantity: Int,
    val energyEfficiencyImage: Image?,
) : ProductInfo {
    /**
     * ONLINE_ONLY and IN_STORE_ONLY name a single channel, and ONLINE_AND_IN_STORE names both.
     * UNKNOWN is kept apart from OUT_OF_STOCK, so a missing status is not shown as unavailable.
     */
    enum class AvailabilityStatus { UNKNOWN, ONLINE_AND_IN_STORE, ONLINE_ONLY, IN_STORE_ONLY, OUT_OF_STOCK }
}
