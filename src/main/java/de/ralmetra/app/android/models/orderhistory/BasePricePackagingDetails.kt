/*
 * Pairs a package unit with optional base price data; equality and hashing treat a missing base
 * price as a distinct value.
 */
package de.ralmetra.app.android.models.orderhistory

class BasePricePackagingDetails(val packageUnit: PackageUnit, val basePriceInfo: BasePriceInfo?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BasePricePackagingDetails) return false

        if (packageUnit != other.packageUnit) return false
        return basePriceInfo == other.basePriceInfo
    }

    override fun hashCode(): Int {
        var result = packageUnit.hashCode()
        // A null basePriceInfo contributes 0, so details without a base price hash from
        // packageUnit followed by that 0.
        result = 31 * result + (basePriceInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BasePricePackagingDetails(packageUnit=$packageUnit, basePriceInfo=$basePriceInfo)"
    }
}
