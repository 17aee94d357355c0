package de.ralmetra.app.web.shoppinglist.model

import java.util.Date
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/** Data transfer object for syncing a single shopping list position. */
@Serializable
data class PositionSyncDto(
    val couponEans: List<String>? = null,
    val ean: String? = null,
    val origin: Int = 0,
    val quantity: Int = 0,
    @Contextual val sortDate: Date? = null,
    val title: String? = null,
)
