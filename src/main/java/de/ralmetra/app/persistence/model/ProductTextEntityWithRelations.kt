/*
 * Loads one product text together with its content rows and asset rows, matching the text's title
 * to their textTitle column.
 */
package de.ralmetra.app.persistence.model

import androidx.room.Embedded
import androidx.room.Relation

data class ProductTextEntityWithRelations(
    @Embedded val text: ProductTextEntity,
    @Relation(
        parentColumn = "title",
        entityColumn = "textTitle"
    )
    val contents: List<ProductTextContentEntity>,
    @Relation(
        parentColumn = "title",
        entityColumn = "textTitle"
    )
    val assets: List<ProductTextAssetEntity>,
)
