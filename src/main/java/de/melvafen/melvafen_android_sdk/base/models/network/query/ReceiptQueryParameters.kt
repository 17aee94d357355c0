package de.melvafen.melvafen_android_sdk.base.models.network.query

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import de.melvafen.melvafen_android_sdk.base.extensions.serializeToMap
import de.melvafen.melvafen_android_sdk.base.models.query.order.OrderDirection
import de.melvafen.melvafen_android_sdk.base.models.query.order.ReceiptOrderField

/** Query parameters for paged receipt requests. */
data class ReceiptQueryParameters(
    @Expose val continuationToken: String? = null,
    @Expose val orderBy: ReceiptOrderField? = null,
    @Expose val orderByDirection: OrderDirection? = null,
) {
    /**
     * Turns these parameters into a query map with serializeToMap and then adds the page size
     * under "take". Map plus lets the right side win, so the take argument replaces any serialized
     * "take" entry.
     */
    fun toQueryMap(gson: Gson, take: Int): Map<String, Any> =
        serializeToMap(gson) + ("take" to take)
}
