/*
 * Ordered text lines per product; the productEan plus sortIndex key allows one text per position.
 */
package de.ralmetra.app.persistence.model

import androidx.room.Entity

@Entity(
    primaryKeys = ["productEan", "sortIndex"]
)
data class ProductDisruptorEntity(
    val text: String,
    val sortIndex: Int,
    val productEan: String
)
