package de.ralmetra.app.android.models.orderhistory

import de.ralmetra.app.android.models.shared.MonetaryAmount
import java.time.LocalDate
import kotlinx.collections.immutable.ImmutableList

/**
 * Order item shown in a list
 */
data class OrderListEntry(
    val id: String,
    val orderDate: LocalDate,
    val orderStatus: OrderStatus,
    val total: MonetaryAmount,
    val productCount: Int,
    val parcels: ImmutableList<Parcel>,
    val productPreviews: ImmutableList<ProductPreview>,
)
