package de.ralmetra.app.android.ui.promotion

/**
 * Every property is Nothing?, so only null fits. All instances of one class are therefore equal.
 */
data class ProductFlagsAbsentVisibilities(
    private val badgeAbsentVisibility: Nothing? = null,
    private val firstFlagAbsentVisibility: Nothing? = null,
    private val secondFlagAbsentVisibility: Nothing? = null,
) {
    data class Grid(
        private val badgeAbsentVisibility: Nothing? = null,
        private val firstFlagAbsentVisibility: Nothing? = null,
    ) {
        companion object
    }

    companion object
}
