/*
 * Describes an order split by parcel, with positions grouped into returns, cancellations and
 * still-processing lists, alongside monetary totals and promotions.
 */
package de.ralmetra.app.android.models.orderhistory

import de.ralmetra.app.android.models.shared.MonetaryAmount
import kotlinx.collections.immutable.ImmutableList

/**
 * Order-level and product-level promotions stay in separate lists; delivery cost, freight cost and
 * total savings are nullable and may be missing.
 */
data class OrderParcelDetails(
    val orderStatus: OrderStatus,
    val parcels: ImmutableList<ParcelDetails>,
    val returns: ImmutableList<OrderPosition>,
    val cancellations: ImmutableList<OrderPosition>,
    val underProcessing: ImmutableList<OrderPosition>,
    val total: MonetaryAmount,
    val subtotal: MonetaryAmount,
    val orderPromotions: ImmutableList<PromotionEntry>,
    val productPromotions: ImmutableList<PromotionEntry>,
    val deliveryCost: MonetaryAmount?,
    val freightCost: MonetaryAmount?,
    val totalSavings: MonetaryAmount?,
)
