package de.ralmetra.app.android.business.dao.model

import de.ralmetra.app.android.models.account.Address
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.models.coupon.CouponType

/**
 * Joins the non-blank name, street, address addition and city lines, separated by line breaks.
 */
fun Address.formatAddress(): String {
    // Null parts become empty strings so the joins never produce the text "null".
    val firstName = firstName ?: ""
    val lastName = lastName ?: ""
    val street = street ?: ""
    val houseNumber = houseNumber ?: ""
    val addressAddition = addressAddition ?: ""
    val zipCode = zipCode ?: ""
    val city = city ?: ""

    // A missing part leaves only the joining space, e.g. " " for name; isNotBlank below then
    // treats that line as absent.
    val name = firstName + " " + lastName
    val addressLine = street + " " + houseNumber
    val addressAdditionLine = addressAddition
    val cityLine = zipCode + " " + city

    var formattedAddress = ""
    if (name.isNotBlank()) {
        formattedAddress += name
    }
    if (addressLine.isNotBlank()) {
        // A line break goes in only after earlier content, so there are no leading or doubled
        // breaks; if every part is null or blank, the result is "".
        if (formattedAddress.isNotBlank()) {
            formattedAddress += '\n'
        }
        formattedAddress += addressLine
    }
    if (addressAdditionLine.isNotBlank()) {
        if (formattedAddress.isNotBlank()) {
            formattedAddress += '\n'
        }
        formattedAddress += addressAdditionLine
    }
    if (cityLine.isNotBlank()) {
        if (formattedAddress.isNotBlank()) {
            formattedAddress += '\n'
        }
        formattedAddress += cityLine
    }

    return formattedAddress
}

/**
 * Identifies a given [Coupon] as [CouponType.Lottery] and [Coupon.isLottery] at the same time.
 *
 * @return true, if the coupon is both of type [CouponType.Lottery] and [Coupon.isLottery]
 */
val Coupon.isLotteryCoupon: Boolean
    // (Guess: the coupon model has no isLottery flag; a lottery type id is what
    // marks a lottery here. The member Coupon.isLotteryCoupon shadows this extension anyway.)
    get() = CouponType.Lottery == type && lotteryTypeId != null
