/*
 * Holds one catalog's name, type, link, four optional image URLs and its in-store and visibility
 * date ranges, with value semantics written out by hand. equals and hashCode both cover all twelve
 * properties, so two catalogs with identical data are interchangeable as map keys or set entries.
 */
package de.ralmetra.app.android.models.shopping

import java.util.Date

class Catalog(
    val id: Long,
    val name: String,
    val type: String,
    val url: String,
    val imageUrl: String?,
    val imageUrlLarge: String?,
    val imageUrlShoppingBackground: String?,
    val imageUrlShopping: String?,
    val inStoresFrom: Date,
    val inStoresUntil: Date,
    val visibleFrom: Date,
    val visibleUntil: Date
) {
    /**
     * Folds each property into the result in declaration order with the factor 31; a null image
     * URL contributes 0 at its slot.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (imageUrlLarge?.hashCode() ?: 0)
        result = 31 * result + (imageUrlShoppingBackground?.hashCode() ?: 0)
        result = 31 * result + (imageUrlShopping?.hashCode() ?: 0)
        result = 31 * result + inStoresFrom.hashCode()
        result = 31 * result + inStoresUntil.hashCode()
        result = 31 * result + visibleFrom.hashCode()
        result = 31 * result + visibleUntil.hashCode()
        return result
    }

    /**
     * Dates compare by the instant they hold, so two distinct Date objects for the same time still
     * count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Catalog) return false
        return id == other.id &&
            name == other.name &&
            type == other.type &&
            url == other.url &&
            imageUrl == other.imageUrl &&
            imageUrlLarge == other.imageUrlLarge &&
            imageUrlShoppingBackground == other.imageUrlShoppingBackground &&
            imageUrlShopping == other.imageUrlShopping &&
            inStoresFrom == other.inStoresFrom &&
            inStoresUntil == other.inStoresUntil &&
            visibleFrom == other.visibleFrom &&
            visibleUntil == other.visibleUntil
    }

    /**
     * Lists every property as text, including image URLs that are null.
     */
    override fun toString(): String {
        return "Catalog(id=$id, name=$name, type=$type, url=$url, imageUrl=$imageUrl," +
            " imageUrlLarge=$imageUrlLarge, imageUrlShoppingBackground=$imageUrlShoppingBackground," +
            " imageUrlShopping=$imageUrlShopping, inStoresFrom=$inStoresFrom," +
            " inStoresUntil=$inStoresUntil, visibleFrom=$visibleFrom, visibleUntil=$visibleUntil)"
    }
}
