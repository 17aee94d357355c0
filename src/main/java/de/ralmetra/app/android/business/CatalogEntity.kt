/*
 * Holds one catalog's id, name, type, link, four optional image URLs and its in-store and visible
 * date ranges as an immutable value. Equality, hashing and the string form are written by hand
 * over the same twelve constructor fields, so two instances built from equal values are equal and
 * hash alike.
 */
package de.ralmetra.app.android.business

import java.util.Date

class CatalogEntity(
    val entityId: Long,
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
     * Returns true only when all twelve fields match. The identity check skips the field
     * comparisons, and null or any object that is not a CatalogEntity gives false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CatalogEntity) {
            return false
        }
        if (entityId != other.entityId) {
            return false
        }
        if (name != other.name) {
            return false
        }
        if (type != other.type) {
            return false
        }
        if (url != other.url) {
            return false
        }
        // Nullable URLs use Kotlin's null-safe !=, so two nulls count as equal and null never
        // equals a string.
        if (imageUrl != other.imageUrl) {
            return false
        }
        if (imageUrlLarge != other.imageUrlLarge) {
            return false
        }
        if (imageUrlShoppingBackground != other.imageUrlShoppingBackground) {
            return false
        }
        if (imageUrlShopping != other.imageUrlShopping) {
            return false
        }
        // Date equality compares the instant in milliseconds, so two distinct Date objects for the
        // same moment match.
        if (inStoresFrom != other.inStoresFrom) {
            return false
        }
        if (inStoresUntil != other.inStoresUntil) {
            return false
        }
        if (visibleFrom != other.visibleFrom) {
            return false
        }
        if (visibleUntil != other.visibleUntil) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Folds the same fields as equals, with multiplier 31, so equal entities get equal hashes.
        // For example, entityId 1 starts result at 1, and the next step gives 31 plus the hash of
        // name. A null URL adds 0.
        var result = entityId.hashCode()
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

    override fun toString(): String {
        return "CatalogEntity(id=$entityId, name=$name, type=$type, url=$url, imageUrl=$imageUrl, imageUrlLarge=$imageUrlLarge, imageUrlShoppingBackground=$imageUrlShoppingBackground, imageUrlShopping=$imageUrlShopping, inStoresFrom=$inStoresFrom, inStoresUntil=$inStoresUntil, visibleFrom=$visibleFrom, visibleUntil=$visibleUntil)"
    }
}
