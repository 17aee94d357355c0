/*
 * Wraps a parsed AddToCartActionInfo in a sealed subtype chosen by its type string, so callers
 * match on classes rather than strings, and each subtype keeps the same info.
 */
package com.lorrilix.core.networking.product

import kotlin.jvm.JvmStatic

sealed class AddToCartAction(val info: AddToCartActionInfo) {
    companion object {

        const val TYPE_NONE: String = "NONE"
        const val TYPE_WEIGHT_INPUT: String = "WEIGHT_INPUT"
        const val TYPE_AREA_INPUT: String = "AREA_INPUT"
        const val TYPE_LENGTH_INPUT: String = "LENGTH_INPUT"

        @JvmStatic
        fun from(info: AddToCartActionInfo?): AddToCartAction? {
            // A missing info yields no action, unlike an unrecognised type, which still yields
            // Unknown.
            if (info == null) return null

            // Matching is exact and case-sensitive, and TYPE_NONE has no branch, so "NONE" and
            // "weight_input" both become Unknown.
            return when (info.type) {
                TYPE_WEIGHT_INPUT -> WeightInput(info)
                TYPE_AREA_INPUT -> AreaInput(info)
                TYPE_LENGTH_INPUT -> LengthInput(info)
                else -> Unknown(info)
            }
        }
    }

    /**
     * Internal constructors mean code outside this module obtains instances only through from.
     */
    class WeightInput internal constructor(addToCartActionInfo: AddToCartActionInfo) : AddToCartAction(addToCartActionInfo)

    class AreaInput internal constructor(addToCartActionInfo: AddToCartActionInfo) : AddToCartAction(addToCartActionInfo)

    class LengthInput internal constructor(addToCartActionInfo: AddToCartActionInfo) : AddToCartAction(addToCartActionInfo)

    class Unknown internal constructor(addToCartActionInfo: AddToCartActionInfo) : AddToCartAction(addToCartActionInfo)
}
