/*
 * Models one ordered product line that implements ProductInfo and adds packaging, legal notes,
 * pricing and refund state.
 */
package de.ralmetra.app.android.models.orderhistory

import de.ralmetra.app.android.models.product.ProductDan
import de.ralmetra.app.android.models.product.ProductEan
import kotlinx.collections.immutable.ImmutableList

/**
 * Five properties override ProductInfo members; amountInParcelIfSplit, priceInfo and
 * additionalText are nullable position-specific extras.
 */
data class OrderPosition(
    override val name: String,
    override val ean: ProductEan,
    override val dan: ProductDan,
    val basePricePackagingDetails: BasePricePackagingDetails,
    override val image: Image?,
    override val brand: String?,
    val legalNotes: ImmutableList<LegalNote>,
    val additionalText: String?,
    val amountInParcelIfSplit: Int?,
    val priceInfo: ProductPriceInfo?,
    val isRefunded: Boolean,
) : ProductInfo
