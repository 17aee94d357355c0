package de.ralmetra.app.persistence.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Database entity model for products in the "search_data" table.
 */
@Entity(tableName = "search_data")
data class SearchDataEntity(
    @PrimaryKey
    val ean: String,
    val brand: String?,
    val flags: Int,
    val imageUrl: String?,
    val isLoadDetails: Boolean,
    val name: String,
    val searchText: String?,
    val wptName: String?
)
