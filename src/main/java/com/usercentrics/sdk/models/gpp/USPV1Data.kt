/*
 * Holds the four integer fields of a US Privacy v1 section. Equality is written by hand over all
 * four fields, with a matching 31-based hash.
 */
package com.usercentrics.sdk.models.gpp

public data class USPV1Data(
    public val version: Int,
    public val notice: Int,
    public val optOutSale: Int,
    public val lspaCovered: Int,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is USPV1Data) return false
        if (version != other.version) return false
        if (notice != other.notice) return false
        if (optOutSale != other.optOutSale) return false
        if (lspaCovered != other.lspaCovered) return false
        return true
    }

    override fun hashCode(): Int {
        // An Int's hash is its own value, so (1, 1, 2, 1) hashes to ((1*31+1)*31+2)*31+1 = 30815.
        var result = version
        result = 31 * result + notice.hashCode()
        result = 31 * result + optOutSale.hashCode()
        result = 31 * result + lspaCovered.hashCode()
        return result
    }
}
