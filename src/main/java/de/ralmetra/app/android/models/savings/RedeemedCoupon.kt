/*
 * Holds one redeemed coupon with value-based equality, where equals, hashCode and toString each
 * cover all five fields, so two instances built from the same values compare equal and hash alike.
 */
package de.ralmetra.app.android.models.savings

import java.util.Date

class RedeemedCoupon(
    val title: String?,
    val brandName: String?,
    val brandLogoUrl: String?,
    val redemptionDate: Date,
    val amountSaved: Double
) {
    override fun hashCode(): Int {
        // A null nullable field hashes as 0, and each step multiplies by 31 before adding the next
        // field, so swapping two field values usually changes the hash.
        var result = title?.hashCode() ?: 0
        result = 31 * result + (brandName?.hashCode() ?: 0)
        result = 31 * result + (brandLogoUrl?.hashCode() ?: 0)
        result = 31 * result + redemptionDate.hashCode()
        result = 31 * result + amountSaved.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RedeemedCoupon) return false

        if (title != other.title) return false
        if (brandName != other.brandName) return false
        if (brandLogoUrl != other.brandLogoUrl) return false
        if (redemptionDate != other.redemptionDate) return false
        // compareTo is used instead of != so that NaN equals NaN and 0.0 differs from -0.0, which
        // keeps equals consistent with Double.hashCode above.
        if (amountSaved.compareTo(other.amountSaved) != 0) return false

        return true
    }

    override fun toString(): String {
        return "RedeemedCoupon(" +
                "title=$title, " +
                "brandName=$brandName, " +
                "brandLogoUrl=$brandLogoUrl, " +
                "redemptionDate=$redemptionDate, " +
                "amountSaved=$amountSaved)"
    }
}
