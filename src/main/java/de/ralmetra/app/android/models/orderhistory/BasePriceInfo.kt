package de.ralmetra.app.android.models.orderhistory

import de.ralmetra.app.android.models.shared.MonetaryAmount

import java.math.BigDecimal

/**
 * Combines a package's measured size and unit with its base price, as a value object compared on
 * all three fields.
 */
class BasePriceInfo(
    val propertySize: BigDecimal,
    val unit: String,
    val basePrice: MonetaryAmount
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BasePriceInfo) return false

        // BigDecimal equals also compares scale, so a size of 1.0 does not equal 1.00 here, and
        // the two also hash differently.
        if (propertySize != other.propertySize) return false
        if (unit != other.unit) return false
        return basePrice == other.basePrice
    }

    override fun hashCode(): Int {
        var result = propertySize.hashCode()
        result = 31 * result + unit.hashCode()
        result = 31 * result + basePrice.hashCode()
        return result
    }

    override fun toString(): String {
        return "BasePriceInfo(propertySize=$propertySize, unit=$unit, basePrice=$basePrice)"
    }
}
