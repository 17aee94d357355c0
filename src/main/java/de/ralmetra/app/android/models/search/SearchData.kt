/*
 * Holds eight search-related values and compares, hashes and prints them by value across every
 * field, so instances with identical values behave as the same key in sets and maps.
 */
package de.ralmetra.app.android.models.search

class SearchData(
    val ean: String,
    val brand: String?,
    val flags: Int,
    val imageUrl: String?,
    val isLoadDetails: Boolean,
    val name: String,
    val searchText: String?,
    val wptName: String?
) {
    override fun hashCode(): Int {
        var result = ean.hashCode()
        result = 31 * result + (brand?.hashCode() ?: 0)
        // flags, like the other Int values, enters the hash directly, so instances that differ
        // only in flags are unequal and usually hash apart.
        result = 31 * result + flags
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + isLoadDetails.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (searchText?.hashCode() ?: 0)
        result = 31 * result + (wptName?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Every field is compared, and for the nullable ones two nulls count as equal; the first
        // mismatch returns false.
        if (other !is SearchData) return false
        if (ean != other.ean) return false
        if (brand != other.brand) return false
        if (flags != other.flags) return false
        if (imageUrl != other.imageUrl) return false
        if (isLoadDetails != other.isLoadDetails) return false
        if (name != other.name) return false
        if (searchText != other.searchText) return false
        if (wptName != other.wptName) return false
        return true
    }

    override fun toString(): String {
        return "SearchData(" +
            "ean=$ean, " +
            "brand=$brand, " +
            "flags=$flags, " +
            "imageUrl=$imageUrl, " +
            "isLoadDetails=$isLoadDetails, " +
            "name=$name, " +
            "searchText=$searchText, " +
            "wptName=$wptName" +
            ")"
    }

    /**
     * Declares nothing itself, but it lets extension members be attached as SearchData.Companion.
     */
    companion object
}
