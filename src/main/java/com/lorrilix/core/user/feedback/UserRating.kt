/*
 * Defines four ratings with values 1 to 4, each mapped to a drawable and to whether it counts as
 * positive. fromValue turns a stored number back into its rating.
 */
package com.lorrilix.core.user.feedback

import androidx.annotation.DrawableRes
import com.lorrilix.util.image.LorrilixImage
import com.lorrilix.util.image.LorrilixImageProvider

enum class UserRating(val value: Int) {
    POOR(1), FAIR(2), GOOD(3), EXCELLENT(4);

    @get:DrawableRes
    val emoji : Int
        get() {
            val image = when (this) {
                POOR -> LorrilixImage.RATING_POOR
                FAIR -> LorrilixImage.RATING_FAIR
                GOOD -> LorrilixImage.RATING_GOOD
                EXCELLENT -> LorrilixImage.RATING_EXCELLENT
            }
            // The drawable id is resolved through the image provider on every access.
            return LorrilixImageProvider.instance.getImageResId(image)
        }

    /**
     * Only GOOD and EXCELLENT count as positive.
     */
    val isPositive: Boolean
        get() = when (this) {
            POOR -> false
            FAIR -> false
            GOOD -> true
            EXCELLENT -> true
        }

    companion object {
        @JvmStatic
        fun fromValue(value: Int): UserRating {
            // Throws NoSuchElementException for any value outside 1 to 4.
            return UserRating.values().first {
                it.value == value
            }
        }
    }
}
