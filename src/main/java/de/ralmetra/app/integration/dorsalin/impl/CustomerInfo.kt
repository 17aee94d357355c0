/*
 * Pairs an account ID with the Google advertising ID info and treats two instances as equal only
 * when both match. hashCode combines the same two fields in the same order, so it stays consistent
 * with equals.
 */
package de.ralmetra.app.integration.dorsalin.impl

import de.ralmetra.app.core.adId.GoogleAdId

class CustomerInfo(
    val accountId: String,
    val adIdInfo: GoogleAdId.Info
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomerInfo) return false

        if (accountId != other.accountId) return false
        if (adIdInfo != other.adIdInfo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = accountId.hashCode()
        result = 31 * result + adIdInfo.hashCode()
        return result
    }

    override fun toString(): String {
        return "CustomerInfo(accountId=$accountId, adIdInfo=$adIdInfo)"
    }
}
