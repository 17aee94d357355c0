package de.ralmetra.app.android.ui.orderhistory

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import de.ralmetra.app.android.models.orderhistory.OrderPosition
import kotlinx.collections.immutable.ImmutableList

// Item content of the endless order history column
fun orderHistoryListContent(
    orders: ImmutableList<OrderPosition>,
    onOrderClick: (OrderPosition) -> Unit,
    onReorderClick: (OrderPosition) -> Unit,
): LazyListScope.() -> Unit = {
    itemsIndexed(orders, key = { index, order -> "$index:${order.hashCode()}" }) { _, order ->
        OrderHistoryItem(order, onOrderClick, onReorderClick)
    }
}
