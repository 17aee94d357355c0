/*
 * Room entity that ties a category code to one product EAN, with an optional name and url and a
 * visibility flag.
 */
package de.ralmetra.app.persistence.model

import androidx.room.Entity

/**
 * One code repeats once per product EAN.
 */
@Entity(
    primaryKeys = ["code", "productEan"]
)
data class CategoryEntity(
    val code: String,
    val name: String?,
    val url: String?,
    val productEan: String,
    val visible: Boolean,
) {
    // visible comes before productEan here, unlike the constructor order
    override fun hashCode(): Int {
        // Each step multiplies the running hash by 31 before adding the next field.
        var result = code.hashCode()
        // A null name or url adds 0.
        result = result * 31 + (name?.hashCode() ?: 0)
        result = result * 31 + (url?.hashCode() ?: 0)
        result = result * 31 + visible.hashCode()
        return result * 31 + productEan.hashCode()
    }

    /**
     * Fields are listed in the same order as in hashCode.
     */
    override fun toString(): String =
        "CategoryEntity(code=$code, name=$name, url=$url, visible=$visible, productEan=$productEan)"
}
