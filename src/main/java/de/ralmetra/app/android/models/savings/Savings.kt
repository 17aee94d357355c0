/*
 * Groups a list of redeemed coupons with two saved amounts, and compares, hashes and prints by
 * value across all three fields.
 */
package de.ralmetra.app.android.models.savings

class Savings(
    val redeemedCoupons: ArrayList<RedeemedCoupon>,
    val recentlyAmountSaved: Double,
    val totalAmountSaved: Double
) {
    override fun hashCode(): Int {
        var result = redeemedCoupons.hashCode()
        result = 31 * result + recentlyAmountSaved.hashCode()
        result = 31 * result + totalAmountSaved.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Savings) return false

        // List equality is element-wise and order-sensitive and delegates to
        // RedeemedCoupon.equals, so the same coupons in a different order make two Savings
        // unequal.
        if (redeemedCoupons != other.redeemedCoupons) return false
        // compareTo keeps NaN and signed-zero handling consistent with Double.hashCode.
        if (recentlyAmountSaved.compareTo(other.recentlyAmountSaved) != 0) return false
        if (totalAmountSaved.compareTo(other.totalAmountSaved) != 0) return false

        return true
    }

    override fun toString(): String {
        return "Savings(" +
                "redeemedCoupons=$redeemedCoupons, " +
                "recentlyAmountSaved=$recentlyAmountSaved, " +
                "totalAmountSaved=$totalAmountSaved)"
    }
}
