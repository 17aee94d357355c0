package de.melvafen.melvafen_android_sdk.base.extensions.receipt

import de.melvafen.melvafen_android_sdk.base.models.receipt.discount.Discount
import de.melvafen.melvafen_android_sdk.base.models.receipt.lines.DefaultLine

/**
 * Get all discounts of this line.
 * @param detailDiscounts all discounts of the related receipt with expanded attributes.
 * @return list discounts of this line with expanded data.
 */
internal fun DefaultLine.getDetailDiscount(detailDiscounts: List<Discount>): List<Discount> {
    val returnValue = mutableListOf<Discount>()
    // Result order follows detailDiscounts. A discount listed there twice is returned twice. If
    // this line has no discounts, the result is empty.
    detailDiscounts.forEach { discount ->
        if (discounts
                ?.map { it.discountId }
                ?.any { discount.id == it } == true
        ) {
            returnValue.add(discount)
        }
    }
    // Each match is copied with fullAmountInclVat taken from this line's first reference with the
    // same id, replacing the receipt-level amount.
    return returnValue.map { d ->
        d.copy(
            fullAmountInclVat = discounts?.firstOrNull { d.id == it.discountId }?.fullAmountInclVat
        )
    }
}
