/*
 * Room table row for a shopping-list history item, with optional product details, a flags integer
 * and a lastUpdated date.
 */
package de.ralmetra.app.persistence.model

import androidx.room.Entity
import java.util.Date

@Entity
data class ShoppingListHistoryItemEntity(
    val id: Long,
    val title: String,
    val brand: String?,
    val ean: String?,
    val eegImageUrl: String?,
    val flags: Int,
    val imageUrl: String?,
    val lastUpdated: Date,
    val listId: Long
) {
    companion object {
        /**
         * Builds a title-only item for listId with id 0, null optional fields, flags 0 and
         * lastUpdated set to now.
         */
        fun create(listId: Long, title: String) =
            ShoppingListHistoryItemEntity(
                0L,
                title,
                null,
                null,
                null,
                0,
                null,
                Date(),
                listId
            )
    }
}
